/*
 * Turns a FurnaceBoatEntity into a power-8 bomb. It explodes when a player interacts with it while
 * f_46443_ is false, or whenever the parent accepts damage. Both paths go through explode.
 */
package me.galdavia.fixingminecraft.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class EndCrystalBoatEntity extends FurnaceBoatEntity {

    public EndCrystalBoatEntity(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    @Override
    @NotNull
    public InteractionResult m_6096_(@NotNull Player player, @NotNull InteractionHand hand) {
        // Any interaction on the server detonates and removes the boat, so
        // normal boat use is never reached there.
        if (!player.m_9236_().f_46443_) {
            explode(player);
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }
        return super.m_6096_(player, hand);
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource damageSource, float damage) {
        // Only damage the parent accepts triggers the blast, and the parent's result is returned
        // unchanged.
        boolean result = super.m_6469_(damageSource, damage);
        if (result) {
            this.explode(damageSource.m_7639_());
        }
        return result;
    }

    private void explode(Entity attacker) {
        // Without an attacker, the explosion gets a null damage source rather than one built from
        // this boat and the attacker.
        DamageSource damageSource = attacker != null ? this.m_269291_().m_269036_(this, attacker) : null;
        this.m_9236_().m_254877_(this, damageSource, null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 8.0F, false,
                Level.ExplosionInteraction.BLOCK);
    }
}
