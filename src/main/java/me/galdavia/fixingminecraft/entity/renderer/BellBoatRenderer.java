package me.galdavia.fixingminecraft.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BellBlockEntity;
import net.minecraft.world.level.block.state.properties.BellAttachType;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a bell fixed to NORTH, FLOOR and unpowered; placement comes from
 * BoatWithBlockRenderer.
 */
public class BellBoatRenderer extends BoatWithBlockRenderer {

    public int ticks = 0;
    private int previousTick = 0;

    public BellBoatRenderer(EntityRendererProvider.Context context) {
        super(context, Blocks.f_50680_.m_49966_()
                .m_61124_(BellBlock.f_49679_, Direction.NORTH)
                .m_61124_(BellBlock.f_49680_, BellAttachType.FLOOR)
                .m_61124_(BellBlock.f_49681_, false));
    }

    @Override
    public void m_7392_(@NotNull Boat boat, float yaw, float tickDelta, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int light) {
        if (blockEntity instanceof BellBlockEntity bellBlockEntity) {
            // Forced to NORTH on every frame, matching the facing given to the block state in the
            // constructor.
            bellBlockEntity.f_58815_ = Direction.NORTH;


            // Shakes the bell while either paddle is moving.
            bellBlockEntity.f_58814_ = boat.m_38313_(0) || boat.m_38313_(1);

            // Counts once per change of the boat's tick count, so several frames within one tick add only
            // one.
            if (boat.f_19797_ != previousTick) {
                previousTick = boat.f_19797_;
                ticks++;
            }
            // Wraps after 50, so the bell's ring ticks stay within 0..50: the step from 50 to 51 resets it to
            // 0.
            if (ticks > 50) {
                ticks = 0;
            }
            bellBlockEntity.f_58813_ = ticks;
        }

        super.m_7392_(boat, yaw, tickDelta, poseStack, bufferSource, light);
    }

}
