// Stand-in for Minecraft.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;

public class BlockModelRenderState {
  List<BlockStateModelPart> modelParts;

  public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, int outlineColor) {
    if (modelParts != null) { collector.submitBlockModel(poseStack, modelParts, lightCoords, overlayCoords); }
  }
}
