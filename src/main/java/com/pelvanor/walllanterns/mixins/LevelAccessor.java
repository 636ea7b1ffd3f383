/*
 * Reads a level's levelData and neighborUpdater fields and calls its getEntities method from
 * outside Level, with Mixin generating each body.
 */
package com.pelvanor.walllanterns.mixins;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.redstone.NeighborUpdater;
import net.minecraft.world.level.storage.WritableLevelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes the parts of a level that ProtectedBlockLevel builds itself from.
 */
@Mixin(Level.class)
public interface LevelAccessor {
    @Accessor("levelData")
    WritableLevelData walllanterns$getWritableLevelData();

    @Accessor("neighborUpdater")
    NeighborUpdater walllanterns$getNeighborUpdater();

    /**
     * An invoker calls the method rather than reading a field, so this returns whatever
     * getEntities returns.
     */
    @Invoker("getEntities")
    LevelEntityGetter<Entity> walllanterns$getEntities();
}
