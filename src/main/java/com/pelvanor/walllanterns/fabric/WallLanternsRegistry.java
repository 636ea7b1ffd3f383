/*
 * Collects lanterns from entrypoints into WallLanterns.WALL_LANTERNS. Each overload fills in
 * defaults and ends in registerLantern(WallLantern). Entries added after WallLanternsFabric builds
 * its blocks get no wall block.
 */
package com.pelvanor.walllanterns.fabric;

import com.pelvanor.walllanterns.WallLantern;
import com.pelvanor.walllanterns.WallLanternOptions;
import com.pelvanor.walllanterns.WallLanterns;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;

public class WallLanternsRegistry {
    public void registerLantern(Identifier identifier, BlockItem blockItem) {
        // Uses the default options from WallLanternOptions.create().
        registerLantern(WallLanternOptions.create(), identifier, blockItem);
    }

    public void registerLantern(WallLanternOptions options, Identifier identifier, BlockItem blockItem) {
        registerLantern(new WallLantern(options, identifier, blockItem));
    }

    public void registerLantern(WallLantern wallLantern) {
        WallLanterns.WALL_LANTERNS.add(wallLantern);
    }

    /**
     * Behaves exactly like registerLantern(WallLantern).
     */
    public void addLantern(WallLantern wallLantern) {
        this.registerLantern(wallLantern);
    }
}
