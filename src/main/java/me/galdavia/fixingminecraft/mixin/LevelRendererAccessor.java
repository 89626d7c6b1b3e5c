/*
 * Exposes LevelRenderer's private starBuffer field through a generated getter and setter, so other
 * code can read or replace that vertex buffer.
 */
package me.galdavia.fixingminecraft.mixin;

import com.mojang.blaze3d.vertex.VertexBuffer;

import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LevelRenderer.class)
public interface LevelRendererAccessor {

	@Accessor("starBuffer")
	void setStarBuffer(VertexBuffer vertexBuffer);

	@Accessor("starBuffer")
	VertexBuffer getStarBuffer();

}
