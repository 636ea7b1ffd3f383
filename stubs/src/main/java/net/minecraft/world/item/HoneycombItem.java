// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.level.block.Block;

public final class HoneycombItem {
  /**
   * The game holds this map as a supplier of a BiMap.
   */
  public static final Map<Block, Block> WAXABLES = new HashMap<>();
}
