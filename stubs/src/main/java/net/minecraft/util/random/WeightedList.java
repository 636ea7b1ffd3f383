// Stand-in for Minecraft.
package net.minecraft.util.random;

public interface WeightedList<E> {}
