// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;

public class SubmitNodeCollector {
  public final List<String> submitted = new ArrayList<>();

  public void submitBlockModel(PoseStack poseStack, List<BlockStateModelPart> parts, int lightCoords, int overlayCoords) {
    // Only records a text line; the game queues the model for drawing.
    submitted.add("model " + parts + " light " + lightCoords);
  }

  public void submitBreakingBlockModel(PoseStack poseStack, List<BlockStateModelPart> parts, int progress) {
    submitted.add("breaking " + parts + " progress " + progress);
  }
}
