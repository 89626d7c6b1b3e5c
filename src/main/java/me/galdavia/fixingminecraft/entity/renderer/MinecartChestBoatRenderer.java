/*
 * Pairs EntityType.f_20470_ with BoatWithEntityRenderer. The parent creates the entity once a
 * client level exists, copies the boat's tick count onto it, and draws it after the boat in the
 * shared 0.7-scale placement.
 */
package me.galdavia.fixingminecraft.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a chest minecart; both overrides only delegate, so placement matches
 * BoatWithEntityRenderer.
 */
public class MinecartChestBoatRenderer extends BoatWithEntityRenderer {

    public MinecartChestBoatRenderer(EntityRendererProvider.Context context) {
        super(context, EntityType.f_20470_);
    }

    /**
     * A transform added here before the super call would also move the boat, since the pose is not
     * pushed yet. Per-entity transforms belong in renderEntity, which runs inside the parent's
     * pushed pose.
     */
    @Override
    public void m_7392_(@NotNull Boat boat, float yaw, float tickDelta, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int light) {
        super.m_7392_(boat, yaw, tickDelta, poseStack, bufferSource, light);
    }

    @Override
    public void renderEntity(Boat boat, float yaw, float tickDelta, PoseStack poseStack, MultiBufferSource bufferSource, int light, Entity entity) {
        super.renderEntity(boat, yaw, tickDelta, poseStack, bufferSource, light, entity);
    }

}
