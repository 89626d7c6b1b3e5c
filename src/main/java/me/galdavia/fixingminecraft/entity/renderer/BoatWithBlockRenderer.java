/*
 * Draws a boat and then a block state riding on it, plus that block's block entity when the block
 * can make one. Each frame the render override first ensures the block entity and sets its level,
 * then draws the boat through BoatRenderer. Inside a pushed pose it then calls preRenderBlock for
 * placement and renderBlock for drawing. Both hooks share one pose stack, so a subclass's
 * transforms in the first carry into the second.
 */
package me.galdavia.fixingminecraft.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.joml.Quaternionf;

public class BoatWithBlockRenderer extends BoatRenderer {
    protected final BlockRenderDispatcher blockRender;
    public final BlockState blockState;
    /**
     * Holds one block entity per renderer instance, kept across frames. It stays null when the
     * block is not an EntityBlock.
     */
    public BlockEntity blockEntity;


        public BoatWithBlockRenderer(EntityRendererProvider.Context context, BlockState blockState) {
        super(context, false);
        this.blockRender = context.m_234597_();
        this.blockState = blockState;

    }

    @Override
    public void m_7392_(@NotNull Boat boat, float yaw, float tickDelta, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int light) {
        // A null result leaves the field null, so creation is retried on later frames. The
        // position passed is boat.m_20097_() as read on the frame of creation.
        if (blockEntity == null && blockState.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(boat.m_20097_(), blockState);
            if (blockEntity != null) {
                this.blockEntity = blockEntity;
            }
        }
        // Runs every frame, so the block entity always takes the current client level, even
        // after that changes.
        if (blockEntity != null) {
            blockEntity.m_142339_(Minecraft.m_91087_().f_91073_);
        }

        super.m_7392_(boat, yaw, tickDelta, poseStack, bufferSource, light);
        // This push and the pop below keep the block's turns, scale and offset from reaching
        // anything drawn after this call.
        poseStack.m_85836_();
        preRenderBlock(boat, yaw, tickDelta, poseStack, bufferSource, light, blockState);
        renderBlock(boat, yaw, tickDelta, poseStack, bufferSource, light, blockState);
        poseStack.m_85849_();
    }

    public void preRenderBlock(Boat boat, float yaw, float tickDelta, PoseStack poseStack, MultiBufferSource bufferSource, int light, BlockState blockState) {
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180f - yaw));

        // Both values are reduced by tickDelta, and damage is clamped at 0, so once damage reaches
        // 0 the tilt degree is 0 even while hurt is still positive.
        float hurt = boat.m_38385_() - tickDelta;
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
                // Converts degrees to radians: a bubbleAngle of 45 gives about 0.785.
                float angle = (float) (bubbleAngle * (Math.PI / 180f));
                poseStack.m_252781_(new Quaternionf().setAngleAxis(angle, 1f, 0f, 1f));
        }

        // Scale comes before the offset, so the offset (-0.5, 0.3, 0.17) is measured in
        // 0.75-scaled units.
        poseStack.m_85841_(0.75f, 0.75f, 0.75f);
        poseStack.m_252880_(-0.5f, 0.3f, 0.17f);
    }

    /**
     * Draws the block model first, then the block entity's own renderer over it. When the lookup
     * yields no renderer, only the model shows.
     */
    public void renderBlock(Boat boat, float yaw, float tickDelta, PoseStack poseStack, MultiBufferSource bufferSource, int light, BlockState blockState) {
        blockRender.m_110912_(blockState, poseStack, bufferSource, light, OverlayTexture.f_118083_);
        if (blockEntity != null) {
            BlockEntityRenderer<BlockEntity> blockEntityRenderer = Minecraft.m_91087_().m_167982_().m_112265_(blockEntity);
            if (blockEntityRenderer != null) {
                blockEntityRenderer.m_6922_(blockEntity, tickDelta, poseStack, bufferSource, light, OverlayTexture.f_118083_);
            }
        }
    }



}
