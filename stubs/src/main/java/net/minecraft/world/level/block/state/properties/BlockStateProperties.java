// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
  public static final EnumProperty<Direction> HORIZONTAL_FACING = EnumProperty.create("facing", List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));
  public static final BooleanProperty HANGING = BooleanProperty.create("hanging");
}
