// Stand-in for the host's Boat.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A boat: riders, paddles (set as a rider's input would), and the wobble of being hit. */
public class Boat extends Entity {
    private final boolean[] paddles = new boolean[2];
    private int hurtTime;
    private int hurtDir = 1;
    private float damage;

    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    public void m_38339_(boolean left, boolean right) {
        paddles[0] = left;
        paddles[1] = right;
    }

    public boolean m_38313_(int side) { return paddles[side]; }

    public int m_38385_() { return hurtTime; }

    public int m_38386_() { return hurtDir; }

    public float m_38384_() { return damage; }

    public float m_38352_(float partialTick) { return 0; }

    protected int m_213801_() { return 2; }

    @Override
    protected boolean m_7310_(Entity passenger) { return m_20197_().size() < m_213801_(); }

    @Override
    public boolean m_6087_() { return true; }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (m_9236_().f_46443_) return InteractionResult.SUCCESS;
        return player.m_20329_(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
    }

    /** Hits wobble the boat and add damage; past 40 it breaks. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_()) return true;
        hurtDir = -hurtDir;
        hurtTime = 10;
        damage += amount * 10;
        // The game drops the boat's item when damage passes 40. Here the boat is only discarded.
        if (damage > 40 || source.m_7639_() instanceof Player p && p.m_150110_().f_35937_) m_146870_();
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (hurtTime > 0) hurtTime--;
        if (damage > 0) damage--;
    }

    @Override
    protected void m_19956_(Entity passenger, MoveFunction callback) {
        // Every rider is put at the same spot, whereas the game spaces riders out by their index.
        callback.m_20372_(passenger, m_20185_(), m_20186_() - 0.1, m_20189_());
    }
}
