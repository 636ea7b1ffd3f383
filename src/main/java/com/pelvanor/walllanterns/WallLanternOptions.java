package com.pelvanor.walllanterns;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.storage.loot.LootTable;

import org.jspecify.annotations.Nullable;

/**
 * How a wall lantern looks and what it drops. Each setter returns the options, so calls chain.
 */
public class WallLanternOptions {
    private boolean cutout;
    /**
     * Null means the lantern item's id with a block/ prefix.
     */
    private @Nullable Identifier lanternModel;
    private Identifier lanternHolderModel = Identifier.fromNamespaceAndPath(WallLanterns.MOD_ID, "block/wall_lantern_holder");
    /**
     * Null keeps the wall block's own loot table.
     */
    private @Nullable ResourceKey<LootTable> lootTable;
    private WeatheringCopper.@Nullable WeatherState weatheringState;

    public static WallLanternOptions create() {
        return new WallLanternOptions();
    }

    public WallLanternOptions cutout() {
        this.cutout = true;
        return this;
    }

    public WallLanternOptions lanternModel(Identifier lanternModel) {
        this.lanternModel = lanternModel;
        return this;
    }

    public WallLanternOptions lanternHolderModel(Identifier lanternHolderModel) {
        this.lanternHolderModel = lanternHolderModel;
        return this;
    }

    public WallLanternOptions lootTableOf(ResourceKey<LootTable> lootTable) {
        this.lootTable = lootTable;
        return this;
    }

    public WallLanternOptions weatheringState(WeatheringCopper.WeatherState weatheringState) {
        this.weatheringState = weatheringState;
        return this;
    }

    public boolean isCutout() {
        return cutout;
    }

    public @Nullable Identifier getLanternModel() {
        return lanternModel;
    }

    public Identifier getLanternHolderModel() {
        return lanternHolderModel;
    }

    public @Nullable ResourceKey<LootTable> getLootTable() {
        return lootTable;
    }

    /**
     * Null for a lantern that never ages.
     */
    public WeatheringCopper.@Nullable WeatherState getWeatheringState() {
        return weatheringState;
    }
}
