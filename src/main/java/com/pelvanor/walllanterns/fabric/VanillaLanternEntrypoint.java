/*
 * Entrypoint that passes the registry to WallLanterns.addVanillaLanterns so it can add its
 * lanterns.
 */
package com.pelvanor.walllanterns.fabric;

import com.pelvanor.walllanterns.WallLanterns;

public class VanillaLanternEntrypoint implements WallLanternsEntrypoint {
    @Override
    public void registerLanterns(WallLanternsRegistry registry) {
        WallLanterns.addVanillaLanterns(registry);
    }
}
