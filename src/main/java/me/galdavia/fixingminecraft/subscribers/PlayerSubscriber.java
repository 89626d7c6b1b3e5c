/*
 * Sends an animation packet for each server player on the END phase of every fifth player tick, to
 * the player and to clients tracking it: "rod" when the stack from m_21206_ matches
 * ItemRegistry.LIGHTNING_ROD, otherwise an empty name. The packet is skipped while the persistent
 * "eggick_is_puking" flag is set. Separately, damage to a player from a source matching
 * DamageTypes.f_268450_ charges an uncharged LightningRodItem in that same stack and plays a
 * sound.
 */
package me.galdavia.fixingminecraft.subscribers;

import me.galdavia.fixingminecraft.FixingMinecraft;
import me.galdavia.fixingminecraft.item.LightningRodItem;
import me.galdavia.fixingminecraft.network.PlayAnimationPacket;
import me.galdavia.fixingminecraft.registry.ItemRegistry;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "fixingminecraft")
public class PlayerSubscriber {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Returning on START makes the handler run once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Non-server players fall through, so only the server sends packets.
        if (event.player instanceof ServerPlayer player) {
            // Packets go out only every fifth tick of the player, which cuts the send rate.
            if (player.f_19797_ % 5 != 0) {
                return;
            }

            // Another animation is already playing for this player
            CompoundTag playerData = player.getPersistentData();
            // While this persistent flag is true, neither packet below is sent for this player.
            if (playerData.m_128471_("eggick_is_puking")) {
                return;
            }

            // The empty name is sent again on each fifth tick without the rod, so tracking clients
            // receive it repeatedly, not just when the item changes.
            if (player.m_21206_().m_150930_(ItemRegistry.LIGHTNING_ROD.get())) {
                FixingMinecraft.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                        new PlayAnimationPacket(player.m_20148_(), "rod"));
            } else {
                FixingMinecraft.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                        new PlayAnimationPacket(player.m_20148_(), ""));
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof Player player) {
            // Any other damage source returns here before the item is read.
            if (!event.getSource().m_276093_(DamageTypes.f_268450_)) {
                return;
            }

            ItemStack offhandItem = player.m_21206_();
            // The isCharged check means repeated hits on an already charged rod change nothing and
            // play no further sound.
            if (offhandItem.m_41720_() instanceof LightningRodItem && !LightningRodItem.isCharged(offhandItem)) {
                LightningRodItem.setCharged(offhandItem, true);
                // The sound is only played on the server.
                if (!player.m_9236_().f_46443_) {
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_11689_.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            }
        }
    }
}
