// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.IntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public interface WeatheringCopper {
  /** Each block's next stage; filled through Fabric's OxidizableBlocksRegistry. */
  Map<Block, Block> NEXT_BY_BLOCK = new HashMap<>();
  static Optional<Block> getNext(Block block) { return Optional.ofNullable(NEXT_BY_BLOCK.get(block)); }

  WeatherState getAge();

  default void changeOverTime(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    // The game's chance of ageing on one random tick.
    if (random.nextFloat() < 0.05688889F) {
      // Minecraft also weighs nearby copper and rolls again before ageing; this stub ages at once.
      getNext(state.getBlock()).ifPresent(next -> level.setBlockAndUpdate(pos, next.withPropertiesOf(state)));
    }
  }

  enum WeatherState {
    UNAFFECTED, EXPOSED, WEATHERED, OXIDIZED;
    public static final IntFunction<WeatherState> BY_ID = id -> values()[id];
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
  }
}
