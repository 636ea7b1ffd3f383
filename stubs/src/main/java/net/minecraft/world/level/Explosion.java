// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

public class Explosion {
  private final ServerLevel level;
  private final BlockPos center;
  private final float radius;

  public Explosion(ServerLevel level, BlockPos center, float radius) {
    this.level = level;
    this.center = center;
    this.radius = radius;
  }

  public void explode() {
    for (BlockPos pos : level.getChunkSource().positions()) {
      // Every block within radius is hit; the game weighs blast resistance.
      if (pos.distSqr(center) <= radius * radius) {
        level.getBlockState(pos).onExplosionHit(level, pos, this, (stack, at) -> Block.popResource(level, at, stack));
      }
    }
  }
}
