/*
 * Exposes the int field field_7545 of class_1661 through a Mixin accessor, read by casting an
 * inventory instance to this interface.
 */
package org.k.pickblockoptimizer.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_1661.class)
public interface PlayerInventoryAccessor {
	@Accessor("field_7545")
	int pickblocksync$getSelectedSlot();
}
