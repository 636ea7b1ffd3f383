// Stand-in for Fabric API.
package net.fabricmc.fabric.api.registry;

import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.level.block.*;

public final class OxidizableBlocksRegistry {
  public static void registerNextStage(Block less, Block more) { WeatheringCopper.NEXT_BY_BLOCK.put(less, more); }
  public static void registerWaxable(Block unwaxed, Block waxed) { HoneycombItem.WAXABLES.put(unwaxed, waxed); }
}
