// Stand-in for Minecraft's PlayerInventory: 36 main slots.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	private final class_1799[] main = new class_1799[36];
	private int field_7545;

	public class_1661() {
		Arrays.fill(main, new class_1799("air"));
	}

	public int method_67532() {
		return field_7545;
	}

	public void method_61496(int slot) {
		field_7545 = slot;
	}

	public class_1799 method_5438(int slot) {
		return main[slot];
	}

	public void method_5447(int slot, class_1799 stack) {
		main[slot] = stack;
	}

	/**
	 * Does nothing here, while Minecraft's version increments the inventory's change count.
	 */
	public void method_5431() {
	}

	public int method_7376() {
		for (int slot = 0; slot < main.length; slot++) {
			if (main[slot].method_7960()) {
				return slot;
			}
		}
		return -1;
	}

	public int method_5439() {
		return main.length;
	}
}
