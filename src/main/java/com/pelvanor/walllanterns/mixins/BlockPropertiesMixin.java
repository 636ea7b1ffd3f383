/*
 * Merges the interface method into the game's block properties class, writing the given key
 * straight into its private drops field.
 */
package com.pelvanor.walllanterns.mixins;

import com.pelvanor.walllanterns.BlockPropertiesDuck;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BlockBehaviour.Properties.class)
public class BlockPropertiesMixin implements BlockPropertiesDuck {

    @Shadow private ResourceKey<LootTable> drops;

    @Override
    public BlockBehaviour.Properties walllanterns$overrideLootTable(ResourceKey<LootTable> lootTable) {
        this.drops = lootTable;
        // The cast through Object is needed because the compiler sees the mixin type; at runtime
        // this is the Properties instance, so builder calls can chain.
        return (BlockBehaviour.Properties) (Object) this;
    }
}
