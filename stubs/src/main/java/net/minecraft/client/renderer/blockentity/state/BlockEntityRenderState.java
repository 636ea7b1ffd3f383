// Stand-in for Minecraft.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockEntityRenderState {
  public int lightCoords;
  public ModelFeatureRenderer.CrumblingOverlay breakProgress;

  public static void extractBase(BlockEntity blockEntity, BlockEntityRenderState state, ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
    // Fixed light here; the game reads it from the level.
    state.lightCoords = 0xF000F0;
    state.breakProgress = crumblingOverlay;
  }
}
