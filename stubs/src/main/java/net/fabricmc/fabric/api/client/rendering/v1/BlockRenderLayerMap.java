// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.level.block.Block;

public final class BlockRenderLayerMap {
  public static final Map<Block, ChunkSectionLayer> LAYERS = new HashMap<>();
  /**
   * Only records the layer; Fabric API also makes rendering use it.
   */
  public static void putBlock(Block block, ChunkSectionLayer layer) { LAYERS.put(block, layer); }
}
