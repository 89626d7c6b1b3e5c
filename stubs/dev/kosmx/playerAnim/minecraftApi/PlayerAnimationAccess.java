// Stand-in for playerAnimator's PlayerAnimationAccess.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationAccess {
    private static final Map<AbstractClientPlayer, PlayerAssociatedAnimationData> DATA = new WeakHashMap<>();

    // Made on first use per player, with one layer from each registered factory.
    public static PlayerAssociatedAnimationData getPlayerAssociatedData(AbstractClientPlayer player) {
        return DATA.computeIfAbsent(player, p -> {
            PlayerAssociatedAnimationData data = new PlayerAssociatedAnimationData();
            for (PlayerAnimationFactory.FactoryHolder.Entry e : PlayerAnimationFactory.ANIMATION_DATA_FACTORY.factories) {
                IAnimation layer = e.factory().invoke(p);
                if (layer != null && e.id() != null) data.layers.put(e.id(), layer);
            }
            return data;
        });
    }

    public static class PlayerAssociatedAnimationData {
        final Map<ResourceLocation, IAnimation> layers = new HashMap<>();

        public IAnimation get(ResourceLocation id) {
            return layers.get(id);
        }
    }
}
