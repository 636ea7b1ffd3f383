/*
 * Drives the booted mod through the game's own calls: items used on faces of the block at WALL,
 * destroyBlock, explosions, random ticks, save and load, and rendering. Each test method gets a
 * fresh instance, so its ServerLevel, player and level.drops never carry over. States are compared
 * with assertSame, since the game keeps one state object per block and property values.
 */
package com.pelvanor.walllanterns;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quadrant;
import com.pelvanor.walllanterns.block.*;

import java.util.List;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.client.renderer.block.dispatch.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;

/**
 * The mod started as the loader starts it: entrypoints from fabric.mod.json, mixins applied.
 */
class WallLanternsTest {
  /**
   * The block items are used on; wall lanterns end up on its four side neighbours, and NORTH is
   * the one most tests read.
   */
  static final BlockPos WALL = new BlockPos(0, 64, 0);
  static final BlockPos NORTH = WALL.relative(Direction.NORTH);
  final ServerLevel level = new ServerLevel();
  final ServerPlayer player = new ServerPlayer(level);

  /**
   * Booting runs the mod's entrypoints, so it must finish before any registry lookup below; JUnit
   * runs it once for the whole class.
   */
  @BeforeAll
  static void start() {
    Main.boot();
  }

  /**
   * Maps a lantern path such as copper_lantern to the block registered under WallLanterns.wallId
   * for it.
   */
  static Block wall(String path) {
    return BuiltInRegistries.BLOCK.getValue(WallLanterns.wallId(path));
  }

