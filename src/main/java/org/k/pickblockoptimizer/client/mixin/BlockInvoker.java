/*
 * Exposes a non-public method of class_4970 through a Mixin invoker. Casting an instance of that
 * class to this interface lets code call the method with a world, position, state and flag and get
 * a class_1799 back.
 */
package org.k.pickblockoptimizer.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker for the block's pick-stack method.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_4970.class)
public interface BlockInvoker {

    /**
     * The prefix keeps this added method from clashing with other members merged into the target
     * class.
     */
    @Invoker("method_9574")
    class_1799 pickblocksync$invokeGetPickStack(class_4538 world, class_2338 pos, class_2680 state, boolean includeData);
}
