// Stand-in for Minecraft's AbstractBlock: a block picks as one item of its own name.
package net.minecraft;

public abstract class class_4970 {
	final String name;

	protected class_4970(String name) {
		this.name = name;
	}

	protected class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
		return new class_1799(name);
	}
}
