package com.pelvanor.walllanterns.mixins;

import java.util.List;

import net.minecraft.client.renderer.block.BlockModelRenderState;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the resolved model parts, so the crack overlay can be drawn on them.
 */
@Mixin(BlockModelRenderState.class)
public interface BlockModelRenderStateMixin {
    @Accessor("modelParts")
    @Nullable List<BlockStateModelPart> getModelParts();
}
