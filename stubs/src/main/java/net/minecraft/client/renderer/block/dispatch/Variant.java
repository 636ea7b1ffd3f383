// Stand-in for Minecraft.
package net.minecraft.client.renderer.block.dispatch;

import com.mojang.math.Quadrant;

import net.minecraft.resources.Identifier;

public record Variant(Identifier modelLocation, Quadrant yRot) {
  public Variant(Identifier modelLocation) { this(modelLocation, Quadrant.R0); }
  public Variant withYRot(Quadrant yRot) { return new Variant(modelLocation, yRot); }
}
