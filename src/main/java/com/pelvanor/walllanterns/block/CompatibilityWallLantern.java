/*
 * Gives a wall lantern the look and behavior of whatever block item placed it. The block entity
 * holds the imitated state, and this block keeps its own LIGHT_LEVEL property equal to that
 * state's light emission. Interactions, particles, destroy, explosion and player-break calls are
 * passed on to the imitated block. Interactions run against a ProtectedBlockLevel wrapping the
 * real level; if it then reports a new state, that state is stored in the entity and LIGHT_LEVEL
 * is recomputed. Most methods fall back to WallLanternBlock when there is no entity or no stored
 * state.
 */
package com.pelvanor.walllanterns.block;

import com.pelvanor.walllanterns.ProtectedBlockLevel;
import com.pelvanor.walllanterns.WallLanternOptions;
import com.pelvanor.walllanterns.WallLanterns;
import com.pelvanor.walllanterns.mixins.BlockBehaviourMixin;

import java.util.Optional;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class CompatibilityWallLantern extends WallLanternBlock implements EntityBlock {

  /**
   * Copied from the mimicked state's light emission on placement and after interactions; for
   * example, emission 10 gives LIGHT_LEVEL 10.
   */
  public static final IntegerProperty LIGHT_LEVEL = IntegerProperty.create("light_level", 0, 15);

  /**
   * These shapes are used only when HANGING is true. Each is half a block wide, spans y 0.0625 to
   * 1.0, and reaches one block edge; for example, NORTH spans z 0.25 to 1.0.
   */
  public static final VoxelShape NORTH_WALL_SHAPE = Shapes.box(0.25, 0.0625, 0.25, 0.75, 1.0, 1.0);
  public static final VoxelShape EAST_WALL_SHAPE = Shapes.box(0.0, 0.0625, 0.25, 0.75, 1.0, 0.75);
  public static final VoxelShape SOUTH_WALL_SHAPE = Shapes.box(0.25, 0.0625, 0.0, 0.75, 1.0, 0.75);
  public static final VoxelShape WEST_WALL_SHAPE = Shapes.box(0.25, 0.0625, 0.25, 1.0, 1.0, 0.75);

  public CompatibilityWallLantern(BlockBehaviour.Properties properties, WallLanternOptions options) {
    super(properties, (BlockItem) Blocks.LANTERN.asItem(), options);
    // Defaults are full light and not hanging, until placement copies the real values in.
    this.registerDefaultState(this.defaultBlockState().setValue(LIGHT_LEVEL, 15)
        .setValue(LanternBlock.HANGING, false));
  }

  @Override
  public void setPlacedBy(Level level, @NonNull BlockPos pos, @NonNull BlockState state, @Nullable LivingEntity livingEntity, @NonNull ItemStack itemStack) {
    // This does nothing unless the entity exists and the placing item is a BlockItem. The mimicked
    // state is the default state of the item's block, with HANGING copied from this block when
    // that property exists. The light is then synced, and the mimicked block's own setPlacedBy
    // runs at this position with the mimicked state.
    level.getBlockEntity(pos, WallLanterns.LANTERN_ENTITY_TYPE.get())
        .ifPresent(blockEntity -> {
          Item heldItem = itemStack.getItem();
          if (heldItem instanceof BlockItem item) {
            BlockState mimickedState = item.getBlock().defaultBlockState();
            if (mimickedState.hasProperty(LanternBlock.HANGING)) {
              mimickedState = mimickedState.setValue(LanternBlock.HANGING, state.getValue(LanternBlock.HANGING));
            }
            blockEntity.setMimickedLanternState(mimickedState);
            level.setBlockAndUpdate(pos, state.setValue(LIGHT_LEVEL, mimickedState.getLightEmission()));
            mimickedState.getBlock().setPlacedBy(level, pos, mimickedState, livingEntity, itemStack);
          }
        });
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    super.createBlockStateDefinition(builder);
    // The constructor's registerDefaultState sets LIGHT_LEVEL and HANGING, so both must be added
    // here.
    builder.add(LIGHT_LEVEL, LanternBlock.HANGING);
  }

  @Override
  public @Nullable BlockEntity newBlockEntity(@NonNull BlockPos blockPos, @NonNull BlockState blockState) {
    return new CompatibilityLanternEntity(blockPos, blockState);
  }

  @Override
  protected @NonNull VoxelShape getShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
    // When hanging, the shape is chosen by facing: EAST, SOUTH and WEST map to their own shapes,
    // and NORTH or any other value uses the north shape. Otherwise the parent's shape is used.
    if (blockState.getValue(LanternBlock.HANGING)) {
      return switch (blockState.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
        case EAST -> EAST_WALL_SHAPE;
        case SOUTH -> SOUTH_WALL_SHAPE;
        case WEST -> WEST_WALL_SHAPE;
        default -> NORTH_WALL_SHAPE;
      };
    } else {
      return super.getShape(blockState, blockGetter, blockPos, collisionContext);
    }
  }

  @Override
  protected @NonNull InteractionResult useItemOn(@NonNull ItemStack itemStack, @NonNull BlockState state, @NonNull Level level, @NonNull BlockPos pos, @NonNull Player player, @NonNull InteractionHand hand, @NonNull BlockHitResult hitResult) {
    CompatibilityLanternEntity lanternEntity = level.getBlockEntity(pos, WallLanterns.LANTERN_ENTITY_TYPE.get()).orElse(null);
    if (lanternEntity != null && lanternEntity.getMimickedLanternState() != null) {
      // The mimicked state's interaction sees the wrapper instead of the real level. A non-null
      // getNewBlockState afterwards is taken as the state the mimicked block now has.
      ProtectedBlockLevel protectedBlockLevel = new ProtectedBlockLevel(level, pos);
      InteractionResult result = lanternEntity.getMimickedLanternState().useItemOn(itemStack, protectedBlockLevel, player, hand, hitResult);

      BlockState newState = protectedBlockLevel.getNewBlockState();
      if (newState != null) {
        // The entity is updated before the block update is sent, so the update carries the new
        // mimicked state.
        lanternEntity.setMimickedLanternState(newState);
        level.setBlockAndUpdate(pos, state.setValue(LIGHT_LEVEL, newState.getLightEmission()));
        level.sendBlockUpdated(pos, state, newState, Block.UPDATE_CLIENTS);
      }

      // The mimicked block's result is returned as it is, whether or not a new state was reported.
      return result;
    }
    return super.useItemOn(itemStack, state, level, pos, player, hand, hitResult);
  }

  @Override
  protected @NonNull InteractionResult useWithoutItem(@NonNull BlockState state, Level level, @NonNull BlockPos pos, @NonNull Player player, @NonNull BlockHitResult hitResult) {
    CompatibilityLanternEntity lanternEntity = level.getBlockEntity(pos, WallLanterns.LANTERN_ENTITY_TYPE.get()).orElse(null);
    // This follows the same path as useItemOn, but for an empty-hand interaction.
    if (lanternEntity != null && lanternEntity.getMimickedLanternState() != null) {
      ProtectedBlockLevel protectedBlockLevel = new ProtectedBlockLevel(level, pos);
      InteractionResult result = lanternEntity.getMimickedLanternState().useWithoutItem(protectedBlockLevel, player, hitResult);

      BlockState newState = protectedBlockLevel.getNewBlockState();
      if (newState != null) {
        lanternEntity.setMimickedLanternState(newState);
        level.setBlockAndUpdate(pos, state.setValue(LIGHT_LEVEL, newState.getLightEmission()));
        level.sendBlockUpdated(pos, state, newState, Block.UPDATE_CLIENTS);
      }
      return result;
    }
    return super.useWithoutItem(state, level, pos, player, hitResult);
  }

  @Override
  public void animateTick(@NonNull BlockState state, Level level, @NonNull BlockPos pos, @NonNull RandomSource random) {
    level.getBlockEntity(pos, WallLanterns.LANTERN_ENTITY_TYPE.get())
        .ifPresent(lantern -> {
          BlockState mimickedLanternState = lantern.getMimickedLanternState();
          if (mimickedLanternState == null) {
            return;
          }
          mimickedLanternState.getBlock().animateTick(mimickedLanternState, level, pos, random);
        });
  }

  @Override
  public void destroy(LevelAccessor level, @NonNull BlockPos pos, @NonNull BlockState state) {
    level.getBlockEntity(pos, WallLanterns.LANTERN_ENTITY_TYPE.get())
        .ifPresent(lantern -> {
          BlockState mimickedLanternState = lantern.getMimickedLanternState();
          if (mimickedLanternState == null) {
            return;
          }
          mimickedLanternState.getBlock().destroy(level, pos, mimickedLanternState);
        });
  }

  @Override
  protected void onExplosionHit(@NonNull BlockState state, ServerLevel level, @NonNull BlockPos pos, @NonNull Explosion explosion, @NonNull BiConsumer<ItemStack, BlockPos> onHit) {
    // With no entity, or an entity holding no state, the parent's explosion handling runs.
    // Otherwise the mimicked block handles the explosion with its own state.
    Optional<CompatibilityLanternEntity> entity = level.getBlockEntity(pos, WallLanterns.LANTERN_ENTITY_TYPE.get());
    if (entity.isPresent()) {
      BlockState mimickedLanternState = entity.get().getMimickedLanternState();
      if (mimickedLanternState == null) {
        super.onExplosionHit(state, level, pos, explosion, onHit);
        return;
      }
      // onExplosionHit is protected, so it is reached through the mixin
      ((BlockBehaviourMixin) mimickedLanternState.getBlock()).walllanterns$onExplosionHit(mimickedLanternState, level, pos, explosion, onHit);
    } else {
      super.onExplosionHit(state, level, pos, explosion, onHit);
    }
  }

  @Override
  public void playerDestroy(@NonNull Level level, @NonNull Player player, @NonNull BlockPos pos, @NonNull BlockState state, @Nullable BlockEntity blockEntity, @NonNull ItemStack destroyedWith) {
    // This uses the block entity passed in rather than a level lookup. If the entity holds no
    // state, nothing runs, not even the parent's playerDestroy. Otherwise the call is passed on
    // with the mimicked state and a null block entity.
    if (blockEntity instanceof CompatibilityLanternEntity lantern) {
      BlockState mimickedLanternState = lantern.getMimickedLanternState();
      if (mimickedLanternState == null) {
        return;
      }
      mimickedLanternState.getBlock().playerDestroy(level, player, pos, mimickedLanternState, null, destroyedWith);
    } else {
      super.playerDestroy(level, player, pos, state, blockEntity, destroyedWith);
    }
  }

  @Override
  public @NonNull BlockState playerWillDestroy(Level level, @NonNull BlockPos pos, @NonNull BlockState state, @NonNull Player player) {
    Optional<CompatibilityLanternEntity> entity = level.getBlockEntity(pos, WallLanterns.LANTERN_ENTITY_TYPE.get());
    if (entity.isPresent()) {
      BlockState mimickedLanternState = entity.get().getMimickedLanternState();
      if (mimickedLanternState == null) {
        return super.playerWillDestroy(level, pos, state, player);
      }
      return mimickedLanternState.getBlock().playerWillDestroy(level, pos, mimickedLanternState, player);
    }
    return super.playerWillDestroy(level, pos, state, player);
  }
}
