/*
 * Wraps a real level so that code can be run against it without changing one chosen block right
 * away. Writes to any other position, and nearly every other query or side effect (sounds, ticks,
 * entities, chunks, explosions), go straight to the backing level. The caller builds the wrapper
 * around a level and position and runs the code against it. It then calls getNewBlockState to see
 * whether a write to the watched spot was held back, and applyModifications to replay that write
 * on the backing level.
 */
package com.pelvanor.walllanterns;

import com.pelvanor.walllanterns.mixins.BiomeManagerAccessor;
import com.pelvanor.walllanterns.mixins.CollectingNeighborUpdaterAccessor;
import com.pelvanor.walllanterns.mixins.LevelAccessor;

import java.util.Collection;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ExplosionParticleInfo;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.TickRateManager;
import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.clock.ClockManager;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragonPart;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.RecipeAccess;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.FuelValues;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.ticks.LevelTickAccess;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

// Delegates to a backing level, but holds back block changes at the watched position until applied.
public class ProtectedBlockLevel extends Level {

    /**
     * Every delegated call goes here, and it is the target that applyModifications replays the
     * held write onto.
     */
    private final Level backingLevel;
    private final BlockPos watchedBlockPos;
    /**
     * Null until something writes to the watched position; each later write there replaces it, so
     * only the latest one is kept and replayed.
     */
    private @Nullable SetBlock lastSetBlockCall;

    public ProtectedBlockLevel(Level level, BlockPos watchedBlockPos) {
        // The superclass needs the backing level's writable level data, biome zoom seed and
        // neighbor-update chain limit, which are read through mixin accessors because Level does
        // not expose them publicly.
        super(((LevelAccessor)level).walllanterns$getWritableLevelData(),
                level.dimension(),
                level.registryAccess(),
                level.dimensionTypeRegistration(),
                level.isClientSide(),
                level.isDebug(),
                ((BiomeManagerAccessor)level.getBiomeManager()).walllanterns$getBiomeZoomSeed(),
                ((CollectingNeighborUpdaterAccessor)((LevelAccessor)level).walllanterns$getNeighborUpdater()).walllanterns$getMaxChainedNeighborUpdate());
        this.backingLevel = level;
        this.watchedBlockPos = watchedBlockPos;
    }

    @Override
    public boolean setBlock(@NonNull BlockPos pos, @NonNull BlockState blockState, @Block.UpdateFlags int updateFlags, int limit) {
        // Position equality is by coordinates, so any BlockPos with the watched x, y and z is held
        // back, whatever object the caller passes.
        if (pos.equals(watchedBlockPos)) {
            // Record the change instead of applying it
            lastSetBlockCall = new SetBlock(pos, blockState, updateFlags, limit);
            // False tells the caller the world did not change, which is true for the backing level
            // at this point.
            return false;
        } else {
            return backingLevel.setBlock(pos, blockState, updateFlags, limit);
        }
    }

    @Override
    public boolean setBlock(@NonNull BlockPos pos, @NonNull BlockState blockState, @Block.UpdateFlags int updateFlags) {
        if (pos.equals(watchedBlockPos)) {
            // A null limit marks this three-argument overload, so SetBlock.apply later replays the
            // write through the same overload.
            lastSetBlockCall = new SetBlock(pos, blockState, updateFlags, null);
            return false;
        } else {
            return backingLevel.setBlock(pos, blockState, updateFlags);
        }
    }

    /**
     * Null means there is nothing to apply: either no write reached the watched position, or the
     * recorded state is the same object the backing level already holds there (reference
     * comparison). For example, if a lantern state is re-set onto itself, the result is null.
     */
    public @Nullable BlockState getNewBlockState() {
        return lastSetBlockCall == null ?
                null :
                (lastSetBlockCall.blockState == backingLevel.getBlockState(watchedBlockPos)) ?
                        null :
                        lastSetBlockCall.blockState;
    }

    /**
     * Replays the held write and returns the backing level's own setBlock result, or false if
     * nothing was recorded. The record is not cleared, so a second call replays the same write
     * again.
     */
    public boolean applyModifications() {
        if (lastSetBlockCall != null) {
            return lastSetBlockCall.apply(backingLevel);
        } else {
            return false;
        }
    }

    /**
     * Captures the arguments of one held setBlock call; limit is null when the call used the
     * overload without a limit.
     */
    private record SetBlock(@NonNull BlockPos pos, @NonNull BlockState blockState, @Block.UpdateFlags int updateFlags, @Nullable Integer limit) {
        private boolean apply(Level level) {
            if (limit == null) {
                return level.setBlock(pos, blockState, updateFlags);
            } else {
                return level.setBlock(pos, blockState, updateFlags, limit);
            }
        }
    }


    /**
     * Block update notifications reach the backing level's listeners directly, even for the
     * watched position.
     */
    @Override
    public void sendBlockUpdated(@NonNull BlockPos blockPos, @NonNull BlockState blockState, @NonNull BlockState newState, @Block.UpdateFlags int updateFlags) {
        backingLevel.sendBlockUpdated(blockPos, blockState, newState, updateFlags);
    }

    @Override
    public void playSeededSound(@Nullable Entity entity, double x, double y, double z, @NonNull Holder<SoundEvent> holder, @NonNull SoundSource soundSource, float volume, float pitch, long seed) {
        backingLevel.playSeededSound(entity, x, y, z, holder, soundSource, volume, pitch, seed);
    }

