// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.*;

public final class Items {
  public static final Item LANTERN = register(Blocks.LANTERN);
  public static final Item SOUL_LANTERN = register(Blocks.SOUL_LANTERN);
  public static final WeatheringCopperItems COPPER_LANTERN = new WeatheringCopperItems(stages(""), stages("waxed_"));

  private static WeatheringCopperItems.Stages stages(String waxed) {
    return new WeatheringCopperItems.Stages(register(waxed + "copper_lantern"), register(waxed + "exposed_copper_lantern"),
        register(waxed + "weathered_copper_lantern"), register(waxed + "oxidized_copper_lantern"));
  }

  private static Item register(String path) { return register(BuiltInRegistries.BLOCK.getValue(Identifier.withDefaultNamespace(path))); }

  private static Item register(Block block) {
    return Registry.register(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties()));
  }
}
