// Stand-in for Minecraft.
package net.minecraft.core;

public enum Direction {
  DOWN(0, -1, 0, 0), UP(0, 1, 0, 0), NORTH(0, 0, -1, 180), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 90), EAST(1, 0, 0, 270);

  final int x, y, z;
  private final int yRot;

  Direction(int x, int y, int z, int yRot) {
    this.x = x;
    this.y = y;
    this.z = z;
    this.yRot = yRot;
  }

  public Axis getAxis() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }
  public float toYRot() { return yRot; }

  public enum Axis {
    X, Y, Z;
    public boolean isHorizontal() { return this != Y; }
  }
}
