// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.TickRateManager;
import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.clock.ClockManager;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragonPart;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.RecipeAccess;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.redstone.*;
import net.minecraft.world.level.saveddata.maps.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.ticks.LevelTickAccess;

public class Level implements LevelAccessor {
  public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("dimension")), Identifier.withDefaultNamespace("overworld"));

  /** The items dropped in this level, in order. */
  public final List<ItemStack> drops = new ArrayList<>();
  protected final WritableLevelData levelData;
  protected final NeighborUpdater neighborUpdater;
  private final ResourceKey<Level> dimension;
  private final RegistryAccess registryAccess;
  private final Holder<DimensionType> dimensionType;
  private final boolean isClientSide;
  private final boolean isDebug;
  private final BiomeManager biomeManager;
  private final ChunkSource chunkSource = new ChunkSource();

  protected Level(WritableLevelData levelData, ResourceKey<Level> dimension, RegistryAccess registryAccess, Holder<DimensionType> dimensionType,
      boolean isClientSide, boolean isDebug, long biomeZoomSeed, int maxChainedNeighborUpdates) {
    this.levelData = levelData;
    this.dimension = dimension;
    this.registryAccess = registryAccess;
    this.dimensionType = dimensionType;
    this.isClientSide = isClientSide;
    this.isDebug = isDebug;
    this.biomeManager = new BiomeManager(biomeZoomSeed);
    this.neighborUpdater = new CollectingNeighborUpdater(maxChainedNeighborUpdates);
  }

  public ResourceKey<Level> dimension() { return dimension; }
  public RegistryAccess registryAccess() { return registryAccess; }
  public Holder<DimensionType> dimensionTypeRegistration() { return dimensionType; }
  public boolean isClientSide() { return isClientSide; }
  public boolean isDebug() { return isDebug; }
  public BiomeManager getBiomeManager() { return biomeManager; }
  public ChunkSource getChunkSource() { return chunkSource; }

  @Override
  public BlockState getBlockState(BlockPos pos) { return getChunkSource().getBlockState(pos); }

  @Override
  public BlockEntity getBlockEntity(BlockPos pos) { return getChunkSource().getBlockEntity(pos); }

  public boolean setBlock(BlockPos pos, BlockState state, @Block.UpdateFlags int updateFlags) { return setBlock(pos, state, updateFlags, 512); }

  public boolean setBlock(BlockPos pos, BlockState state, @Block.UpdateFlags int updateFlags, int limit) {
    BlockState old = getBlockState(pos);
    if (old == state) { return false; }
    // Only the stored state changes; the game also runs onPlace and neighbour and shape updates as
    // updateFlags ask, with limit bounding the recursive shape updates.
    getChunkSource().setBlockState(pos, state, this);
    sendBlockUpdated(pos, old, state, updateFlags);
    return true;
  }

  public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
  /**
   * Always air, ignoring isMoving; the game places the block of the fluid left behind, such as
   * water, and adds a moving flag.
   */
  public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }
  public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, @Block.UpdateFlags int updateFlags) {}
  /**
   * Sound calls do nothing here; the game plays the sound to nearby players.
   */
  public void playSeededSound(Entity entity, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch, long seed) {}
  public void playSeededSound(Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, long seed) {}
  public void playSeededSound(Entity entity, Entity target, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch, long seed) {}
  /**
   * These give null here, where the game returns its working managers and data.
   */
  public ClockManager clockManager() { return null; }
  public FuelValues fuelValues() { return null; }
  public EnvironmentAttributeSystem environmentAttributes() { return null; }
  public PotionBrewing potionBrewing() { return null; }
  public RecipeAccess recipeAccess() { return null; }
  public LevelData.RespawnData getRespawnData() { return null; }
  public void setRespawnData(LevelData.RespawnData respawnData) {}
  /**
   * Does nothing; the game's explode breaks blocks and hurts entities.
   */
  public void explode(Entity entity, DamageSource damageSource, ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire,
      ExplosionInteraction interaction, ParticleOptions smallParticle, ParticleOptions largeParticle, WeightedList<ExplosionParticleInfo> particles, Holder<SoundEvent> sound) {}
  public Collection<EnderDragonPart> dragonParts() { return List.of(); }
  public String gatherChunkSourceStats() { return ""; }
  public Entity getEntity(int id) { return null; }
  public TickRateManager tickRateManager() { return null; }
  public MapItemSavedData getMapData(MapId mapId) { return null; }
  public void destroyBlockProgress(int breakerId, BlockPos pos, int progress) {}
  public Scoreboard getScoreboard() { return null; }
  protected LevelEntityGetter<Entity> getEntities() { return null; }
  public Holder<Biome> getUncachedNoiseBiome(int x, int y, int z) { return null; }
  public int getSeaLevel() { return 63; }
  public FeatureFlagSet enabledFeatures() { return null; }
  /**
   * Level and game events are dropped here; the game sends or dispatches them.
   */
  public void levelEvent(Entity entity, int type, BlockPos pos, int data) {}
  public void gameEvent(Holder<GameEvent> event, Vec3 pos, GameEvent.Context context) {}
  public List<? extends Player> players() { return List.of(); }
  public WorldBorder getWorldBorder() { return null; }
  public LevelTickAccess<Block> getBlockTicks() { return null; }
  public LevelTickAccess<Fluid> getFluidTicks() { return null; }
  public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT, TRIGGER }
}
