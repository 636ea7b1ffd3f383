/*
 * Registers six ToggleLantern blocks, each with a BlockItem under the same addon id. Four are
 * passed to the wall lantern registry when registerLanterns runs; the other two are left out of
 * it.
 */
package com.pelvanor.walllanterns;

import com.pelvanor.walllanterns.fabric.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The tests' own add-on, started through its fabric.mod.json: each form of the registry gets a
 * lantern, and two more are only in the block tags of the test data.
 */
public class TestAddon implements WallLanternsEntrypoint {
  @Override
  public void registerLanterns(WallLanternsRegistry registry) {
    // Four calls, one per shape the registry accepts: id and item, options first, a WallLantern
    // record, and addLantern.
    registry.registerLantern(id("plain_lantern"), lantern("plain_lantern"));
    registry.registerLantern(WallLanternOptions.create(), id("optioned_lantern"), lantern("optioned_lantern"));
    registry.registerLantern(new WallLantern(WallLanternOptions.create(), id("record_lantern"), lantern("record_lantern")));
    registry.addLantern(new WallLantern(WallLanternOptions.create(), id("added_lantern"), lantern("added_lantern")));
    // Not given to the registry, so using these on a wall takes BlockItemMixin's tag branch and
    // yields the compatibility lantern.
    lantern("toggle_lantern");
    lantern("chain_lantern");
  }

  static Identifier id(String path) {
    return Identifier.fromNamespaceAndPath("addon", path);
  }

  /**
   * Block and item get the same addon id, which matters because BlockItemMixin looks wrappers up
   * by the item's registry key.
   */
  private static BlockItem lantern(String path) {
    // Light 7 in every state, a value the tests read back through the compatibility lantern.
    Block block = Registry.register(BuiltInRegistries.BLOCK, id(path), new ToggleLantern(BlockBehaviour.Properties.of()
        .setId(ResourceKey.create(Registries.BLOCK, id(path))).lightLevel(state -> 7)));
    return Registry.register(BuiltInRegistries.ITEM, id(path), new BlockItem(block, new Item.Properties()));
  }

  /**
   * Using it, with or without an item, turns its HANGING over.
   */
  private static class ToggleLantern extends LanternBlock {
    ToggleLantern(BlockBehaviour.Properties properties) {
      super(properties);
    }

    /**
     * Forwarding to useWithoutItem makes holding any item, even another lantern, toggle the block
     * instead of placing.
     */
    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
      return useWithoutItem(state, level, pos, player, hitResult);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
      level.setBlock(pos, state.setValue(HANGING, !state.getValue(HANGING)), Block.UPDATE_ALL);
      return InteractionResult.SUCCESS;
    }
  }
}
