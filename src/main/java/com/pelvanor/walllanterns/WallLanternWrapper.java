package com.pelvanor.walllanterns;

import com.pelvanor.walllanterns.block.WallLanternBlock;

import java.util.function.Supplier;

/**
 * A lantern's wall block and the options it was built with.
 */
public record WallLanternWrapper(Supplier<? extends WallLanternBlock> wallLanternBlock, WallLanternOptions options) {}
