/*
 * Holds the shared mod identifiers, block tags and lantern tables, and registers wall versions of
 * the vanilla lanterns. addVanillaLanterns builds one WallLantern for each plain lantern and each
 * of the eight copper lanterns, with model, loot table and, for copper, weathering state and
 * holder model set through WallLanternOptions. It then hands each one to the given registry.
 * wallId derives the identifier for a wall variant from a path.
 */
package com.pelvanor.walllanterns;

import com.pelvanor.walllanterns.block.CompatibilityLanternEntity;
import com.pelvanor.walllanterns.block.CompatibilityWallLantern;
import com.pelvanor.walllanterns.fabric.WallLanternsRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.jspecify.annotations.NonNull;

import oshi.util.tuples.Pair;

public final class WallLanterns {
    public static final String MOD_ID = "walllanterns";

    /**
     * Static and mutable, so every part of the mod that reads these sees the same entries.
     */
    public static final WallLanternList WALL_LANTERNS = new WallLanternList();
    public static final HashMap<Identifier, WallLanternWrapper> LANTERN_WRAPPERS = new HashMap<>();

    public static final Identifier COMPAT_LANTERN_ID = Identifier.fromNamespaceAndPath(MOD_ID, "compatibility_lantern");
    /**
     * These two holders are not final and are not assigned in this class, so they stay null until
     * set from outside.
     */
    public static RegistryHolder<CompatibilityWallLantern> COMPATIBILITY_WALL_LANTERN;
    public static RegistryHolder<BlockEntityType<@NonNull CompatibilityLanternEntity>> LANTERN_ENTITY_TYPE;

    public static final TagKey<Block> WALL_LANTERN_COMPATIBLE =
            TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, "wall_lantern_compatible"));
    public static final TagKey<Block> HANGING_LANTERN =
            TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, "hanging_lantern"));

    public static void addVanillaLanterns(WallLanternsRegistry registry) {
        // The casts rely on both items being block items. The item key, such as minecraft:lantern,
        // becomes the model id minecraft:block/lantern.
        for(BlockItem lantern : new BlockItem[]{(BlockItem) Items.LANTERN, (BlockItem) Items.SOUL_LANTERN}) {
            Identifier lanternId = BuiltInRegistries.ITEM.getKey(lantern);
            registry.addLantern(new WallLantern(WallLanternOptions.create()
                    .cutout()
                    .lanternModel(lanternId.withPrefix("block/"))
                    .lootTableOf(lantern.getBlock().getLootTable()),
                    lanternId,
                    lantern));
        }

        // Waxed variants reuse the model of their unwaxed counterpart
        List<Pair<BlockItem, Optional<Item>>> copperLanterns = List.of(
                new Pair<>((BlockItem) Items.COPPER_LANTERN.weathering().unaffected(), Optional.empty()),
                new Pair<>((BlockItem) Items.COPPER_LANTERN.weathering().exposed(), Optional.empty()),
                new Pair<>((BlockItem) Items.COPPER_LANTERN.weathering().weathered(), Optional.empty()),
                new Pair<>((BlockItem) Items.COPPER_LANTERN.weathering().oxidized(), Optional.empty()),
                new Pair<>((BlockItem) Items.COPPER_LANTERN.waxed().unaffected(), Optional.of(Items.COPPER_LANTERN.weathering().unaffected())),
                new Pair<>((BlockItem) Items.COPPER_LANTERN.waxed().exposed(), Optional.of(Items.COPPER_LANTERN.weathering().exposed())),
                new Pair<>((BlockItem) Items.COPPER_LANTERN.waxed().weathered(), Optional.of(Items.COPPER_LANTERN.weathering().weathered())),
                new Pair<>((BlockItem) Items.COPPER_LANTERN.waxed().oxidized(), Optional.of(Items.COPPER_LANTERN.weathering().oxidized()))
        );
        // i % 4 maps both halves of the list onto the four weather states. This relies on BY_ID
        // following the list's order: unaffected, exposed, weathered, oxidized. For example, i = 5
        // gives 1, which is exposed, matching the waxed exposed entry.
        for(int i = 0; i < copperLanterns.size(); i++) {
            WeatheringCopper.WeatherState copperState = WeatheringCopper.WeatherState.BY_ID.apply(i % 4);
            // Exposed yields "exposed_" and so the holder model
            // walllanterns:block/exposed_copper_wall_lantern_holder; unaffected gets no prefix,
            // giving walllanterns:block/copper_wall_lantern_holder.
            String copperStateString = copperState.getSerializedName() + "_";
            if(copperState == WeatheringCopper.WeatherState.UNAFFECTED) {
                copperStateString = "";
            }
            Pair<BlockItem, Optional<Item>> lantern = copperLanterns.get(i);

            // The model comes from the unwaxed counterpart when one is given, otherwise from the
            // lantern itself. The loot table always comes from the lantern's own block, so a waxed
            // lantern keeps its own drop.
            WallLanternOptions options = WallLanternOptions.create()
                    .cutout()
                    .weatheringState(copperState)
                    .lanternModel(BuiltInRegistries.ITEM.getKey(lantern.getB().orElse(lantern.getA())).withPrefix("block/"))
                    .lootTableOf(lantern.getA().getBlock().getLootTable());
            // The lantern's identifier and item are those of the lantern itself, waxed or not,
            // even when the model was borrowed.
            registry.addLantern(new WallLantern(options.lanternHolderModel(Identifier.fromNamespaceAndPath(MOD_ID, "block/"+copperStateString+"copper_wall_lantern_holder")),
                    BuiltInRegistries.ITEM.getKey(lantern.getA()),
                    lantern.getA()));
        }
    }

    /**
     * For example, "lantern" gives walllanterns:wall_lantern; the namespace is always this mod's,
     * whatever namespace the source lantern had.
     */
    public static Identifier wallId(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, "wall_" + path);
    }
}
