// Stand-in for the host's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(EntityType.f_20532_, level);
    }

    @Override
    public ServerLevel m_9236_() { return (ServerLevel) super.m_9236_(); }
}
