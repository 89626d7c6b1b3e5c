/*
 * Tracks egg-sandwich eating on the server and, after three eaten in quick succession, makes the
 * player spew eggs for a while. Finishing an item updates a counter and timestamp in the player's
 * persistent NBT. At the end of each server player tick, the puking flag is read from that same
 * NBT. While the flag is set and its start time is under 15 seconds old, each tick spawns eggs, a
 * particle and a sound, and sends an animation packet; after that the flag is cleared. All times
 * are wall-clock milliseconds, not game ticks.
 */
package me.galdavia.fixingminecraft.subscribers;

import java.util.Random;

import me.galdavia.fixingminecraft.FixingMinecraft;
import me.galdavia.fixingminecraft.network.PlayAnimationPacket;
import me.galdavia.fixingminecraft.registry.ItemRegistry;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "fixingminecraft", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EggIckHandler {

    /**
     * These keys live in the player's persistent data, and both handlers share them, so renaming
     * one breaks state already saved.
     */
    public static final String NBT_BREAD_COUNT = "eggick_bread_count";
    public static final String NBT_LAST_BREAD_TIME = "eggick_last_bread_time";
    public static final String NBT_IS_PUKING = "eggick_is_puking";
    public static final String NBT_PUKING_START_TIME = "eggick_puking_start_time";

    /**
     * A gap of more than 10 s between sandwiches restarts the count, and puking lasts 15 s from
     * its start.
     */
    private static final long BREAD_RESET_TIME_MS = 10000;
    private static final long PUKING_DURATION_MS = 15000;

    private static final Random RAND = new Random();

    @SubscribeEvent
    public static void onFinishUsingItem(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player) {
            Level level = player.m_9236_();
            // Returns on the client side so the NBT is changed only on the server.
            if (level.m_5776_()) return;

            CompoundTag playerData = player.getPersistentData();

            if (event.getItem().m_41720_() == ItemRegistry.EGG_SANDWICH.get()) {
                int breadCount = playerData.m_128451_(NBT_BREAD_COUNT);
                // Missing keys read as 0, so the first sandwich ever sees lastBreadTime 0 and
                // resets the count to 1.
                long lastBreadTime = playerData.m_128454_(NBT_LAST_BREAD_TIME);

                // Sandwiches at t, t+4 s and t+8 s give counts 1, 2, 3 and start puking, while a
                // 12 s gap instead resets the count to 1.
                if (System.currentTimeMillis() - lastBreadTime > BREAD_RESET_TIME_MS) {
                    breadCount = 1;
                } else {
                    breadCount++;
                }

                playerData.m_128405_(NBT_BREAD_COUNT, breadCount);
                playerData.m_128356_(NBT_LAST_BREAD_TIME, System.currentTimeMillis());

                if (breadCount >= 3) {
                    playerData.m_128379_(NBT_IS_PUKING, true);
                    playerData.m_128356_(NBT_PUKING_START_TIME, System.currentTimeMillis());
                    // Resetting to 0 means the next sandwich within 10 s counts as 1 and starts a
                    // new series.
                    playerData.m_128405_(NBT_BREAD_COUNT, 0);
                }
            } else {
                // Any other finished item breaks the streak; the timestamp is left as it was.
                playerData.m_128405_(NBT_BREAD_COUNT, 0);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in a START and an END phase, and handling only END runs the effects
        // once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        // Only server players pass, so the effects and the packet are issued from the server.
        if (event.player instanceof ServerPlayer player) {
            CompoundTag playerData = player.getPersistentData();

            if (!playerData.m_128471_(NBT_IS_PUKING)) return;

            long pukingStartTime = playerData.m_128454_(NBT_PUKING_START_TIME);

            // At a steady 20 ticks per second this runs about 300 times, each tick spawning 5 to
            // 14 eggs.
            if (System.currentTimeMillis() - pukingStartTime < PUKING_DURATION_MS) {
                // In the particle call below, a count of 0 makes the three random offsets act as
                // one particle's motion, scaled by the final 1.0.
                spawnEggs(player.m_9236_(), player);
                ((ServerLevel) player.m_9236_()).m_8767_(ParticleTypes.f_123753_,
                        player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 0,
                        (RAND.nextDouble() - 0.5) * 0.2, (RAND.nextDouble() - 0.5) * 0.2, (RAND.nextDouble() - 0.5) * 0.2, 1.0);
                // With a null player, the sound goes to every nearby listener including this
                // player, and the pitch ranges over 0.8–1.2.
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12321_, player.m_5720_(), 0.5F, 0.8F + RAND.nextFloat() * 0.4F);

                // The packet goes to every client tracking the player and to the player's own
                // client, so all of them play the vomit animation.
                FixingMinecraft.CHANNEL.send(
                        PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                        new PlayAnimationPacket(player.m_20148_(), "vomit")
                );
            } else {
                // Only the flag is cleared; the stale start time is ignored until the flag is set
                // again.
                playerData.m_128379_(NBT_IS_PUKING, false);
            }
        }
    }

    private static void spawnEggs(Level level, Player player) {
        // nextInt(10) yields 0–9, so 5 to 14 eggs are spawned.
        int numEggsToSpawn = 5 + RAND.nextInt(10);

        float yaw = player.m_146908_();
        float pitch = player.m_146909_();
        // 0.017453292 converts degrees to radians; yaw 0 gives sin 0 and cos 1, so the eggs start
        // 0.5 along +Z, 0.2 below eye height.
        double spawnX = player.m_20185_() - Mth.m_14031_(yaw * 0.017453292F) * 0.5;
        double spawnY = player.m_20186_() + player.m_20192_() - 0.2;
        double spawnZ = player.m_20189_() + Mth.m_14089_(yaw * 0.017453292F) * 0.5;

        for (int i = 0; i < numEggsToSpawn; i++) {
            ItemEntity egg = new ItemEntity(level, spawnX, spawnY, spawnZ, new ItemStack(Items.f_42521_));

            float baseVelocity = 0.4F + RAND.nextFloat() * 0.3F;
            float spreadFactor = 0.8F;

            // Velocity is the look direction scaled by 0.4–0.7, plus up to ±0.4 of jitter per
            // axis; at yaw 0 and pitch 0, velZ is 0.4–0.7 before jitter and velX is 0.
            double velX = -Mth.m_14031_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F) * baseVelocity +
                    (RAND.nextDouble() - 0.5) * spreadFactor;
            double velY = -Mth.m_14031_(pitch * 0.017453292F) * baseVelocity +
                    (RAND.nextDouble() - 0.5) * spreadFactor;
            double velZ = Mth.m_14089_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F) * baseVelocity +
                    (RAND.nextDouble() - 0.5) * spreadFactor;

            egg.m_20334_(velX, velY, velZ);

            egg.f_19794_ = true;
            egg.m_32062_();
            // A lifespan of 200 ticks makes an uncollected egg despawn after about 10 seconds.
            egg.lifespan = 200;

            level.m_7967_(egg);
        }
    }
}
