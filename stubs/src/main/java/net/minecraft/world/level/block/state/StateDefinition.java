// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
  final Map<Map<Property<?>, Comparable<?>>, S> states = new LinkedHashMap<>();
  public S any() { return states.values().iterator().next(); }
  public Collection<S> getPossibleStates() { return states.values(); }

  public static class Builder<O, S> {
    private final O owner;
    private final List<Property<?>> properties = new ArrayList<>();
    public Builder(O owner) { this.owner = owner; }

    public Builder<O, S> add(Property<?>... added) {
      // No checks here; Minecraft rejects duplicate names and properties with fewer than two
      // values.
      properties.addAll(List.of(added));
      return this;
    }

    public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
      // Properties vary in the order added; Minecraft orders them by name.
      List<Map<Property<?>, Comparable<?>>> combinations = List.of(new LinkedHashMap<>());
      for (Property<?> property : properties) {
        List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
        for (Map<Property<?>, Comparable<?>> combination : combinations) {
          for (Comparable<?> value : property.getPossibleValues()) {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(combination);
            values.put(property, value);
            next.add(values);
          }
        }
        combinations = next;
      }
      StateDefinition<O, S> definition = new StateDefinition<>();
      combinations.forEach(values -> definition.states.put(values, factory.apply(owner, values)));
      return definition;
    }
  }
}
