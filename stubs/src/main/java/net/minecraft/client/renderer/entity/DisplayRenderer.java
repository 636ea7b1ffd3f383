// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

public class DisplayRenderer {
  public static final Object BLOCK_DISPLAY_CONTEXT = "block_display";
}
