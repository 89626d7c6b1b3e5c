/*
 * Draws a FireChargeEntity as the item from entity.m_7846_(), scaled by the entity's explosion
 * power. The item is turned by f_114476_.m_253208_() and a 180 degree turn about Axis.f_252436_,
 * and is drawn only once the entity's tick count reaches 2.
 */
package me.galdavia.fixingminecraft.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import me.galdavia.fixingminecraft.entity.FireChargeEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemDisplayContext;

import org.jetbrains.annotations.NotNull;

public class FireChargeRenderer extends EntityRenderer<FireChargeEntity> {
    private static final float MIN_CAMERA_DISTANCE_SQUARED = 3.5f * 3.5f;
    private final ItemRenderer itemRenderer;
    /**
     * Overwritten from the entity at the start of every render call, so between calls it holds
     * only the last drawn charge's value.
     */
    private float scale = 1.0f;

    public FireChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        itemRenderer = context.m_174025_();

    }

    @Override
    public void m_7392_(FireChargeEntity entity, float entityYaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        // For example, an explosion power of 2 draws the item at twice its size on every axis, and
        // 0 draws it at zero size.
        scale = entity.getExplosionPower();
        // Nothing is drawn while the charge is under 2 ticks old, including super's part, which is called only
        // inside this branch.
        if (entity.f_19797_ >= 2) {
            poseStack.m_85836_();
            poseStack.m_85841_(scale, scale, scale);
            poseStack.m_252781_(this.f_114476_.m_253208_());
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            // Draws in the GROUND display context with no overlay, passing the entity's level and
            // entity.m_19879_() as the last two arguments.
            itemRenderer.m_269128_(entity.m_7846_(), ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, bufferSource, entity.m_9236_(), entity.m_19879_());
            poseStack.m_85849_();
            // Runs after the pop, so super sees none of the scale or turns above.
            super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
        }
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull FireChargeEntity entity) {
        return InventoryMenu.f_39692_;
    }


}
