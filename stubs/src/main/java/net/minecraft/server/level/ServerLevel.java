// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.WritableLevelData;

public class ServerLevel extends Level {
  private final RandomSource random = new RandomSource(0);
  public ServerLevel() { super(new WritableLevelData(), OVERWORLD, RegistryAccess.EMPTY, null, false, false, 0, 1000000); }

  /** One random tick for each block that ticks randomly, as the game's chunk ticking gives them. */
  public void tickRandomly() {
    for (BlockPos pos : getChunkSource().positions()) {
      BlockState state = getBlockState(pos);
      if (state.isRandomlyTicking()) { state.randomTick(this, pos, random); }
    }
  }
}
