// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.Codec;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
  /** Writes a state as its block id and values, and reads back the same shared instance. */
  public static final Codec<BlockState> CODEC = new Codec<>() {
    // Writes one string of id then values; Minecraft's codec writes separate Name and Properties
    // fields.
    @Override
    public String encode(BlockState state) { return BuiltInRegistries.BLOCK.getKey(state.owner) + state.values.toString(); }

    @Override
    public BlockState decode(String text) {
      int brace = text.indexOf('{');
      BlockState state = BuiltInRegistries.BLOCK.getValue(Identifier.parse(text.substring(0, brace))).defaultBlockState();
      for (String pair : text.substring(brace + 1, text.length() - 1).split(", ")) {
        for (Property<?> property : state.values.keySet()) {
          if (pair.startsWith(property.getName() + "=")) {
            state = state.withText(property, pair.substring(property.getName().length() + 1));
          }
        }
      }
      return state;
    }
  };
  private final Block owner;
  private final Map<Property<?>, Comparable<?>> values;

  public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
    this.owner = owner;
    this.values = values;
  }

  public Block getBlock() { return owner; }
  public boolean is(Block block) { return owner == block; }
  public boolean is(TagKey<Block> tag) { return tag.values().contains(BuiltInRegistries.BLOCK.getKey(owner)); }
  /**
   * Only Blocks.AIR counts; Minecraft also treats cave and void air as air.
   */
  public boolean isAir() { return owner == Blocks.AIR; }
  public Collection<Property<?>> getProperties() { return values.keySet(); }
  public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> Optional<T> getOptionalValue(Property<T> property) { return Optional.ofNullable((T) values.get(property)); }

  public <T extends Comparable<T>> T getValue(Property<T> property) {
    return getOptionalValue(property).orElseThrow(() -> new IllegalArgumentException("No property " + property + " in " + this));
  }

  public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
    if (!hasProperty(property) || !property.getPossibleValues().contains(value)) {
      throw new IllegalArgumentException("Cannot set " + property + " to " + value + " on " + this);
    }
    Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
    changed.put(property, value);
    return owner.getStateDefinition().states.get(changed);
  }

  private <T extends Comparable<T>> BlockState withText(Property<T> property, String text) {
    for (T value : property.getPossibleValues()) {
      if (value.toString().equals(text)) { return setValue(property, value); }
    }
    throw new IllegalArgumentException(text);
  }

  public int getLightEmission() { return owner.properties.lightEmission.applyAsInt(this); }
  public boolean isRandomlyTicking() { return owner.isRandomlyTicking(this); }
  public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { owner.randomTick(this, level, pos, random); }

  public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
    return owner.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
  }

  public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
    return owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
  }

  public void onExplosionHit(ServerLevel level, BlockPos pos, Explosion explosion, BiConsumer<ItemStack, BlockPos> onHit) {
    owner.onExplosionHit(this, level, pos, explosion, onHit);
  }

  public List<ItemStack> getDrops(LootParams.Builder builder) { return owner.getDrops(this, builder); }

  @Override
  public String toString() { return CODEC.encode(this); }
}
