/*
 * Runs the launcher with space-separated key=value arguments, captures what it prints, and checks
 * the selected slot and non-empty slots left after a block or entity pick.
 */
package org.k.pickblockoptimizer;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.Launcher;
import org.junit.Test;

public class PickTest {
	private static String run(String args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Main prints its result to System.out, and the finally restores it even when launching
		// throws.
		System.setOut(new PrintStream(printed));
		try {
			Launcher.main(args.split(" "));
		} finally {
			System.setOut(out);
		}
		return printed.toString().trim();
	}

	@Test
	public void blockPick() throws Exception {
		assertEquals("selected=5 5=dirt", run("5=dirt block=dirt"));
		// Dirt found in slot 20 is expected to swap into selected slot 2, with stone going to slot
		// 20.
		assertEquals("selected=2 2=dirt 20=stone", run("selected=2 2=stone 20=dirt block=dirt"));
		assertEquals("selected=0 4=stone", run("4=stone block=air"));
		String full = "";
		for (int slot = 0; slot < 36; slot++) {
			full += " " + slot + "=stone";
		}
		// In creative with all 36 slots full, dirt is expected to replace the selected slot 0.
		assertEquals("selected=0" + full.replace(" 0=stone", " 0=dirt"), run("creative" + full + " block=dirt"));
		assertEquals("selected=0" + full, run(full.trim() + " block=dirt"));
	}

	@Test
	public void entityPick() throws Exception {
		assertEquals("selected=0 0=boat", run("30=boat entity=boat"));
		assertEquals("selected=0", run("entity=air"));
	}
}
