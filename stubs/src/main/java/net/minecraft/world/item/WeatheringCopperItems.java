// Stand-in for Minecraft.
package net.minecraft.world.item;

public record WeatheringCopperItems(Stages weathering, Stages waxed) {
  public record Stages(Item unaffected, Item exposed, Item weathered, Item oxidized) {}
}
