/*
 * Client setup: registers the renderer for the compatibility lantern's block entity, puts cutout
 * lanterns on the cutout layer, and supplies block state models in code. Each wall lantern's
 * states get a holder model turned to face its direction, plus an unrotated lantern model. The
 * compatibility lantern gets the holder only. It reads LANTERN_WRAPPERS and the registry holders
 * filled by the common initializer, so that initializer must have run first.
 */
package com.pelvanor.walllanterns.fabric;

import com.mojang.math.Quadrant;
import com.pelvanor.walllanterns.WallLanternOptions;
import com.pelvanor.walllanterns.WallLanterns;
import com.pelvanor.walllanterns.block.CompatibilityLanternRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.BlockStateResolver;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.MultiPartModel;
import net.minecraft.client.renderer.block.dispatch.SingleVariant;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.jspecify.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class WallLanternsFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Needs LANTERN_ENTITY_TYPE to have been set by the common initializer before this runs.
        BlockEntityRenderers.register(WallLanterns.LANTERN_ENTITY_TYPE.get(), CompatibilityLanternRenderer::new);

        WallLanterns.LANTERN_WRAPPERS.values().forEach(wrapper -> {
            // Lanterns not flagged as cutout keep the default layer.
            if (wrapper.options().isCutout()) {
                BlockRenderLayerMap.putBlock(wrapper.wallLanternBlock().get(), ChunkSectionLayer.CUTOUT);
            }
        });

        ModelLoadingPlugin.register(context -> {
            WallLanterns.LANTERN_WRAPPERS.forEach((lanternId, wrapper) -> {
                // Without a lantern model, the lantern item's id with a block/ prefix is used.
                Identifier lanternModel = Optional.ofNullable(wrapper.options().getLanternModel()).orElse(lanternId.withPrefix("block/"));
                Block block = wrapper.wallLanternBlock().get();
                // lanternModel is resolved once per lantern, outside the resolver, and captured by
                // the lambda.
                context.registerBlockStateResolver(block, resolver -> registerModels(resolver, block, wrapper.options().getLanternHolderModel(), lanternModel));
            });
            // The compatibility lantern's renderer draws its lantern, so its model is the holder alone.
            Block compatibilityLantern = WallLanterns.COMPATIBILITY_WALL_LANTERN.get();
            context.registerBlockStateResolver(compatibilityLantern, resolver -> registerModels(resolver, compatibilityLantern, WallLanternOptions.create().getLanternHolderModel(), null));
        });
    }

    /**
     * Gives each state the holder model turned to its facing (north 0, east 90, south 180, west 270
     * degrees) plus the lantern model, when there is one.
     */
    private static void registerModels(BlockStateResolver.Context resolver, Block block, Identifier holderModel, @Nullable Identifier lanternModel) {
        block.getStateDefinition().getPossibleStates().forEach(state -> {
            List<BlockStateModel.Unbaked> parts = new ArrayList<>();
            // Every state must have HORIZONTAL_FACING, or getValue throws; 180 is added to the
            // facing's yaw to get the angles listed above.
            Quadrant rotation = Quadrant.parseJson((int) state.getValue(BlockStateProperties.HORIZONTAL_FACING).toYRot() + 180);
            parts.add(new SingleVariant.Unbaked(new Variant(holderModel).withYRot(rotation)));
            if (lanternModel != null) {
                // The lantern part is never rotated, so it looks the same for every facing.
                parts.add(new SingleVariant.Unbaked(new Variant(lanternModel)));
            }
            // The holder part and any lantern part are combined into one multipart model for this
            // state.
            resolver.setModel(state, new MultiPartModel.Unbaked(parts));
        });
    }
}
