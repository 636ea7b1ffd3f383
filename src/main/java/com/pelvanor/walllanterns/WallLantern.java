/*
 * Groups a wall lantern's options, its identifier and its block item into one record value.
 */
package com.pelvanor.walllanterns;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;

public record WallLantern(WallLanternOptions options, Identifier identifier, BlockItem blockItem) {}
