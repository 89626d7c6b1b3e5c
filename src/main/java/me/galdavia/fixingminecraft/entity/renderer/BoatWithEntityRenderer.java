/*
 * Draws a boat and then an entity of a fixed type riding on it. The render override creates that
 * entity once a client level exists and draws the boat through BoatRenderer. It then copies the
 * boat's tick count onto the entity and, inside a pushed pose, calls preRenderEntity for placement
 * and renderEntity for drawing. Subclasses add transforms in either hook, and both hooks share the
 * one pose stack.
 */
package me.galdavia.fixingminecraft.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;

import org.jetbrains.annotations.NotNull;
import org.joml.Quaternionf;

public class BoatWithEntityRenderer extends BoatRenderer {

    private final EntityType<? extends Entity> entityType;
    /**
     * Kept across frames. It is null until a level exists and creation succeeds, and while it is
     * null only the boat is drawn.
     */
    public Entity entity;

    public BoatWithEntityRenderer(EntityRendererProvider.Context context, EntityType<? extends Entity> entity) {
        super(context, false);
        this.entityType = entity;
    }

    @Override
    public void m_7392_(@NotNull Boat boat, float yaw, float tickDelta, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int light) {
        // Creates the displayed entity once a level is available.
        if (entityType != null && Minecraft.m_91087_().f_91073_ != null && (entity == null)) {
            entity = entityType.m_20615_(Minecraft.m_91087_().f_91073_);
        }

        super.m_7392_(boat, yaw, tickDelta, poseStack, bufferSource, light);
        if (entity != null) {
            // The entity takes the boat's tick count rather than its own before each draw.
            entity.f_19797_ = boat.f_19797_;
            poseStack.m_85836_();
            preRenderEntity(boat, yaw, tickDelta, poseStack, bufferSource, light, entity);
            renderEntity(boat, yaw, tickDelta, poseStack, bufferSource, light, entity);
            poseStack.m_85849_();
        }
    }

    public void preRenderEntity(Boat boat, float yaw, float tickDelta, PoseStack poseStack, MultiBufferSource bufferSource, int light, Entity entity) {
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180f - yaw));

        float hurt = boat.m_38385_() - tickDelta;
        // Uses the same tilt arithmetic as BoatWithBlockRenderer.preRenderBlock; only the final
        // scale and offset differ.
        float damage = boat.m_38384_() - tickDelta;
        if (damage < 0f) {
            damage = 0f;
        }

        if (hurt > 0f) {
            float degree = Mth.m_14031_(hurt) * hurt * damage / 10f * boat.m_38386_();
            poseStack.m_252781_(Axis.f_252529_.m_252977_(degree));
        }

        float bubbleAngle = boat.m_38352_(tickDelta);
        if (!Mth.m_14033_(bubbleAngle, 0f)){
            float angle = (float) (bubbleAngle * (Math.PI / 180f));
            poseStack.m_252781_(new Quaternionf().setAngleAxis(angle, 1f, 0f, 1f));
        }

        // Applies a 0.7 scale, then the offset (0, 0.3, 0.8) in scaled units, which is 0.56
        // unscaled along z.
        poseStack.m_85841_(0.7f, 0.7f, 0.7f);
        poseStack.m_252880_(0.0f, 0.3f, 0.8f);

    }

    public void renderEntity(Boat boat, float yaw, float tickDelta, PoseStack poseStack, MultiBufferSource bufferSource, int light, Entity entity) {
        // Looks up this entity's renderer from f_114476_ and draws it with a yaw of 0, leaving the
        // entity's facing to the pose stack.
        f_114476_.m_114382_(entity).m_7392_(entity, 0.0f, tickDelta, poseStack, bufferSource, light);
    }



}
