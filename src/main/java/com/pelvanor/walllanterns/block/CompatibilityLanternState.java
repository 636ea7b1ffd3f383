/*
 * Per-frame render data carried from a CompatibilityLanternEntity to CompatibilityLanternRenderer:
 * the imitated block state, a block model render state, the crumbling overlay and the level. The
 * renderer refills one instance on each extract.
 */
package com.pelvanor.walllanterns.block;

import net.minecraft.client.renderer.block.BlockModelRenderState;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class CompatibilityLanternState extends BlockEntityRenderState {
  private @Nullable BlockState mimickedLanternState;
  /**
   * Created once per render state and refilled in place by the model resolver rather than
   * replaced.
   */
  private final BlockModelRenderState blockModelRenderState = new BlockModelRenderState();
  /**
   * May be null, since the renderer stores the crumbling overlay it was given, which may be null.
   */
  private ModelFeatureRenderer.CrumblingOverlay overlayTexture;
  /**
   * May be null, as a block entity's level can be null.
   */
  private Level level;

  public @Nullable BlockState getMimickedLanternState() {
    return mimickedLanternState;
  }

  public void setMimickedLanternState(@Nullable BlockState mimickedLanternState) {
    this.mimickedLanternState = mimickedLanternState;
  }

  public ModelFeatureRenderer.CrumblingOverlay getOverlayTexture() {
    return overlayTexture;
  }

  public void setOverlayTexture(ModelFeatureRenderer.CrumblingOverlay overlayTexture) {
    this.overlayTexture = overlayTexture;
  }

  public BlockModelRenderState getBlockModelRenderState() {
    return blockModelRenderState;
  }

  public Level getLevel() {
    return level;
  }

  public void setLevel(Level level) {
    this.level = level;
  }
}
