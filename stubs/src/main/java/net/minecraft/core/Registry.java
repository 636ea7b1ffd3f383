// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.Identifier;

public class Registry<T> {
  private final Map<Identifier, T> byId = new LinkedHashMap<>();
  private final Map<T, Identifier> byValue = new IdentityHashMap<>();

  public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
    // Only duplicate ids throw here; the game also rejects a value registered twice.
    if (registry.byId.containsKey(id)) { throw new IllegalStateException("Duplicate registration: " + id); }
    registry.byId.put(id, value);
    registry.byValue.put(value, id);
    return value;
  }

  public Identifier getKey(T value) { return byValue.get(value); }
  public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)); }
  public T getValue(Identifier id) { return byId.get(id); }
  public Set<Identifier> keySet() { return byId.keySet(); }
}
