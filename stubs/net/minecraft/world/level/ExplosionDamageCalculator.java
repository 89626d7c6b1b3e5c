// Stand-in for the host's ExplosionDamageCalculator (plain, for running the mod outside the game).
package net.minecraft.world.level;

public class ExplosionDamageCalculator {
}
