/*
 * Draws a boat carrying an entity of EntityType.f_20564_. It sets fields on that entity each frame
 * before the shared draw and shrinks it further in renderEntity.
 */
package me.galdavia.fixingminecraft.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.vehicle.Boat;

import org.jetbrains.annotations.NotNull;

/**
 * Shows an end crystal at 0.8 of the shared 0.7 scale, 0.56 overall.
 */
public class EndCrystalBoatRenderer extends BoatWithEntityRenderer {
    public EndCrystalBoatRenderer(EntityRendererProvider.Context context) {
        super(context, EntityType.f_20564_);
    }

    @Override
    public void m_7392_(@NotNull Boat boat, float yaw, float tickDelta, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int light) {

        // Syncs the crystal's animation time with the boat and hides its base.
        if (entity instanceof EndCrystal endCrystal) {
            endCrystal.f_31032_ = boat.f_19797_;
            endCrystal.m_31056_(false);
        }

        super.m_7392_(boat, yaw, tickDelta, poseStack, bufferSource, light);
    }


    @Override
    public void renderEntity(Boat boat, float yaw, float tickDelta, PoseStack poseStack, MultiBufferSource bufferSource, int light, Entity entity) {
        // Applied after preRenderEntity's offset, so it shrinks the entity around its placed
        // origin without moving it.
        poseStack.m_85841_(0.8f, 0.8f, 0.8f);
        super.renderEntity(boat, yaw, tickDelta, poseStack, bufferSource, light, entity);
    }


}
