// Stand-in for the host's SoundSource (plain, for running the mod outside the game).
package net.minecraft.sounds;

public enum SoundSource { MASTER, NEUTRAL, BLOCKS, PLAYERS }
