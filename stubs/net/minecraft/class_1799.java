// Stand-in for Minecraft's ItemStack: one item, named; "air" is empty.
package net.minecraft;

public class class_1799 {
	public final String item;

	public class_1799(String item) {
		this.item = item;
	}

	public boolean method_7960() {
		return item.equals("air");
	}

	public class_1799 method_7972() {
		return new class_1799(item);
	}

	public static boolean method_31577(class_1799 a, class_1799 b) {
		return a.item.equals(b.item);
	}
}
