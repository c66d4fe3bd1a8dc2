// Stand-in for Minecraft's ScreenHandler; there is no server to send updates to.
package net.minecraft;

public class class_1703 {
	public void method_7623() {
	}
}