    @Override
    public void playSeededSound(@Nullable Entity entity, double x, double y, double z, SoundEvent sound, SoundSource soundSource, float volume, float pitch, long seed) {
        super.playSeededSound(entity, x, y, z, sound, soundSource, volume, pitch, seed);
    }

    @Override
    public void playSeededSound(@Nullable Entity entity, @NonNull Entity targetEntity, @NonNull Holder<SoundEvent> holder, @NonNull SoundSource soundSource, float volume, float pitch, long seed) {
        backingLevel.playSeededSound(entity, targetEntity, holder, soundSource, volume, pitch, seed);
    }

    @Override
    public @NonNull ClockManager clockManager() {
        return backingLevel.clockManager();
    }

    @Override
    public @NonNull FuelValues fuelValues() {
        return backingLevel.fuelValues();
    }

    @Override
    public @NonNull EnvironmentAttributeSystem environmentAttributes() {
        return backingLevel.environmentAttributes();
    }

    @Override
    public @NonNull PotionBrewing potionBrewing() {
        return backingLevel.potionBrewing();
    }

    @Override
    public @NonNull RecipeAccess recipeAccess() {
        return backingLevel.recipeAccess();
    }

    @Override
    public LevelData.@NonNull RespawnData getRespawnData() {
        return backingLevel.getRespawnData();
    }

    @Override
    public void setRespawnData(LevelData.@NonNull RespawnData respawnData) {
        backingLevel.setRespawnData(respawnData);
    }

    /**
     * The explosion runs in the backing level, so blocks it breaks, including the watched one,
     * change immediately and are not held back.
     */
    @Override
    public void explode(@Nullable Entity entity, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator explosionDamageCalculator, double x, double y, double z, float radius, boolean spawnFire, Level.@NonNull ExplosionInteraction explosionInteraction, @NonNull ParticleOptions smallParticle, @NonNull ParticleOptions largeParticle, @NonNull WeightedList<ExplosionParticleInfo> particleInfos, @NonNull Holder<SoundEvent> explosionSound) {
        backingLevel.explode(entity, damageSource, explosionDamageCalculator, x, y, z, radius, spawnFire, explosionInteraction, smallParticle, largeParticle, particleInfos, explosionSound);
    }

    @Override
    public Collection<EnderDragonPart> dragonParts() {
        return backingLevel.dragonParts();
    }

    @Override
    public @NonNull String gatherChunkSourceStats() {
        return backingLevel.gatherChunkSourceStats();
    }

    @Override
    public @Nullable Entity getEntity(int id) {
        return backingLevel.getEntity(id);
    }

    @Override
    public @NonNull TickRateManager tickRateManager() {
        return backingLevel.tickRateManager();
    }

    @Override
    public @Nullable MapItemSavedData getMapData(@NonNull MapId mapId) {
        return backingLevel.getMapData(mapId);
    }


    @Override
    public void destroyBlockProgress(int breakerId, @NonNull BlockPos blockPos, int progress) {
        backingLevel.destroyBlockProgress(breakerId, blockPos, progress);
    }

    @Override
    public @NonNull Scoreboard getScoreboard() {
        return backingLevel.getScoreboard();
    }

    /**
     * The entities come from the backing level through the mixin accessor, so entity lookups that
     * Level inherits see the real world's entities.
     */
    protected @NonNull LevelEntityGetter<Entity> getEntities() {
        return ((LevelAccessor) backingLevel).walllanterns$getEntities();
    }

    @Override
    public @NonNull Holder<Biome> getUncachedNoiseBiome(int quartX, int quartY, int quartZ) {
        return backingLevel.getUncachedNoiseBiome(quartX, quartY, quartZ);
    }

    @Override
    public int getSeaLevel() {
        return backingLevel.getSeaLevel();
    }

    @Override
    public @NonNull FeatureFlagSet enabledFeatures() {
        return backingLevel.enabledFeatures();
    }

    /**
     * Chunk lookups come from the backing level, so reading the watched position still shows its
     * old state after a write there has been held back.
     */
    @Override
    public @NonNull ChunkSource getChunkSource() {
        return backingLevel.getChunkSource();
    }

    @Override
    public void levelEvent(@Nullable Entity entity, int type, @NonNull BlockPos blockPos, int data) {
        backingLevel.levelEvent(entity, type, blockPos, data);
    }

    @Override
    public void gameEvent(@NonNull Holder<GameEvent> holder, @NonNull Vec3 vec3, GameEvent.@NonNull Context context) {
        backingLevel.gameEvent(holder, vec3, context);
    }

    @Override
    public @NonNull List<? extends Player> players() {
        return backingLevel.players();
    }

    @Override
    public @NonNull WorldBorder getWorldBorder() {
        return backingLevel.getWorldBorder();
    }

    /**
     * Block and fluid ticks scheduled through the wrapper land in the backing level's tick queues.
     */
    @Override
    public @NonNull LevelTickAccess<Block> getBlockTicks() {
        return backingLevel.getBlockTicks();
    }

    @Override
    public @NonNull LevelTickAccess<Fluid> getFluidTicks() {
        return backingLevel.getFluidTicks();
    }
}
