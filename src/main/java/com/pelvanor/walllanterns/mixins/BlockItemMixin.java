package com.pelvanor.walllanterns.mixins;

import com.pelvanor.walllanterns.WallLanternWrapper;
import com.pelvanor.walllanterns.WallLanterns;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A lantern used on the side of a block is placed as its wall lantern. The rest of the game's
 * placing (setBlock, setPlacedBy, using up the item) then runs as for any block.
 */
@Mixin(BlockItem.class)
public abstract class BlockItemMixin {
    @Shadow
    public abstract Block getBlock();

    @Shadow
    protected abstract boolean canPlace(BlockPlaceContext context, BlockState state);

    @Inject(method = "getPlacementState", at = @At("HEAD"), cancellable = true)
    private void walllanterns$getWallPlacementState(BlockPlaceContext context, CallbackInfoReturnable<BlockState> cir) {
        // Top and bottom faces keep the ordinary placement.
        if (!context.getClickedFace().getAxis().isHorizontal()) {
            return;
        }
        WallLanternWrapper wrapper = WallLanterns.LANTERN_WRAPPERS.get(BuiltInRegistries.ITEM.getKey((Item) (Object) this));
        BlockState lantern = this.getBlock().defaultBlockState();
        BlockState wallState = null;
        if (wrapper != null) {
            wallState = wrapper.wallLanternBlock().get().getStateForPlacement(context);
        } else if (lantern.is(WallLanterns.WALL_LANTERN_COMPATIBLE)) {
            // The compatibility lantern takes on this lantern in its setPlacedBy.
            wallState = WallLanterns.COMPATIBILITY_WALL_LANTERN.get().getStateForPlacement(context)
                    .setValue(LanternBlock.HANGING, lantern.is(WallLanterns.HANGING_LANTERN));
        }
        if (wallState != null) {
            cir.setReturnValue(this.canPlace(context, wallState) ? wallState : null);
        }
    }
}
