/*
 * Throws an egg projectile from the held stack. The throw sound plays on both sides. Only the
 * server builds the projectile through createEgg, hands it the held stack, launches it from the
 * player's rotation and adds it to the level. The item is consumed unless the player's f_35937_
 * ability flag is set. Subclasses change only which projectile createEgg returns.
 */
package me.galdavia.fixingminecraft.item;

import me.galdavia.fixingminecraft.entity.ThrownHarderEgg;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Thrown like a vanilla egg, as a ThrownHarderEgg.
 */
public class HarderBoiledEggItem extends Item {
    public HarderBoiledEggItem(Properties properties) {
        super(properties);
    }

    /**
     * Factory hook, reached only on the server; override it to throw a different projectile with
     * the same launch.
     */
    protected ThrowableItemProjectile createEgg(Level level, Player player) {
        return new ThrownHarderEgg(level, player);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The pitch is 0.4 divided by a value between 0.8 and 1.2, which puts it between about
        // 0.33 and 0.5.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11877_, SoundSource.PLAYERS,
                0.5F, 0.4F / (level.f_46441_.m_188501_() * 0.4F + 0.8F));
        if (!level.f_46443_) {
            ThrowableItemProjectile egg = createEgg(level, player);
            egg.m_37446_(stack);
            // Launched from the player's two rotation angles with an offset of 0, speed 1.5 and
            // spread 1.0.
            egg.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(egg);
        }
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
