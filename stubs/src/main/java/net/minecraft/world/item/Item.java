// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class Item {
  public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
  /**
   * Ignores properties, unlike the game's Item.
   */
  public Item(Properties properties) {}
  public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
  public static class Properties {}
}
