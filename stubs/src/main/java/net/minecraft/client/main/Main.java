// Stand-in for the game's main: boots the stand-in game, runs the main then the client entrypoints, prints the walllanterns blocks.
package net.minecraft.client.main;

import net.fabricmc.api.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Items;

public final class Main {
  private static boolean booted;

  public static synchronized void boot() {
    if (!booted) {
      booted = true;
      // Creates the vanilla blocks and items.
      BuiltInRegistries.ITEM.getKey(Items.LANTERN);
      FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
      FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }
  }

  public static void main(String[] args) {
    boot();
    BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals("walllanterns")).forEach(System.out::println);
  }
}
