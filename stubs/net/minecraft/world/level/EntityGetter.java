// Stand-in for the host's EntityGetter.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    <T extends Entity> List<T> m_45976_(Class<T> type, AABB box);

    Player m_46003_(UUID id);
}
