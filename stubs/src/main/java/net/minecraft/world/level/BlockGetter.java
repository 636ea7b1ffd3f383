// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
  BlockState getBlockState(BlockPos pos);

  BlockEntity getBlockEntity(BlockPos pos);

  @SuppressWarnings("unchecked")
  default <T extends BlockEntity> Optional<T> getBlockEntity(BlockPos pos, BlockEntityType<T> type) {
    BlockEntity blockEntity = getBlockEntity(pos);
    return blockEntity != null && blockEntity.getType() == type ? Optional.of((T) blockEntity) : Optional.empty();
  }
}
