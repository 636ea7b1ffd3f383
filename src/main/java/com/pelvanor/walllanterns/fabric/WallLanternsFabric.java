/*
 * Registers the mod's blocks at Fabric startup, in an order where each step depends on the one
 * before. The compatibility wall lantern goes first, because its block entity type is built from
 * that block. Then every "walllanterns" entrypoint adds lanterns to WallLanterns.WALL_LANTERNS.
 * Each entry becomes a registered wall block and is recorded with its options in LANTERN_WRAPPERS
 * for the client. Last, any copper wall lanterns found in the block registry are chained into
 * oxidation stages and paired with their waxed forms.
 */
package com.pelvanor.walllanterns.fabric;

import com.pelvanor.walllanterns.RegistryHolder;
import com.pelvanor.walllanterns.WallLanternOptions;
import com.pelvanor.walllanterns.WallLanternWrapper;
import com.pelvanor.walllanterns.WallLanterns;
import com.pelvanor.walllanterns.block.CompatibilityLanternEntity;
import com.pelvanor.walllanterns.block.CompatibilityWallLantern;
import com.pelvanor.walllanterns.block.WallLanternBlock;
import com.pelvanor.walllanterns.block.WeatheringWallLanternBlock;

import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jspecify.annotations.NonNull;

public final class WallLanternsFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        CompatibilityWallLantern compatibilityLanternReference = Registry.register(BuiltInRegistries.BLOCK, WallLanterns.COMPAT_LANTERN_ID, new CompatibilityWallLantern(
                BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)
                    .setId(ResourceKey.create(Registries.BLOCK, WallLanterns.COMPAT_LANTERN_ID))
                    .lightLevel(state -> state.getOptionalValue(CompatibilityWallLantern.LIGHT_LEVEL).orElse(15)),
                WallLanternOptions.create()));

        // The holder's supplier returns the instance already registered, so later get() calls all
        // see that same block.
        WallLanterns.COMPATIBILITY_WALL_LANTERN = new RegistryHolder<>(() -> compatibilityLanternReference);

        // Needs COMPATIBILITY_WALL_LANTERN set just above, since the block entity type is built
        // for that block alone.
        BlockEntityType<@NonNull CompatibilityLanternEntity> lanternEntityReference = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, WallLanterns.COMPAT_LANTERN_ID,
                FabricBlockEntityTypeBuilder.create(
                        CompatibilityLanternEntity::new,
                        WallLanterns.COMPATIBILITY_WALL_LANTERN.get()
                ).build());
        WallLanterns.LANTERN_ENTITY_TYPE = new RegistryHolder<>(() -> lanternEntityReference);

        WallLanternsRegistry wallLanternsRegistry = new WallLanternsRegistry();

        // All entrypoints run before the loop below reads WALL_LANTERNS, so lanterns added after
        // this point get no wall block.
        FabricLoader.getInstance().getEntrypoints("walllanterns", WallLanternsEntrypoint.class).forEach(entrypoint -> entrypoint.registerLanterns(wallLanternsRegistry));

        WallLanterns.WALL_LANTERNS.forEach(wallLantern -> {
            WallLanternBlock wallLanternBlockReference;
            // Only the path of the lantern's identifier is passed to wallId; its namespace is
            // dropped.
            Identifier wallLanternId = WallLanterns.wallId(wallLantern.identifier().getPath());

            // A null weathering state gives a plain wall lantern; any other state gives one that
            // ages, with that state as its age.
            if (wallLantern.options().getWeatheringState() == null) {
                // Properties are copied from the lantern's own block, so the wall form takes on
                // that block's behaviour settings.
                wallLanternBlockReference = new WallLanternBlock(BlockBehaviour.Properties.ofFullCopy(wallLantern.blockItem().getBlock())
                        .setId(ResourceKey.create(Registries.BLOCK, wallLanternId)),
                    wallLantern.blockItem(), wallLantern.options());
            } else {
                wallLanternBlockReference = new WeatheringWallLanternBlock(BlockBehaviour.Properties.ofFullCopy(wallLantern.blockItem().getBlock())
                        .setId(ResourceKey.create(Registries.BLOCK, wallLanternId)),
                    wallLantern.blockItem(), wallLantern.options(), wallLantern.options().getWeatheringState());
            }

            Registry.register(BuiltInRegistries.BLOCK, wallLanternId,
            wallLanternBlockReference);

            // Keyed by the lantern item's identifier, not by the wall id; the client reads this
            // map for render layers and models.
            WallLanterns.LANTERN_WRAPPERS.put(wallLantern.identifier(), new WallLanternWrapper(() -> wallLanternBlockReference, wallLantern.options()));
        });

        // The ids are listed in oxidation order; the first loop relies on each adjacent pair being
        // consecutive stages.
        String[] baseCopperLanternIds = new String[]{"copper_lantern", "exposed_copper_lantern", "weathered_copper_lantern", "oxidized_copper_lantern"};

        // Link each copper wall lantern to its next oxidation stage
        for (int i = 0; i < baseCopperLanternIds.length - 1; i++) {
            // Stages are looked up by id, so a link forms only when both wall lanterns exist. For
            // example, with no weathered wall lantern, exposed gets no next stage and the chain
            // stops there.
            Optional<Block> maybeLess = BuiltInRegistries.BLOCK.getOptional(WallLanterns.wallId(baseCopperLanternIds[i]));
            Optional<Block> maybeMore = BuiltInRegistries.BLOCK.getOptional(WallLanterns.wallId(baseCopperLanternIds[i + 1]));
            if (maybeLess.isPresent() && maybeMore.isPresent()) {
                OxidizableBlocksRegistry.registerNextStage(maybeLess.get(), maybeMore.get());
            }
        }

        // Link each copper wall lantern to its waxed variant
        for (String copperLanternId : baseCopperLanternIds) {
            Optional<Block> maybeUnwaxed = BuiltInRegistries.BLOCK.getOptional(WallLanterns.wallId(copperLanternId));
            // The waxed id adds the waxed_ prefix, so copper_lantern pairs with
            // waxed_copper_lantern; both must be registered for a link.
            Optional<Block> maybeWaxed = BuiltInRegistries.BLOCK.getOptional(WallLanterns.wallId("waxed_" + copperLanternId));
            if (maybeUnwaxed.isPresent() && maybeWaxed.isPresent()) {
                OxidizableBlocksRegistry.registerWaxable(maybeUnwaxed.get(), maybeWaxed.get());
            }
        }
    }
}
