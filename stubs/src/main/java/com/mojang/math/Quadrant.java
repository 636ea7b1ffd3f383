// Stand-in for Minecraft.
package com.mojang.math;

public enum Quadrant {
  R0, R90, R180, R270;
  /**
   * Rounds other angles down; Minecraft rejects them.
   */
  public static Quadrant parseJson(int degrees) { return values()[Math.floorMod(degrees, 360) / 90]; }
}
