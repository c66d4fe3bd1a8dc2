// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
	private final class_1799 pickStack;

	/**
	 * Minecraft's Entity constructor takes a type and a world instead.
	 */
	public class_1297(class_1799 pickStack) {
		this.pickStack = pickStack;
	}

	public class_1799 method_31480() {
		return pickStack;
	}
}
