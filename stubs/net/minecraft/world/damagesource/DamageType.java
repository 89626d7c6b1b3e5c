// Stand-in for the host's DamageType (plain, for running the mod outside the game).
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
