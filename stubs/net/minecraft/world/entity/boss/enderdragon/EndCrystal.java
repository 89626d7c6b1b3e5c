// Stand-in for the host's EndCrystal.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * This stub has no damage handling of its own, so it does not explode when hit as the game's
 * crystal does.
 */
public class EndCrystal extends Entity {
    public int f_31032_;
    private boolean showBottom = true;

    public EndCrystal(EntityType<? extends EndCrystal> type, Level level) {
        super(type, level);
    }

    public void m_31056_(boolean showBottom) { this.showBottom = showBottom; }

    public boolean m_31065_() { return showBottom; }
}
