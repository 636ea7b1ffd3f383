// Stand-in for Minecraft.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.world.level.storage.*;

/**
 * The game's CompoundTag is not itself a ValueInput or ValueOutput.
 */
public class CompoundTag implements ValueInput, ValueOutput {
  private final Map<String, String> values = new HashMap<>();
  public boolean contains(String key) { return values.containsKey(key); }

  @Override
  public <T> void store(String key, Codec<T> codec, T value) { values.put(key, codec.encode(value)); }

  @Override
  public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable(values.get(key)).map(codec::decode); }
}
