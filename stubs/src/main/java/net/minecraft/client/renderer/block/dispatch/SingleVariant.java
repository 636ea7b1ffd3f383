// Stand-in for Minecraft.
package net.minecraft.client.renderer.block.dispatch;

public final class SingleVariant {
  public record Unbaked(Variant variant) implements BlockStateModel.Unbaked {}
}
