/*
 * Contract for "walllanterns" entrypoints; each one receives the registry to add lanterns to.
 */
package com.pelvanor.walllanterns.fabric;

public interface WallLanternsEntrypoint {
    void registerLanterns(WallLanternsRegistry registry);
}
