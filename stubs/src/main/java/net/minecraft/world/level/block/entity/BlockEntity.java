// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public class BlockEntity {
  private final BlockEntityType<?> type;
  private final BlockPos worldPosition;
  private Level level;

  /**
   * State is ignored here; Minecraft stores it as the block entity's state.
   */
  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    this.type = type;
    this.worldPosition = pos;
  }

  public BlockEntityType<?> getType() { return type; }
  public BlockPos getBlockPos() { return worldPosition; }
  public Level getLevel() { return level; }
  public void setLevel(Level level) { this.level = level; }
  /**
   * Empty here; Minecraft marks the chunk unsaved and updates comparators.
   */
  public void setChanged() {}
  protected void saveAdditional(ValueOutput output) {}
  protected void loadAdditional(ValueInput input) {}
  public final void loadWithComponents(ValueInput input) { loadAdditional(input); }

  public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
    CompoundTag tag = new CompoundTag();
    saveAdditional(tag);
    return tag;
  }

  public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
  public Packet<ClientGamePacketListener> getUpdatePacket() { return null; }
}
