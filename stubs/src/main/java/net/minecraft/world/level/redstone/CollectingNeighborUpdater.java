// Stand-in for Minecraft.
package net.minecraft.world.level.redstone;

public class CollectingNeighborUpdater implements NeighborUpdater {
  private final int maxChainedNeighborUpdates;
  /**
   * Keeps the limit only; Minecraft's queues and runs updates.
   */
  public CollectingNeighborUpdater(int maxChainedNeighborUpdates) { this.maxChainedNeighborUpdates = maxChainedNeighborUpdates; }
}
