// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null, 0);
  private final Item item;
  private int count;
  public ItemStack(Item item) { this(item, 1); }

  public ItemStack(Item item, int count) {
    this.item = item;
    this.count = count;
  }

  /**
   * Gives null for EMPTY; the game gives air for any empty stack.
   */
  public Item getItem() { return item; }
  public void shrink(int amount) { count -= amount; }
  public InteractionResult useOn(UseOnContext context) { return item.useOn(context); }
}
