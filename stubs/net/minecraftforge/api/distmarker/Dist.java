// Stand-in for the host's Dist (plain, for running the mod outside the game).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
