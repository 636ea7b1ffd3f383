/*
 * Draws a compatibility wall lantern as the block state its entity imitates. extractRenderState
 * copies the entity's data into a reusable CompatibilityLanternState and has the block model
 * resolver fill that state's BlockModelRenderState for the imitated state. submit then emits that
 * model with the block's light and, while the block is being broken, a crack overlay over the same
 * model parts. If the entity holds no state, the vanilla lantern is drawn.
 */
package com.pelvanor.walllanterns.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pelvanor.walllanterns.mixins.BlockModelRenderStateMixin;

import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.entity.DisplayRenderer;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class CompatibilityLanternRenderer implements BlockEntityRenderer<@NonNull CompatibilityLanternEntity, @NonNull CompatibilityLanternState> {

  private final BlockModelResolver blockModelResolver;

  public CompatibilityLanternRenderer(BlockEntityRendererProvider.Context context) {
    this.blockModelResolver = context.blockModelResolver();
  }

  @Override
  public @NonNull CompatibilityLanternState createRenderState() {
    return new CompatibilityLanternState();
  }

  @Override
  public void extractRenderState(@NonNull CompatibilityLanternEntity lanternEntity, @NonNull CompatibilityLanternState state, float partialTick, @NonNull Vec3 cameraPos, ModelFeatureRenderer.@Nullable CrumblingOverlay crumblingOverlay) {
    // The base fields that submit reads later, lightCoords and breakProgress, live on
    // BlockEntityRenderState.
    BlockEntityRenderState.extractBase(lanternEntity, state, crumblingOverlay);
    state.setOverlayTexture(crumblingOverlay);
    state.setLevel(lanternEntity.getLevel());
    // A null mimicked state falls back to the vanilla lantern's default state so a model can
    // always be resolved.
    BlockState newState = lanternEntity.getMimickedLanternState() != null ? lanternEntity.getMimickedLanternState() : Blocks.LANTERN.defaultBlockState();
    state.setMimickedLanternState(newState);

    // The resolver writes into the state's one BlockModelRenderState in place; submit draws
    // whatever was last resolved here.
    this.blockModelResolver.update(state.getBlockModelRenderState(), newState, DisplayRenderer.BLOCK_DISPLAY_CONTEXT);
  }

  @Override
  public void submit(CompatibilityLanternState state, @NonNull PoseStack poseStack, @NonNull SubmitNodeCollector submitNodeCollector, @NonNull CameraRenderState cameraRenderState) {
    // The push and pop bracket keeps any pose change made while submitting from leaking into later
    // renderers.
    poseStack.pushPose();
    state.getBlockModelRenderState().submit(poseStack, submitNodeCollector, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
    // The model parts are read through the mixin accessor and may be null, for example when
    // nothing has been resolved.
    List<BlockStateModelPart> modelParts = ((BlockModelRenderStateMixin) state.getBlockModelRenderState()).getModelParts();

    // The crack overlay is only submitted while the block is being broken and the parts are known.
    if (state.breakProgress != null && modelParts != null) {
      submitNodeCollector.submitBreakingBlockModel(poseStack, modelParts, state.breakProgress.progress());
    }
    poseStack.popPose();
  }
}
