// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
  public static final Block AIR = register("air", new Block(properties("air")));
  public static final Block LANTERN = register("lantern", new LanternBlock(properties("lantern").lightLevel(state -> 15)));
  public static final Block SOUL_LANTERN = register("soul_lantern", new LanternBlock(properties("soul_lantern").lightLevel(state -> 10)));

  static {
    for (String waxed : new String[]{"", "waxed_"}) {
      for (String stage : new String[]{"", "exposed_", "weathered_", "oxidized_"}) {
        String path = waxed + stage + "copper_lantern";
        // Every stage is a plain LanternBlock here; in Minecraft the unwaxed copper lanterns
        // weather.
        register(path, new LanternBlock(properties(path).lightLevel(state -> 15)));
      }
    }
  }

  private static BlockBehaviour.Properties properties(String path) {
    return BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(path)));
  }

  private static Block register(String path, Block block) {
    return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(path), block);
  }
}
