/*
 * Mixin accessor that exposes BlockBehaviour's getDrops and onExplosionHit. Code holding a block
 * cast to this interface can then call those methods on another block.
 */
package com.pelvanor.walllanterns.mixins;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

import org.jspecify.annotations.NonNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(BlockBehaviour.class)
public interface BlockBehaviourMixin {
    /**
     * The annotation names the target method, so the walllanterns$ method name only has to be
     * unique on this interface.
     */
    @Invoker("getDrops")
    List<ItemStack> walllanterns$getDrops(@NonNull BlockState state, LootParams.@NonNull Builder builder);

    @Invoker("onExplosionHit")
    void walllanterns$onExplosionHit(BlockState state, ServerLevel level, BlockPos pos, Explosion explosion, BiConsumer<ItemStack, BlockPos> dropConsumer);
}
