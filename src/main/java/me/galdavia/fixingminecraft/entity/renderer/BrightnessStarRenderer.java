/*
 * Draws a BrightnessStarEntity as a flat four-pointed star, sized and tinted from the entity's
 * size, twinkle and brightness values. The render override pushes a pose, turns and scales it, and
 * picks a colour. renderStarShape then writes the star as a fan of quads into one buffer before
 * the pose is popped.
 */
package me.galdavia.fixingminecraft.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import me.galdavia.fixingminecraft.entity.BrightnessStarEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class BrightnessStarRenderer extends EntityRenderer<BrightnessStarEntity> {

    public BrightnessStarRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(BrightnessStarEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

        float size = entity.getSize();
        float twinkle = entity.getTwinkle();
        // For example, size 2 and twinkle 0.5 give 2 × 0.5 × 0.3 = 0.3. A twinkle of 0 shrinks the
        // star to nothing and also sets its alpha to 0.
        float scale = size * twinkle * 0.3F;
        poseStack.m_85841_(scale, scale, scale);

        float brightness = entity.getBrightness();
        // Gives a warm tint: brightness 1 yields (1, 0.9, 0.7), and brightness 0 yields black.
        float r = brightness;
        float g = brightness * 0.9f;
        float b = brightness * 0.7f;
        float a = twinkle;

        // Builds a new location each frame for the same texture path that m_5478_ returns, with 0
        // for both float arguments.
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110436_(new ResourceLocation("textures/entity/end_crystal/end_crystal_beam.png"), 0.0F, 0.0F));
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();

        renderStarShape(vertexConsumer, matrix4f, matrix3f, r, g, b, a, packedLight);

        poseStack.m_85849_();
        // Called after the pop, so super sees none of the star's turns or scaling.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    private void renderStarShape(VertexConsumer consumer, Matrix4f matrix4f, Matrix3f matrix3f, float r, float g, float b, float a, int packedLight) {
        // Eight x,y pairs alternate outer tips at distance 1 on the axes with inner corners at
        // (±0.3, ±0.3), walking from the top tip (0, 1) toward -x.
        float[] points = new float[] {
                0.0F, 1.0F,
                -0.3F, 0.3F,
                -1.0F, 0.0F,
                -0.3F, -0.3F,
                0.0F, -1.0F,
                0.3F, -0.3F,
                1.0F, 0.0F,
                0.3F, 0.3F
        };

        // The entity buffer takes quads. Each pass emits one of centre, tip i, the inner corner and
        // the next tip, which splits into the two triangles of the fan: 4 quads, 16 vertices.
        for (int i = 0; i < points.length; i += 4) {
            // The centre vertex sits at the origin with UV (0.5, 0.5) and full alpha a. Like every
            // edge vertex, it has a normal of (0, 0, 1).
            consumer.m_252986_(matrix4f, 0.0F, 0.0F, 0.0F)
                    .m_85950_(r, g, b, a)
                    .m_7421_(0.5F, 0.5F)
                    .m_86008_(0)
                    .m_85969_(packedLight)
                    .m_252939_(matrix3f, 0.0F, 0.0F, 1.0F)
                    .m_5752_();

            // Edge vertices use 0.7 of the centre alpha; UVs map -1..1 onto 0..1, so tip (1, 0)
            // samples (1, 0.5). The last tip wraps back to the first: (12 + 4) % 16 = 0, closing
            // the fan.
            for (int k = i; k <= i + 4; k += 2) {
                // With 16 floats, k runs over i, i + 2 and i + 4, picking tip, corner and next
                // tip. Only k = 16 on the last pass needs the modulo.
                int index = k % points.length;
                consumer.m_252986_(matrix4f, points[index], points[index+1], 0.0F)
                        .m_85950_(r, g, b, a * 0.7F)
                        .m_7421_(0.5F + points[index] * 0.5F, 0.5F + points[index+1] * 0.5F)
                        .m_86008_(0)
                        .m_85969_(packedLight)
                        .m_252939_(matrix3f, 0.0F, 0.0F, 1.0F)
                        .m_5752_();
            }
        }
    }

    @Override
    public ResourceLocation m_5478_(BrightnessStarEntity entity) {
        return new ResourceLocation("textures/entity/end_crystal/end_crystal_beam.png");
    }
}
