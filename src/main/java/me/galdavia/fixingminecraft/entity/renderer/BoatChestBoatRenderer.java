/*
 * Draws a boat carrying an entity of EntityType.f_217016_, reusing BoatWithEntityRenderer's
 * creation and placement and adding its own transforms in renderEntity.
 */
package me.galdavia.fixingminecraft.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a chest boat, turned and scaled down beyond the shared entity placement.
 */
public class BoatChestBoatRenderer extends BoatWithEntityRenderer {

    public BoatChestBoatRenderer(EntityRendererProvider.Context context) {
        super(context, EntityType.f_217016_);
    }

    @Override
    public void m_7392_(@NotNull Boat boat, float yaw, float tickDelta, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int light) {
        super.m_7392_(boat, yaw, tickDelta, poseStack, bufferSource, light);
    }


        /**
         * Runs inside the pose push made by the parent, after preRenderEntity, so these transforms
         * stack on the shared 0.7 scale. That gives 0.7 × 0.7 = 0.49 overall, and the parent's pop
         * discards them.
         */
        @Override
        public void renderEntity(Boat boat, float yaw, float tickDelta, PoseStack poseStack, MultiBufferSource bufferSource, int light, Entity entity) {
            poseStack.m_85841_(0.7f, 0.7f, 0.7f);
            // Turns the entity a further -90 degrees about the same axis the parent uses for its
            // 180 - yaw turn.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-90));
            poseStack.m_85837_(0.0, 0.0, 0.0);

            super.renderEntity(boat, yaw, tickDelta, poseStack, bufferSource, light, entity);
        }


}
