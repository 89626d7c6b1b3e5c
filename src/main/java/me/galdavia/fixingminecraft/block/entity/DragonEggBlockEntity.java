/*
 * Runs server-side only. It counts the ticks in which lava sits next to the egg, spawns smoke and
 * lava particles every 5 counted ticks and plays a sound every 20. At 1200 counted ticks it swaps
 * the block for the boiled dragon egg. The counter is only ever incremented, never reset, so time
 * in lava adds up across separate periods of contact.
 */
package me.galdavia.fixingminecraft.block.entity;

import me.galdavia.fixingminecraft.registry.BlockEntityRegistry;
import me.galdavia.fixingminecraft.registry.BlockRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DragonEggBlockEntity extends BlockEntity {
    private int ticksInLava = 0;

    public DragonEggBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(BlockEntityRegistry.DRAGON_EGG_ENTITY.get(), blockPos, blockState);
    }

    public void tick(Level level, BlockPos blockPos, BlockState blockState) {
        // Client levels fall through with no effect, so the counter only moves on the server.
        if (level instanceof ServerLevel serverLevel) {
            // Any one of four neighbouring positions holding fluid in the tag marks the egg as in
            // lava. The egg's own position is not checked.
            boolean inLava = level.m_6425_(blockPos.m_122012_()).m_205070_(FluidTags.f_13132_);
            if (level.m_6425_(blockPos.m_122019_()).m_205070_(FluidTags.f_13132_))
                inLava = true;
            if (level.m_6425_(blockPos.m_122029_()).m_205070_(FluidTags.f_13132_))
                inLava = true;
            if (level.m_6425_(blockPos.m_122024_()).m_205070_(FluidTags.f_13132_))
                inLava = true;
            if (inLava) {
                ticksInLava++;
                // Fires at counts 5, 10, 15 and so on. The origin sits at the block's horizontal
                // centre and just above its base.
                if (ticksInLava % 5 == 0) {
                    double x = blockPos.m_123341_() + 0.5;
                    double y = blockPos.m_123342_() + 0.1;
                    double z = blockPos.m_123343_() + 0.5;
                    int particleCount = 10; // Adjust this to increase the number of particles
                    double spread = 0.50; // Adjust this to change the spread of the particles
                    double speed = 0.05; // Adjust this to change the speed of the particles

                    serverLevel.m_8767_(ParticleTypes.f_123762_, x, y, z, particleCount, spread, spread, spread, speed); // smoke
                    serverLevel.m_8767_(ParticleTypes.f_123772_, x, y, z, particleCount, spread, spread, spread, speed);
                    serverLevel.m_8767_(ParticleTypes.f_123756_, x, y, z, particleCount / 2, spread, spread, spread,
                            speed * 0.5); // lava
                }
                if (ticksInLava % 20 == 0) {
                    // Pitch is 0.8 plus a random float below 0.4, so it falls between 0.8 and just
                    // under 1.2.
                    level.m_6263_(null, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5, SoundEvents.f_11914_, SoundSource.BLOCKS, 0.5F, 0.8F + level.f_46441_.m_188501_() * 0.4F);
                    System.out.println("Tick: " + ticksInLava);
                }
                // An equality test makes the replacement happen on exactly one tick. At 20 ticks
                // per second this is a minute of counted lava contact.
                if (ticksInLava == 1200) {
                    level.m_46597_(blockPos, BlockRegistry.BOILED_DRAGON_EGG.get().m_49966_());
                }
            }
        }
    }
}
