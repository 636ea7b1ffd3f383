// Stand-in for Minecraft.
package net.minecraft.world.ticks;

public interface LevelTickAccess<T> {}
