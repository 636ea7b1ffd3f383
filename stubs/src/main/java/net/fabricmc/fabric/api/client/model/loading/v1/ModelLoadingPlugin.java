// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.*;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface ModelLoadingPlugin {
  Map<BlockState, BlockStateModel.UnbakedRoot> MODELS = new HashMap<>();

  void initialize(Context context);

  static void register(ModelLoadingPlugin plugin) {
    // Runs the plugin at once into MODELS, ignoring the block; Fabric API runs it during model
    // loading.
    plugin.initialize((block, resolver) -> resolver.resolveBlockStates(MODELS::put));
  }

  interface Context {
    void registerBlockStateResolver(Block block, BlockStateResolver resolver);
  }
}
