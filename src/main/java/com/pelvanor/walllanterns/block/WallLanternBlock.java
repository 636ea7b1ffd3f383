package com.pelvanor.walllanterns.block;

import com.pelvanor.walllanterns.BlockPropertiesDuck;
import com.pelvanor.walllanterns.WallLanternOptions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * A lantern on its holder, fixed to the wall behind it. It faces away from that wall.
 */
public class WallLanternBlock extends Block {
    /**
     * The lantern stands in the middle; its holder reaches back to the wall.
     */
    public static final VoxelShape NORTH_SHAPE = Shapes.box(0.3125, 0.0, 0.3125, 0.6875, 0.875, 1.0);
    public static final VoxelShape EAST_SHAPE = Shapes.box(0.0, 0.0, 0.3125, 0.6875, 0.875, 0.6875);
    public static final VoxelShape SOUTH_SHAPE = Shapes.box(0.3125, 0.0, 0.0, 0.6875, 0.875, 0.6875);
    public static final VoxelShape WEST_SHAPE = Shapes.box(0.3125, 0.0, 0.3125, 1.0, 0.875, 0.6875);

    private final BlockItem blockItem;

    public WallLanternBlock(BlockBehaviour.Properties properties, BlockItem blockItem, WallLanternOptions options) {
        // The options' loot table replaces the one named after this block, so it drops the lantern.
        super(options.getLootTable() == null ? properties : ((BlockPropertiesDuck) properties).walllanterns$overrideLootTable(options.getLootTable()));
        this.blockItem = blockItem;
        this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
    }

    /**
     * The lantern item this block was made from.
     */
    @Override
    public @NonNull Item asItem() {
        return blockItem;
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // The clicked face of the wall is the side the lantern faces; floors and ceilings take none.
        Direction face = context.getClickedFace();
        return face.getAxis().isHorizontal() ? this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, face) : null;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(BlockStateProperties.HORIZONTAL_FACING);
    }

    @Override
    protected @NonNull VoxelShape getShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return switch (blockState.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
            case EAST -> EAST_SHAPE;
            case SOUTH -> SOUTH_SHAPE;
            case WEST -> WEST_SHAPE;
            default -> NORTH_SHAPE;
        };
    }
}