  /**
   * Builds the expected placed state; because states are shared per block and value, assertSame
   * can compare it with what the level holds.
   */
  static BlockState facing(String path, Direction facing) {
    return wall(path).defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, facing);
  }

  static Item addon(String path) {
    return BuiltInRegistries.ITEM.getValue(TestAddon.id(path));
  }

  /** A player uses the item on the given face of the wall block; gives what stands beside that face. */
  BlockState use(Item item, Direction face) {
    // The hit names WALL and the given face, which BlockItemMixin reads through getClickedFace to
    // choose wall placement.
    new ItemStack(item).useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, new ItemStack(item), new BlockHitResult(new Vec3(0, 64, 0), face, WALL, false)));
    return level.getBlockState(WALL.relative(face));
  }

  List<Item> drops() {
    return level.drops.stream().map(ItemStack::getItem).toList();
  }

  @Test
  void startRegistersTheCompatibilityLanternAndTenWallLanterns() {
    assertInstanceOf(CompatibilityWallLantern.class, BuiltInRegistries.BLOCK.getValue(WallLanterns.COMPAT_LANTERN_ID));
    assertSame(WallLanterns.LANTERN_ENTITY_TYPE.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(WallLanterns.COMPAT_LANTERN_ID));
    // Ten paths: the two plain lanterns and the copper lantern in four ages, unwaxed and waxed.
    // Each wrapper, keyed by the lantern item's id, must hold the very block registered under the
    // wall id.
    for (String path : List.of("lantern", "soul_lantern", "copper_lantern", "exposed_copper_lantern", "weathered_copper_lantern", "oxidized_copper_lantern",
        "waxed_copper_lantern", "waxed_exposed_copper_lantern", "waxed_weathered_copper_lantern", "waxed_oxidized_copper_lantern")) {
      assertSame(wall(path), WallLanterns.LANTERN_WRAPPERS.get(Identifier.withDefaultNamespace(path)).wallLanternBlock().get());
    }
  }

  @Test
  void addOnLanternsGetWallBlocksThroughEachFormOfTheRegistry() {
    // Each of these ids went through a different registration call in TestAddon; each must be
    // known to the registry and place its own wall block on a west face.
    for (String path : List.of("plain_lantern", "optioned_lantern", "record_lantern", "added_lantern")) {
      assertTrue(WallLanterns.WALL_LANTERNS.hasLantern(TestAddon.id(path)));
      assertSame(wall(path), use(addon(path), Direction.WEST).getBlock());
      level.removeBlock(WALL.relative(Direction.WEST), false);
    }
    // toggle_lantern was only registered as block and item, so the registry must not know it.
    assertFalse(WallLanterns.WALL_LANTERNS.hasLantern(TestAddon.id("toggle_lantern")));
  }

  @Test
  void lanternsUsedOnAWallSideBecomeWallLanternsFacingOut() {
    assertSame(facing("lantern", Direction.SOUTH), use(Items.LANTERN, Direction.SOUTH));
    assertSame(facing("copper_lantern", Direction.EAST), use(Items.COPPER_LANTERN.weathering().unaffected(), Direction.EAST));
    // An up face is not horizontal, so BlockItemMixin leaves it to the ordinary lantern placement,
    // which gives the default state here.
    assertSame(Blocks.LANTERN.defaultBlockState(), use(Items.LANTERN, Direction.UP));
  }

  @Test
  void aTaggedLanternIsPlacedAsTheCompatibilityLanternThatMimicsIt() {
    // toggle_lantern has no wrapper, so BlockItemMixin takes its tag branch and places the
    // compatibility lantern.
    BlockState placed = use(addon("toggle_lantern"), Direction.NORTH);
    assertInstanceOf(CompatibilityWallLantern.class, placed.getBlock());
    // 7 is ToggleLantern's light level, so the wall block must take its light from the lantern it
    // mimics.
    assertEquals(7, placed.getLightEmission());
    // HANGING is set from the hanging_lantern tag, and toggle_lantern is not in it.
    assertFalse(placed.getValue(LanternBlock.HANGING));
    assertSame(BuiltInRegistries.BLOCK.getValue(TestAddon.id("toggle_lantern")).defaultBlockState(), ((CompatibilityLanternEntity) level.getBlockEntity(NORTH)).getMimickedLanternState());
    // The chain lantern is in #walllanterns:hanging_lantern too.
    assertTrue(use(addon("chain_lantern"), Direction.SOUTH).getValue(LanternBlock.HANGING));
  }

  @Test
  void brokenWallLanternsDropTheLanternTheyCameFrom() {
    use(Items.LANTERN, Direction.SOUTH);
    use(Items.COPPER_LANTERN.waxed().exposed(), Direction.NORTH);
    player.gameMode.destroyBlock(WALL.relative(Direction.SOUTH));
    player.gameMode.destroyBlock(NORTH);
    assertEquals(List.of(Items.LANTERN, Items.COPPER_LANTERN.waxed().exposed()), drops());
  }

  @Test
  void copperWallLanternsAgeAndOnlyTheUnwaxedOnesTick() {
    use(Items.COPPER_LANTERN.weathering().unaffected(), Direction.NORTH);
    // Random ticks repeat until the block leaves the unaged stage, capped at 1000 so a lantern
    // that never ages fails the assert instead of looping forever.
    for (int tick = 0; tick < 1000 && level.getBlockState(NORTH).is(wall("copper_lantern")); tick++) {
      level.tickRandomly();
    }
    assertSame(facing("exposed_copper_lantern", Direction.NORTH), level.getBlockState(NORTH));
    // Oxidized has no next stage and waxed lanterns do not age, so neither should take random
    // ticks.
    assertFalse(wall("oxidized_copper_lantern").defaultBlockState().isRandomlyTicking());
    assertFalse(wall("waxed_copper_lantern").defaultBlockState().isRandomlyTicking());
    // The empty string is the unaged stage, so the first pair checked is copper_lantern and
    // waxed_copper_lantern.
    for (String stage : List.of("", "exposed_", "weathered_", "oxidized_")) {
      assertSame(wall("waxed_" + stage + "copper_lantern"), HoneycombItem.WAXABLES.get(wall(stage + "copper_lantern")));
    }
  }

  @Test
  void theCompatibilityLanternActsOnItsMimickedStateAndDropsIt() {
    BlockState placed = use(addon("toggle_lantern"), Direction.NORTH);
    CompatibilityLanternEntity entity = (CompatibilityLanternEntity) level.getBlockEntity(NORTH);
    BlockHitResult hit = new BlockHitResult(new Vec3(0, 64, -1), Direction.NORTH, NORTH, false);
    // Each use flips HANGING on the mimicked state, not on the wall block, whose state object
    // stays the same.
    placed.useWithoutItem(level, player, hit);
    assertTrue(entity.getMimickedLanternState().getValue(LanternBlock.HANGING));
    // Holding a lantern still counts as using the block, since ToggleLantern forwards useItemOn to
    // useWithoutItem.
    placed.useItemOn(new ItemStack(Items.LANTERN), level, player, InteractionHand.MAIN_HAND, hit);
    assertFalse(entity.getMimickedLanternState().getValue(LanternBlock.HANGING));
    assertSame(placed, level.getBlockState(NORTH));

    // One drop comes from breaking by hand and one from the explosion, both the mimicked lantern's
    // item rather than the wall block.
    player.gameMode.destroyBlock(NORTH);
    use(addon("toggle_lantern"), Direction.NORTH);
    new Explosion(level, NORTH, 1).explode();
    assertEquals(List.of(addon("toggle_lantern"), addon("toggle_lantern")), drops());
    assertTrue(level.getBlockState(NORTH).isAir());
    // An entity with no mimicked state still lets the explosion remove the lantern.
    level.setBlockAndUpdate(NORTH, WallLanterns.COMPATIBILITY_WALL_LANTERN.get().defaultBlockState());
    new Explosion(level, NORTH, 1).explode();
    assertTrue(level.getBlockState(NORTH).isAir());
  }

  @Test
  void theMimickedStateIsSavedLoadedAndSentToClients() {
    BlockState placed = use(addon("chain_lantern"), Direction.NORTH);
    CompatibilityLanternEntity entity = (CompatibilityLanternEntity) level.getBlockEntity(NORTH);
    CompatibilityLanternEntity loaded = new CompatibilityLanternEntity(NORTH, placed);
    loaded.loadWithComponents(entity.saveWithoutMetadata(RegistryAccess.EMPTY));
    assertSame(entity.getMimickedLanternState(), loaded.getMimickedLanternState());
    // After an empty tag is loaded, the getter gives the plain lantern's default state, as the
    // assert below checks.
    loaded.loadWithComponents(new CompoundTag());
    // A null state and one of its own kind are ignored.
    loaded.setMimickedLanternState(null);
    loaded.setMimickedLanternState(placed);
    assertSame(Blocks.LANTERN.defaultBlockState(), loaded.getMimickedLanternState());
    loaded.loadWithComponents(((ClientboundBlockEntityDataPacket) entity.getUpdatePacket()).getTag());
    assertSame(entity.getMimickedLanternState(), loaded.getMimickedLanternState());
  }

  @Test
  void protectedBlockLevelHoldsBackWritesAtTheWatchedPosition() {
    BlockState lantern = Blocks.LANTERN.defaultBlockState();
    BlockState soulLantern = Blocks.SOUL_LANTERN.defaultBlockState();
    level.setBlockAndUpdate(WALL, lantern);
    ProtectedBlockLevel protectedLevel = new ProtectedBlockLevel(level, WALL);
    assertNull(protectedLevel.getNewBlockState());
    // A write at WALL returns false and is held instead of applied.
    assertFalse(protectedLevel.setBlock(WALL, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL));
    // The four-argument form is held the same way, and replaces the air held just before.
    assertFalse(protectedLevel.setBlock(WALL, soulLantern, Block.UPDATE_ALL, 512));
    assertTrue(protectedLevel.setBlock(NORTH, lantern, Block.UPDATE_ALL));
    assertSame(lantern, level.getBlockState(NORTH));
    // Reads at WALL still give the level's own state, not the held one.
    assertSame(lantern, protectedLevel.getBlockState(WALL));
    assertSame(soulLantern, protectedLevel.getNewBlockState());
    assertTrue(protectedLevel.applyModifications());
    assertSame(soulLantern, level.getBlockState(WALL));
    // The held state now stands there, so it is no longer new.
    assertNull(protectedLevel.getNewBlockState());
  }

  @Test
  @SuppressWarnings("unchecked")
  void theRendererDrawsTheMimickedLanternAndItsCracks() {
    BlockState placed = use(addon("toggle_lantern"), Direction.NORTH);
    CompatibilityLanternEntity entity = (CompatibilityLanternEntity) level.getBlockEntity(NORTH);
    // The renderer is found the way the game finds it, by block entity type, then created with a
    // context; the cast is unchecked.
    var renderer = ((BlockEntityRendererProvider<CompatibilityLanternEntity, CompatibilityLanternState>) BlockEntityRenderers.PROVIDERS
        .get(WallLanterns.LANTERN_ENTITY_TYPE.get())).create(new BlockEntityRendererProvider.Context(new BlockModelResolver()));
    SubmitNodeCollector collector = new SubmitNodeCollector();
    for (CompatibilityLanternEntity drawn : List.of(entity, new CompatibilityLanternEntity(NORTH, placed))) {
      CompatibilityLanternState state = renderer.createRenderState();
      // Only the level's entity gets a crumbling overlay, at progress 3; the fresh one has no
      // mimicked state.
      renderer.extractRenderState(drawn, state, 0, new Vec3(0, 0, 0), drawn == entity ? new ModelFeatureRenderer.CrumblingOverlay(3) : null);
      renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
    }
    List<BlockStateModelPart> mimicked = List.of(new BlockStateModelPart(entity.getMimickedLanternState()));
    // Expected in order: the mimicked model, its cracks at progress 3, then the fresh entity's
    // model, which falls back to the plain lantern; both models get the same light value.
    assertEquals(List.of("model " + mimicked + " light 15728880", "breaking " + mimicked + " progress 3",
        "model " + List.of(new BlockStateModelPart(Blocks.LANTERN.defaultBlockState())) + " light 15728880"), collector.submitted);
  }

  @Test
  void wallLanternModelsAreTheHolderTurnedToTheFacingPlusTheLantern() {
    // Copper lanterns use a copper holder model instead of the default holder in
    // WallLanternOptions.
    Identifier holder = Identifier.fromNamespaceAndPath("walllanterns", "block/copper_wall_lantern_holder");
    SingleVariant.Unbaked lantern = new SingleVariant.Unbaked(new Variant(Identifier.withDefaultNamespace("block/copper_lantern")));
    assertEquals(new MultiPartModel.Unbaked(List.of(new SingleVariant.Unbaked(new Variant(holder)), lantern)), ModelLoadingPlugin.MODELS.get(facing("copper_lantern", Direction.NORTH)));
    // East turns only the holder, by a quarter turn; the lantern part is the same unturned variant
    // in both.
    assertEquals(new MultiPartModel.Unbaked(List.of(new SingleVariant.Unbaked(new Variant(holder, Quadrant.R90)), lantern)), ModelLoadingPlugin.MODELS.get(facing("copper_lantern", Direction.EAST)));
    assertEquals(ChunkSectionLayer.CUTOUT, BlockRenderLayerMap.LAYERS.get(wall("copper_lantern")));
    // The compatibility lantern's model is its holder alone.
    assertEquals(new MultiPartModel.Unbaked(List.of(new SingleVariant.Unbaked(new Variant(Identifier.fromNamespaceAndPath("walllanterns", "block/wall_lantern_holder"))))),
        ModelLoadingPlugin.MODELS.get(BuiltInRegistries.BLOCK.getValue(WallLanterns.COMPAT_LANTERN_ID).defaultBlockState()));
  }
}
