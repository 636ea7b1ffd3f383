/*
 * Makes a wall lantern that ages like copper: on each random tick it asks the WeatheringCopper
 * mechanism to swap it for its next stage. Only blocks with a registered next stage tick at all.
 * The stage it reports comes from a constructor argument, or from its options when none is given.
 */
package com.pelvanor.walllanterns.block;

import com.pelvanor.walllanterns.WallLanternOptions;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.NonNull;

public class WeatheringWallLanternBlock extends WallLanternBlock implements WeatheringCopper {
    private final WeatherState weatherState;

    public WeatheringWallLanternBlock(BlockBehaviour.Properties properties, Item blockItem, WallLanternOptions options, WeatherState weatherState) {
        // Casts the plain Item to BlockItem, so passing an item that is not a BlockItem fails here
        // with a ClassCastException.
        this(properties, (BlockItem) blockItem, options, weatherState);
    }

    public WeatheringWallLanternBlock(BlockBehaviour.Properties properties, BlockItem blockItem, WallLanternOptions options, WeatherState weatherState) {
        super(properties, blockItem, options);
        this.weatherState = weatherState;
    }

    public WeatheringWallLanternBlock(BlockBehaviour.Properties properties, BlockItem blockItem, WallLanternOptions options) {
        // Takes the weathering stage from the options, so options that carry a stage are enough to
        // build this block.
        this(properties, blockItem, options, options.getWeatheringState());
    }

    @Override
    protected void randomTick(@NonNull BlockState state, @NonNull ServerLevel level, @NonNull BlockPos pos, @NonNull RandomSource random) {
        this.changeOverTime(state, level, pos, random);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // Ticks only while a next stage is registered for this block, so the last stage, which has
        // no next stage, gets no random ticks.
        return WeatheringCopper.getNext(state.getBlock()).isPresent();
    }

    @Override
    public WeatherState getAge() {
        return weatherState;
    }
}
