// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;

// Single player: every target reaches the one client.
public class PacketDistributor<T> {
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget();
    }

    public static class PacketTarget {
    }
}
