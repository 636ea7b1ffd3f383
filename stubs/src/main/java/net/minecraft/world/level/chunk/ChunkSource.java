// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkSource {
  /**
   * Minecraft's ChunkSource hands out chunks; this stub keeps block states and entities in maps
   * itself.
   */
  private final Map<BlockPos, BlockState> states = new HashMap<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
  public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
  public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
  public List<BlockPos> positions() { return List.copyOf(states.keySet()); }

  /** A block entity stays while its block stays. */
  public void setBlockState(BlockPos pos, BlockState state, Level level) {
    BlockState old = state.isAir() ? states.remove(pos) : states.put(pos, state);
    if (old == null || old.getBlock() != state.getBlock()) {
      blockEntities.remove(pos);
      if (state.getBlock() instanceof EntityBlock entityBlock) {
        BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
        blockEntity.setLevel(level);
        blockEntities.put(pos, blockEntity);
      }
    }
  }
}
