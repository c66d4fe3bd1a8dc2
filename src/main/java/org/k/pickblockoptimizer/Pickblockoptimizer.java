/*
 * Declares the common mod entry point, whose initializer is empty and so does nothing at load.
 */
package org.k.pickblockoptimizer;

import net.fabricmc.api.ModInitializer;

public class Pickblockoptimizer implements ModInitializer {

	@Override
	public void onInitialize() {
	}
}
