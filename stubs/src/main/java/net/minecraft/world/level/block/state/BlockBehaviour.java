// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.function.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
  protected final Properties properties;
  protected final ResourceKey<LootTable> drops;

  protected BlockBehaviour(Properties properties) {
    this.properties = properties;
    this.drops = properties.effectiveDrops();
  }

  public final ResourceKey<LootTable> getLootTable() { return drops; }

  protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
    return InteractionResult.TRY_WITH_EMPTY_HAND;
  }

  protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
    return InteractionResult.PASS;
  }

  protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }

  /** The loot table <ns>:blocks/<path> drops the item <ns>:<path>, when there is one. */
  protected List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
    // Minecraft rolls the real loot table; here counts, conditions and tools play no part.
    Identifier item = Identifier.fromNamespaceAndPath(drops.identifier().getNamespace(), drops.identifier().getPath().replaceFirst("^blocks/", ""));
    return BuiltInRegistries.ITEM.getOptional(item).map(found -> List.of(new ItemStack(found))).orElse(List.of());
  }

  protected void onExplosionHit(BlockState state, ServerLevel level, BlockPos pos, Explosion explosion, BiConsumer<ItemStack, BlockPos> onHit) {
    // The explosion is ignored; Minecraft also checks its block interaction and whether the block
    // drops from explosions.
    if (!state.isAir()) {
      state.getDrops(new LootParams.Builder(level)).forEach(stack -> onHit.accept(stack, pos));
      level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }
  }

  /**
   * Always false here; Minecraft returns whether the properties enabled random ticks.
   */
  protected boolean isRandomlyTicking(BlockState state) { return false; }
  protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

  public static class Properties {
    private ResourceKey<Block> id;
    private ResourceKey<LootTable> drops;
    ToIntFunction<BlockState> lightEmission = state -> 0;
    public static Properties of() { return new Properties(); }
    /**
     * Copies only light emission; Minecraft copies the other settings too.
     */
    public static Properties ofFullCopy(BlockBehaviour block) { return new Properties().lightLevel(block.properties.lightEmission); }

    public Properties setId(ResourceKey<Block> id) {
      this.id = id;
      return this;
    }

    public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
      this.lightEmission = lightEmission;
      return this;
    }

    ResourceKey<LootTable> effectiveDrops() {
      return drops != null ? drops : ResourceKey.create(Registries.LOOT_TABLE, id.identifier().withPrefix("blocks/"));
    }
  }
}
