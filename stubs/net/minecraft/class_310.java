// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
	public class_746 field_1724;
	public class_638 field_1687;
	public class_636 field_1761;
}
