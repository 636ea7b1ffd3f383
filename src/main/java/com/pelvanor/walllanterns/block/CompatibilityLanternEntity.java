/*
 * Stores which block state a compatibility wall lantern imitates, writes it under the
 * "mimicked_lantern_state" key with the BlockState codec, and sends that same saved data to
 * clients through the update tag and packet. The setter ignores null and states of
 * CompatibilityWallLantern itself, so the lantern can never hold itself. On load, a missing key
 * falls back to the vanilla lantern's default state.
 */
package com.pelvanor.walllanterns.block;

import com.pelvanor.walllanterns.WallLanterns;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class CompatibilityLanternEntity extends BlockEntity {

  /**
   * Starts null and stays null until a successful set or load; callers treat null as "nothing
   * mimicked".
   */
  private @Nullable BlockState mimickedLanternState;

  public CompatibilityLanternEntity(BlockPos pos, BlockState state) {
    super(WallLanterns.LANTERN_ENTITY_TYPE.get(), pos, state);
  }

  public @Nullable BlockState getMimickedLanternState() {
    return mimickedLanternState;
  }

  /**
   * A rejected value leaves the old state in place and does not mark the entity changed.
   */
  public void setMimickedLanternState(@Nullable BlockState mimickedLanternState) {
    if (mimickedLanternState != null && !(mimickedLanternState.getBlock() instanceof CompatibilityWallLantern)) {
      this.mimickedLanternState = mimickedLanternState;
      setChanged();
    }
  }

  @Override
  protected void saveAdditional(@NonNull ValueOutput output) {
    if (this.mimickedLanternState != null) {
      output.store("mimicked_lantern_state", BlockState.CODEC, this.mimickedLanternState);
    }
    super.saveAdditional(output);
  }

  @Override
  protected void loadAdditional(@NonNull ValueInput input) {
    super.loadAdditional(input);
    // This goes through the setter, so a stored CompatibilityWallLantern state is dropped and the
    // field keeps its previous value.
    this.setMimickedLanternState(input.read("mimicked_lantern_state", BlockState.CODEC).orElse(Blocks.LANTERN.defaultBlockState()));
  }

  /**
   * The full saved data without metadata is sent, so a client reading this tag gets the mimicked
   * state.
   */
  @Override
  public @NonNull CompoundTag getUpdateTag(HolderLookup.@NonNull Provider registryLookup) {
    return saveWithoutMetadata(registryLookup);
  }

  @Override
  public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
    return ClientboundBlockEntityDataPacket.create(this);
  }
}
