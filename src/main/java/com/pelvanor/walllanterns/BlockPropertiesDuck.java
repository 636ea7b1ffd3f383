/*
 * Declares one method that swaps a block properties object's loot table key and returns the
 * properties.
 */
package com.pelvanor.walllanterns;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.storage.loot.LootTable;

public interface BlockPropertiesDuck {
    BlockBehaviour.Properties walllanterns$overrideLootTable(ResourceKey<LootTable> lootTable);
}
