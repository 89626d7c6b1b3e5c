// Stand-in for the host's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.entity.vehicle.MinecartChest;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0, 0));
    public static final EntityType<Minecart> f_20469_ = register("minecart", Builder.<Minecart>m_20704_(Minecart::new, MobCategory.MISC).m_20699_(0.98F, 0.7F));
    public static final EntityType<MinecartChest> f_20470_ = register("chest_minecart", Builder.<MinecartChest>m_20704_(MinecartChest::new, MobCategory.MISC).m_20699_(0.98F, 0.7F));
    public static final EntityType<EndCrystal> f_20564_ = register("end_crystal", Builder.<EndCrystal>m_20704_(EndCrystal::new, MobCategory.MISC).m_20699_(2, 2));
    public static final EntityType<EnderDragon> f_20565_ = register("ender_dragon", Builder.<EnderDragon>m_20704_(EnderDragon::new, MobCategory.MONSTER).m_20699_(16, 8));
    public static final EntityType<ChestBoat> f_217016_ = register("chest_boat", Builder.<ChestBoat>m_20704_(ChestBoat::new, MobCategory.MISC).m_20699_(1.375F, 0.5625F));
    public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F));
    public static final EntityType<Pig> f_20510_ = register("pig", Builder.<Pig>m_20704_(Pig::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F));

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(name);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), type);
        return type;
    }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    public float m_20678_() { return width; }

    public float m_20679_() { return height; }

    @Override
    public String toString() { return "EntityType{" + ForgeRegistries.ENTITY_TYPES.getKey(this) + "}"; }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category argument is dropped here, unlike the game's Builder, which keeps it for the
         * built type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Nothing is stored in this stub, whereas the game's Builder keeps the range for the built
         * type's entity tracking.
         */
        public Builder<T> setTrackingRange(int range) { return this; }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height); }
    }
}
