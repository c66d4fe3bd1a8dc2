// Stand-in for Minecraft's ClientPlayerInteractionManager; its picks only ask the server, so do nothing here.
package net.minecraft;

public class class_636 {
	private final class_310 field_3712;
	private class_1799 field_3718;

	public class_636(class_310 client) {
		this.field_3712 = client;
	}

	public void method_65193(class_2338 pos, boolean includeData) {
	}

	public void method_2916(class_1297 entity, boolean includeData) {
	}
}
