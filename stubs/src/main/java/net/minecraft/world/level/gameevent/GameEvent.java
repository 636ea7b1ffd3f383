// Stand-in for Minecraft.
package net.minecraft.world.level.gameevent;

public class GameEvent {
  public record Context() {}
}
