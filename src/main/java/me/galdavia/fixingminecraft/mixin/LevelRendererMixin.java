/*
 * Replaces the vanilla star-field build with one that also records each star's geometry. The
 * injected handler cancels createStars at its head and calls the custom buffer builder. That
 * builder draws quads from a seeded random source into the Tesselator's BufferBuilder and appends
 * one StarData per kept star to StarRenderer.starDataCache. The finished quads go into a new
 * static VertexBuffer, which replaces the previous one through LevelRendererAccessor, and then
 * OldStarRenderer.rebuild is set to false.
 */
package me.galdavia.fixingminecraft.mixin;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;

import me.galdavia.fixingminecraft.star.StarData;
import me.galdavia.fixingminecraft.star.StarRenderer;
import me.galdavia.fixingminecraft.subscribers.OldStarRenderer;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.util.RandomSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public class LevelRendererMixin {
	/**
	 * Shadowed so that the previous buffer can be closed before the accessor installs its
	 * replacement.
	 */
	@Shadow private VertexBuffer f_109471_;

	@Inject(at = @At("HEAD"), method = "createStars", cancellable = true)
	private void onInitStars(CallbackInfo ci) {
		// Cancelling first means none of the original createStars body runs, so the custom buffer
		// below is the only star geometry built.
		ci.cancel();
		fixingminecraft$createCustomStarBuffer();
	}

	@Unique
	private BufferBuilder.RenderedBuffer fixingminecraft$drawStars(BufferBuilder bufferBuilder) {
		// Every random draw comes from this one constant-seeded source in a fixed order: three
		// direction values and a size for each candidate, plus a rotation value only for kept
		// candidates. Adding, removing or reordering any draw therefore shifts all later stars.
		RandomSource randomSource = RandomSource.m_216335_(10842L);
		bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85814_);

		// 1500 stars in total (0-1499)
		for(int i = 0; i < 1500; ++i) {
			double dirX = randomSource.m_188501_() * 2.0F - 1.0F;
			double dirY = randomSource.m_188501_() * 2.0F - 1.0F;
			double dirZ = randomSource.m_188501_() * 2.0F - 1.0F;
			double starSize = 0.15F + randomSource.m_188501_() * 0.1F;
			double magnitudeSquared = dirX * dirX + dirY * dirY + dirZ * dirZ;

			// If magnitude squared is between 0-1 and bigger than 0.01
			if (magnitudeSquared < 1.0 && magnitudeSquared > 0.01) {
				double normalizationFactor = 1.0 / Math.sqrt(magnitudeSquared);
				dirX *= normalizationFactor;
				dirY *= normalizationFactor;
				dirZ *= normalizationFactor;

				// Place star on a sphere of radius 100
				double starPosX = dirX * 100.0;
				double starPosY = dirY * 100.0;
				double starPosZ = dirZ * 100.0;

				// Pitch and yaw turn the flat quad so it lies perpendicular to the star's
				// direction, and the random self-rotation spins it within that plane.
				double yawAngle = Math.atan2(dirX, dirZ);
				double sinYaw = Math.sin(yawAngle), cosYaw = Math.cos(yawAngle);
				double pitchAngle = Math.atan2(Math.sqrt(dirX * dirX + dirZ * dirZ), dirY);
				double sinPitch = Math.sin(pitchAngle), cosPitch = Math.cos(pitchAngle);
				double selfRotationAngle = randomSource.m_188500_() * Math.PI * 2.0D;
				double sinSelfRotation = Math.sin(selfRotationAngle), cosSelfRotation = Math.cos(selfRotationAngle);

				int starId = StarRenderer.calculateStarId(dirX, dirY, dirZ);
				StarData data = new StarData(starId, true, starPosX, starPosY, starPosZ);

				double[] vertexX = new double[4];
				double[] vertexY = new double[4];
				double[] vertexZ = new double[4];

				for (int j = 0; j < 4; ++j) {
					// j + 1 & 2 parses as (j + 1) & 2. For j = 0..3 this gives the corners
					// (-s,-s), (-s,s), (s,s), (s,-s) with s = starSize, walking the square in
					// order for QUADS mode.
					double localOffsetX = ((j & 2) - 1) * starSize;
					double localOffsetY = ((j + 1 & 2) - 1) * starSize;

					double rotatedSelfX = localOffsetX * cosSelfRotation - localOffsetY * sinSelfRotation;
					double rotatedSelfY = localOffsetY * cosSelfRotation + localOffsetX * sinSelfRotation;

					double rotatedPitchY = rotatedSelfX * sinPitch + 0.0D * cosPitch;
					double rotatedPitchZ = 0.0D * sinPitch - rotatedSelfX * cosPitch;

					double finalOffsetX = rotatedPitchZ * sinYaw - rotatedSelfY * cosYaw;
					double finalOffsetZ = rotatedSelfY * sinYaw + rotatedPitchZ * cosYaw;

					vertexX[j] = starPosX + finalOffsetX;
					vertexY[j] = starPosY + rotatedPitchY;
					vertexZ[j] = starPosZ + finalOffsetZ;

					// The same coordinates go to the buffer and to the arrays stored in StarData,
					// so the cached geometry matches what is drawn.
					bufferBuilder.m_5483_(vertexX[j], vertexY[j], vertexZ[j]).m_5752_();
				}

				data.setVertexX(vertexX);
				data.setVertexY(vertexY);
				data.setVertexZ(vertexZ);

				// Entries are appended to the shared static cache in the same order the quads are
				// written; nothing in this method clears it.
				StarRenderer.starDataCache.add(data);
			}
		}

		return bufferBuilder.m_231175_();
	}

	@Unique
	private void fixingminecraft$createCustomStarBuffer() {
		Tesselator tesselator = Tesselator.m_85913_();
		BufferBuilder bufferBuilder = tesselator.m_85915_();
		RenderSystem.setShader(GameRenderer::m_172808_);
		VertexBuffer tempBuffer = new VertexBuffer(VertexBuffer.Usage.STATIC);
		// All quads are drawn before the new buffer receives them. The old buffer in f_109471_ is
		// closed only after the replacement holds its data, and then the replacement is swapped in
		// through the accessor.
		BufferBuilder.RenderedBuffer renderedBuffer = fixingminecraft$drawStars(bufferBuilder);

		tempBuffer.m_85921_();
		tempBuffer.m_231221_(renderedBuffer);
		VertexBuffer.m_85931_();

		if (f_109471_ != null) {
			f_109471_.close();
		}

		((LevelRendererAccessor) this).setStarBuffer(tempBuffer);
		// Reset only once the new buffer is installed.
		OldStarRenderer.rebuild = false;
	}
}
