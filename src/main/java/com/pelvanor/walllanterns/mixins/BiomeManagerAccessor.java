/*
 * Reads the biomeZoomSeed field of a biome manager; Mixin supplies the method body.
 */
package com.pelvanor.walllanterns.mixins;

import net.minecraft.world.level.biome.BiomeManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BiomeManager.class)
public interface BiomeManagerAccessor {
    @Accessor("biomeZoomSeed")
    long walllanterns$getBiomeZoomSeed();
}
