/*
 * Hooks the block pick (method_65193) and entity pick (method_2916) of class_636 at their start
 * and end to apply a client-side prediction of the picked item. Each HEAD handler stores the
 * selected hotbar slot in a shared field, and the matching TAIL handler reads it back, so the two
 * must run as a pair for the same call. If the slot still matches, the TAIL handler builds the
 * picked stack and passes it to the shared prediction routine. That routine tries a hotbar match,
 * then a swap from the rest of the inventory, then a creative-mode fill.
 */
package org.k.pickblockoptimizer.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public abstract class ClientPlayerInteractionManagerMixin {

    /**
     * Source of both the world (field_1687) and the player (field_1724) read by every handler.
     */
    @Shadow
    @Final
    private class_310 field_3712;

    /**
     * Receives the same copy placed in the selected slot whenever the prediction writes the
     * inventory.
     */
    @Shadow
    private class_1799 field_3718;

    /**
     * Holds -1 when no pick is in progress; HEAD writes the slot index, and each TAIL path after
     * the null checks puts it back to -1.
     */
    @Unique
    private int pickblocksync$capturedSlot = -1;

    // ---- Block picking ----

    @Inject(method = "method_65193", at = @At("HEAD"))
    private void pickblocksync$captureSlot(class_2338 pos, boolean includeData, CallbackInfo ci) {
        class_746 player = this.field_3712.field_1724;

        if (player == null) {
            return;
        }

        // Read via method_31548 then method_67532, the same calls the TAIL handler uses to
        // compare.
        this.pickblocksync$capturedSlot = player.method_31548().method_67532();
    }

    @Inject(method = "method_65193", at = @At("TAIL"))
    private void pickblocksync$afterPickItemFromBlock(class_2338 pos, boolean includeData, CallbackInfo ci) {
        class_638 world = this.field_3712.field_1687;
        class_746 player = this.field_3712.field_1724;

        if (world == null || player == null) {
            return;
        }

        class_1661 inventory = player.method_31548();

        // If the selected slot changed mid-call, cancel this correction
        if (this.pickblocksync$capturedSlot != inventory.method_67532()) {
            this.pickblocksync$capturedSlot = -1;
            return;
        }

        // Recompute the pick stack for the block at the picked position
        class_2680 state = world.method_8320(pos);
        // When method_26215 is true for the state, the prediction is skipped and the capture
        // cleared.
        if (state.method_26215()) {
            this.pickblocksync$capturedSlot = -1;
            return;
        }

        // The cast works because BlockInvoker is mixed into class_4970; includeData is passed
        // through unchanged.
        class_1799 pickedStack = ((BlockInvoker) state.method_26204()).pickblocksync$invokeGetPickStack(world, pos, state, includeData);
        pickblocksync$applyPrediction(player, inventory, pickedStack);

        this.pickblocksync$capturedSlot = -1;
    }

    // ---- Entity picking ----

    @Inject(method = "method_2916", at = @At("HEAD"))
    private void pickblocksync$captureSlotEntity(class_1297 entity, boolean includeData, CallbackInfo ci) {
        class_746 player = this.field_3712.field_1724;

        if (player == null) {
            return;
        }

        this.pickblocksync$capturedSlot = player.method_31548().method_67532();
    }

    @Inject(method = "method_2916", at = @At("TAIL"))
    private void pickblocksync$afterPickItemFromEntity(class_1297 entity, boolean includeData, CallbackInfo ci) {
        class_746 player = this.field_3712.field_1724;

        if (player == null) {
            return;
        }

        class_1661 inventory = player.method_31548();

        if (this.pickblocksync$capturedSlot != inventory.method_67532()) {
            this.pickblocksync$capturedSlot = -1;
            return;
        }

        // This may return null or an empty stack, and both make the prediction return without
        // changes.
        class_1799 pickedStack = entity.method_31480();
        pickblocksync$applyPrediction(player, inventory, pickedStack);

        this.pickblocksync$capturedSlot = -1;
    }

    // ---- Shared prediction logic ----

    @Unique
    private void pickblocksync$applyPrediction(class_746 player, class_1661 inventory, class_1799 pickedStack) {
        // A null or empty pick leaves the inventory untouched.
        if (pickedStack == null || pickedStack.method_7960()) {
            return;
        }

        // The order matters. An existing hotbar stack is selected first. Otherwise a stack from
        // the rest of the inventory is swapped in. A new stack is made only in creative when method_7376
        // returns -1.
        int hotbarMatch = this.pickblocksync$findHotbarMatch(inventory, pickedStack);
        if (hotbarMatch != -1) {
            inventory.method_61496(hotbarMatch);
            return;
        }

        int invMatch = this.pickblocksync$findInventoryMatch(inventory, pickedStack);
        if (invMatch != -1) {
            // The copy goes into the selected slot, and the source slot takes the selected stack.
            class_1799 copy = inventory.method_5438(invMatch).method_7972();
            // The copy was taken first, so overwriting the source slot loses nothing: with A
            // selected in slot 2 and B in slot 20, slot 20 gets A and slot 2 gets the copy of B.
            inventory.method_5447(invMatch, inventory.method_5438(inventory.method_67532()));
            inventory.method_5447(inventory.method_67532(), copy);
            inventory.method_5431();
            this.field_3718 = copy;
            player.field_7512.method_7623();
            return;
        }

        boolean creative = player.method_31549().field_7477;
        boolean full = inventory.method_7376() == -1;
        // Only creative with method_7376 returning -1 writes here; otherwise no stack is created.
        if (creative && full) {
            class_1799 copy = pickedStack.method_7972();
            // Replaces whatever the selected slot held, without moving it elsewhere.
            inventory.method_5447(inventory.method_67532(), copy);
            inventory.method_5431();
            this.field_3718 = copy;
            player.field_7512.method_7623();
        }
    }

    /**
     * Returns the first hotbar slot from 0 to 8 whose non-empty stack matches by method_31577,
     * else -1; with matches at 3 and 7 it returns 3.
     */
    @Unique
    private int pickblocksync$findHotbarMatch(class_1661 inventory, class_1799 target) {
        for (int slot = 0; slot < 9; ++slot) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960() && class_1799.method_31577(stack, target)) {
                return slot;
            }
        }

        return -1;
    }

    /**
     * Same scan from slot 9 up to method_5439 exclusive, so hotbar slots are never returned here.
     */
    @Unique
    private int pickblocksync$findInventoryMatch(class_1661 inventory, class_1799 target) {
        for (int slot = 9; slot < inventory.method_5439(); ++slot) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960() && class_1799.method_31577(stack, target)) {
                return slot;
            }
        }

        return -1;
    }
}
