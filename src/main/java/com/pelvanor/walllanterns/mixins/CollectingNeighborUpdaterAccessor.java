/*
 * Reads maxChainedNeighborUpdates from a collecting neighbor updater; Mixin generates the getter's
 * body when it applies this interface.
 */
package com.pelvanor.walllanterns.mixins;

import net.minecraft.world.level.redstone.CollectingNeighborUpdater;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(CollectingNeighborUpdater.class)
public interface CollectingNeighborUpdaterAccessor {
    @Accessor("maxChainedNeighborUpdates")
    int walllanterns$getMaxChainedNeighborUpdate();
}
