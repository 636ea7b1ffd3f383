/*
 * Keeps wall lanterns in insertion order, lets callers check whether an identifier is already
 * present, and visits each entry in that order.
 */
package com.pelvanor.walllanterns;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.resources.Identifier;

public class WallLanternList {
    // List of all wall lanterns
    private final List<WallLantern> list = new ArrayList<>();

    public boolean hasLantern(Identifier identifier) {
        // Scans every entry with equals on identifiers, so it returns false when the list is
        // empty.
        return this.list.stream().anyMatch(lantern -> lantern.identifier().equals(identifier));
    }

    public void add(WallLantern wallLantern) {
        // Appends without checking identifiers, so callers call hasLantern first to avoid
        // duplicates.
        this.list.add(wallLantern);
    }

    public void forEach(Consumer<WallLantern> wallLanternConsumer) {
        this.list.forEach(wallLanternConsumer);
    }
}
