// Stand-in for the host's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    ResourceKey<DamageType> f_268450_ = key("lightning_bolt");
    ResourceKey<DamageType> f_268468_ = key("on_fire");
    ResourceKey<DamageType> f_268631_ = key("in_fire");
    ResourceKey<DamageType> f_268565_ = key("explosion");
    ResourceKey<DamageType> f_268556_ = key("thrown");
    ResourceKey<DamageType> f_268671_ = key("fireball");
    ResourceKey<DamageType> f_268433_ = key("generic");

    private static ResourceKey<DamageType> key(String name) {
        return new ResourceKey<>(new ResourceLocation("damage_type"), new ResourceLocation(name));
    }
}
