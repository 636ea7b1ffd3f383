// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;

public class Block extends BlockBehaviour {
  public static final int UPDATE_CLIENTS = 2;
  public static final int UPDATE_ALL = 3;
  public @interface UpdateFlags {}
  private final StateDefinition<Block, BlockState> stateDefinition;
  private BlockState defaultBlockState;

  public Block(BlockBehaviour.Properties properties) {
    super(properties);
    StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
    createBlockStateDefinition(builder);
    stateDefinition = builder.create(BlockState::new);
    defaultBlockState = stateDefinition.any();
  }

  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
  public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
  public final BlockState defaultBlockState() { return defaultBlockState; }
  protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }

  public BlockState withPropertiesOf(BlockState source) {
    BlockState state = defaultBlockState;
    for (Property<?> property : source.getProperties()) { state = copy(state, source, property); }
    return state;
  }

  private static <T extends Comparable<T>> BlockState copy(BlockState state, BlockState source, Property<T> property) {
    return state.hasProperty(property) ? state.setValue(property, source.getValue(property)) : state;
  }

  public Item asItem() { return Item.BY_BLOCK.get(this); }
  public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState; }
  public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
  public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }
  public void destroy(LevelAccessor level, BlockPos pos, BlockState state) {}

  /**
   * Ignores player, block entity and tool; Minecraft also awards the mined stat, adds exhaustion
   * and passes them to the loot.
   */
  public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
    state.getDrops(new LootParams.Builder((ServerLevel) level)).forEach(stack -> popResource(level, pos, stack));
  }

  public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}
  /**
   * Only records the stack in the level's list; Minecraft spawns an item entity there on the
   * server when block drops are enabled.
   */
  public static void popResource(Level level, BlockPos pos, ItemStack stack) { level.drops.add(stack); }
}
