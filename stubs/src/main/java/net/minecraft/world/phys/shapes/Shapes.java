// Stand-in for Minecraft.
package net.minecraft.world.phys.shapes;

public final class Shapes {
  public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    // Unchecked; Minecraft throws if min exceeds max.
    return new VoxelShape(minX, minY, minZ, maxX, maxY, maxZ);
  }

  public static VoxelShape block() { return box(0, 0, 0, 1, 1, 1); }
}
