// Stand-in for Minecraft.
package net.minecraft.client.renderer.block.dispatch;

import java.util.List;

public final class MultiPartModel {
  public record Unbaked(List<BlockStateModel.Unbaked> parts) implements BlockStateModel.UnbakedRoot {}
}
