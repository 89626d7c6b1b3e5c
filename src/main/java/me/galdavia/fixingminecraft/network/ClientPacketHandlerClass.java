/*
 * Applies a server-sent animation request to a player on the client, using the player-animation
 * library's modifier layer stored under fixingminecraft:animations. An empty animation name clears
 * that layer. A non-empty name starts the matching registered keyframe animation unless one is
 * already playing.
 */
package me.galdavia.fixingminecraft.network;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class ClientPacketHandlerClass {
    public static void handleAnimationPacket(PlayAnimationPacket packet) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;

        // The entity looked up from packet.player() must be a client player; any other entity, or
        // none, leaves everything unchanged.
        if (level.m_46003_(packet.player()) instanceof AbstractClientPlayer target) {
            ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(target).get(new ResourceLocation("fixingminecraft", "animations"));
            if (animation == null) return;

            // A new animation never interrupts a running one, but an empty name stops the layer
            // whether or not it is running.
            if (animation.isActive() && !packet.animation().isEmpty()) return;
            if (packet.animation().isEmpty()) {
                animation.setAnimation(null);
                return;
            }

            KeyframeAnimation keyframeAnimation = PlayerAnimationRegistry.getAnimation(new ResourceLocation("fixingminecraft", packet.animation()));
            // Names with no registered animation are dropped without touching the layer.
            if (keyframeAnimation == null) return;
            animation.setAnimation(new KeyframeAnimationPlayer(keyframeAnimation));
        }
    }
}
