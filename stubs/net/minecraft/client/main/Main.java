// Stand-in for Minecraft's client main: builds a client from its arguments, then prints the inventory.
package net.minecraft.client.main;

import net.minecraft.*;

public class Main {
	public static void main(String[] args) {
		class_310 client = new class_310();
		class_746 player = client.field_1724 = new class_746();
		class_638 world = client.field_1687 = new class_638();
		class_636 manager = client.field_1761 = new class_636(client);
		class_1661 inventory = player.method_31548();
		// Unlike Minecraft's main, which reads launch options, this one treats each argument as a
		// key=value pair that sets up the player, world or a pick.
		for (String arg : args) {
			String[] pair = arg.split("=");
			switch (pair[0]) {
				case "creative" -> player.method_31549().field_7477 = true;
				case "selected" -> inventory.method_61496(Integer.parseInt(pair[1]));
				case "block" -> {
					class_2338 pos = new class_2338();
					world.states.put(pos, new class_2680(new class_2248(pair[1])));
					manager.method_65193(pos, false);
				}
				case "entity" -> manager.method_2916(new class_1297(new class_1799(pair[1])), false);
				default -> inventory.method_5447(Integer.parseInt(pair[0]), new class_1799(pair[1]));
			}
		}
		StringBuilder line = new StringBuilder("selected=" + inventory.method_67532());
		for (int slot = 0; slot < inventory.method_5439(); slot++) {
			if (!inventory.method_5438(slot).method_7960()) {
				line.append(' ').append(slot).append('=').append(inventory.method_5438(slot).item);
			}
		}
		System.out.println(line);
	}
}
