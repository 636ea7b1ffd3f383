// Stand-in for Minecraft.
package net.minecraft.client.renderer.block.dispatch;

public interface BlockStateModel {
  interface Unbaked {}

  interface UnbakedRoot {}
}
