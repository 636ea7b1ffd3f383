// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
  private final Block block;

  public BlockItem(Block block, Item.Properties properties) {
    super(properties);
    this.block = block;
    BY_BLOCK.put(block, this);
  }

  public Block getBlock() { return block; }

  @Override
  public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }

  public InteractionResult place(BlockPlaceContext context) {
    BlockState state = getPlacementState(context);
    Level level = context.getLevel();
    BlockPos pos = context.getClickedPos();
    if (state == null || !level.setBlock(pos, state, Block.UPDATE_ALL)) { return InteractionResult.FAIL; }
    BlockState placed = level.getBlockState(pos);
    if (placed.is(state.getBlock())) { placed.getBlock().setPlacedBy(level, pos, placed, context.getPlayer(), context.getItemInHand()); }
    // Always shrinks; the game leaves the stack alone in creative.
    context.getItemInHand().shrink(1);
    return InteractionResult.SUCCESS;
  }

  protected BlockState getPlacementState(BlockPlaceContext context) {
    BlockState state = getBlock().getStateForPlacement(context);
    return state != null && canPlace(context, state) ? state : null;
  }

  /** The collision check: the block goes only where nothing stands. */
  protected boolean canPlace(BlockPlaceContext context, BlockState state) {
    // Only air counts; the game checks canSurvive and entity collision instead.
    return context.getLevel().getBlockState(context.getClickedPos()).isAir();
  }
}
