// Stand-in for Minecraft's BoatRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import harness.Drawing;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatRenderer extends EntityRenderer<Boat> {
    private final boolean hasChest;

    public BoatRenderer(EntityRendererProvider.Context context, boolean hasChest) {
        super(context);
        this.hasChest = hasChest;
    }

    // Records the boat (with its yaw) instead of drawing the model.
    @Override
    public void m_7392_(Boat boat, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        Drawing.record("boat", boat, yaw, pose, OverlayTexture.f_118083_);
        super.m_7392_(boat, yaw, partialTick, pose, buffers, light);
    }

    @Override
    public ResourceLocation m_5478_(Boat boat) {
        // Always the oak texture whatever the boat's type; the game picks the texture by boat
        // type.
        return new ResourceLocation(hasChest ? "textures/entity/chest_boat/oak.png" : "textures/entity/boat/oak.png");
    }
}
