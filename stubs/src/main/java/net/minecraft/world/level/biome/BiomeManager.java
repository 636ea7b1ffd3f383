// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

public class BiomeManager {
  private final long biomeZoomSeed;
  public BiomeManager(long biomeZoomSeed) { this.biomeZoomSeed = biomeZoomSeed; }
}
