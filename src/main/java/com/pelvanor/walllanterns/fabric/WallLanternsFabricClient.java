package com.pelvanor.walllanterns.fabric;

import com.pelvanor.walllanterns.WallLanterns;
import com.pelvanor.walllanterns.block.CompatibilityLanternRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

@Environment(EnvType.CLIENT)
public class WallLanternsFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Fabric runs the main initializers before the client ones, so LANTERN_ENTITY_TYPE is
        // already set here.
        BlockEntityRenderers.register(WallLanterns.LANTERN_ENTITY_TYPE.get(), CompatibilityLanternRenderer::new);
    }
}
