// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
  private final ServerPlayer player;
  public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

  public boolean destroyBlock(BlockPos pos) {
    Level level = player.level();
    BlockState state = level.getBlockState(pos);
    BlockEntity blockEntity = level.getBlockEntity(pos);
    Block block = state.getBlock();
    BlockState destroyed = block.playerWillDestroy(level, pos, state, player);
    if (!level.removeBlock(pos, false)) { return false; }
    block.destroy(level, pos, destroyed);
    // Always an empty tool here; the game passes the main-hand item and skips this in creative.
    block.playerDestroy(level, player, pos, destroyed, blockEntity, ItemStack.EMPTY);
    return true;
  }
}
