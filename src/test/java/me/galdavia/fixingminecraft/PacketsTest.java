/*
 * Sends PlayAnimationPacket and GiveItemPacket over the mod's channel in a running game and checks
 * what each one does. Animation packets drive the local player's animation layer, which layer and
 * playing read back right after a send or after some ticks. Give packets carry stacks to the
 * server player's inventory, and anything that doesn't fit is dropped.
 */
package me.galdavia.fixingminecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import me.galdavia.fixingminecraft.item.LightningRodItem;
import me.galdavia.fixingminecraft.network.GiveItemPacket;
import me.galdavia.fixingminecraft.network.PlayAnimationPacket;
import me.galdavia.fixingminecraft.registry.ItemRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class PacketsTest extends GameTest {
    @SuppressWarnings("unchecked")
    private ModifierLayer<IAnimation> layer() {
        // The layer belongs to the local client player, while the packets are sent for the server
        // player.
        return (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(game.localPlayer)
                .get(new ResourceLocation("fixingminecraft", "animations"));
    }

    private String playing() {
        // Returns null both when nothing is playing and when the layer holds something other than
        // a keyframe player.
        return layer().getAnimation() instanceof KeyframeAnimationPlayer player ? player.getData().name : null;
    }

    @Test
    void holdingTheRodInTheOffHandPlaysTheRodAnimationUntilLetGo() {
        hold(InteractionHand.OFF_HAND, ItemRegistry.LIGHTNING_ROD.get(), 1);
        // The rod animation should start on the fifth tick of holding and not before, and end
        // within five ticks of emptying the off hand.
        game.tick(4);
        assertNull(playing());
        game.tick();
        assertEquals("rod", playing());
        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        game.tick(5);
        assertNull(playing());
        // An unknown animation name starts nothing.
        FixingMinecraft.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), new PlayAnimationPacket(player.m_20148_(), "unknown"));
        assertNull(playing());
    }

    @Test
    void aRunningAnimationIsNotReplacedByAnotherName() {
        FixingMinecraft.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), new PlayAnimationPacket(player.m_20148_(), "vomit"));
        // This is sent while vomit is still running, so vomit stays.
        FixingMinecraft.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), new PlayAnimationPacket(player.m_20148_(), "rod"));
        assertEquals("vomit", playing());
    }

    @Test
    void givenItemsCrossToTheServerPlayerWithTheirTag() {
        ItemStack rod = new ItemStack(ItemRegistry.LIGHTNING_ROD.get(), 2);
        LightningRodItem.setCharged(rod, true);
        FixingMinecraft.CHANNEL.sendToServer(new GiveItemPacket(new ItemStack(Items.f_42686_, 64)));
        FixingMinecraft.CHANNEL.sendToServer(new GiveItemPacket(rod));
        // Two packets fill inventory slots 0 and 1 in order, and the rod's charged state survives
        // the trip.
        ItemStack stars = player.m_150109_().m_8020_(0), rods = player.m_150109_().m_8020_(1);
        assertTrue(stars.m_150930_(Items.f_42686_));
        assertEquals(64, stars.m_41613_());
        assertEquals(2, rods.m_41613_());
        assertTrue(LightningRodItem.isCharged(rods));
    }

    @Test
    void whatDoesNotFitIsDroppedAtTheFeet() {
        // All 36 main slots are filled with full stacks, so none of the 3 given items fit.
        for (int slot = 0; slot < 36; slot++) player.m_150109_().m_6836_(slot, new ItemStack(Items.f_41905_, 64));
        FixingMinecraft.CHANNEL.sendToServer(new GiveItemPacket(new ItemStack(Items.f_42686_, 3)));
        var dropped = level.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(1));
        // The leftover becomes one dropped entity of 3 within 1 block of the player.
        assertEquals(1, dropped.size());
        assertEquals(3, dropped.get(0).m_32055_().m_41613_());
        assertFalse(dropped.get(0).m_32055_().m_41619_());
    }
}
