/*
 * Declares the client-only mod entry point; its initializer has no body, so client setup runs no
 * code of its own here.
 */
package org.k.pickblockoptimizer.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class PickblockoptimizerClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
	}
}
