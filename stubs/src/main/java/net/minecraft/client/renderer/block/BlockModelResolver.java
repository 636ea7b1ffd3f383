// Stand-in for Minecraft.
package net.minecraft.client.renderer.block;

import java.util.List;

import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.world.level.block.state.BlockState;

public class BlockModelResolver {
  public void update(BlockModelRenderState renderState, BlockState state, Object displayContext) {
    renderState.modelParts = List.of(new BlockStateModelPart(state));
  }
}
