// Stand-in for Minecraft.
package net.minecraft.client.renderer.block.dispatch;

import net.minecraft.world.level.block.state.BlockState;

public record BlockStateModelPart(BlockState state) {}
