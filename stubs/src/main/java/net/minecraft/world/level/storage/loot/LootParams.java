// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootParams {
  public static class Builder {
    /**
     * Level is ignored; Minecraft keeps it.
     */
    public Builder(ServerLevel level) {}
  }
}
