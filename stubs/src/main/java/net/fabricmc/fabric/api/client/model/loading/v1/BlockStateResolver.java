// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockStateResolver {
  void resolveBlockStates(Context context);

  @FunctionalInterface
  interface Context {
    void setModel(BlockState state, BlockStateModel.UnbakedRoot model);
  }
}
