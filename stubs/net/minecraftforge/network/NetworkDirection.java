// Stand-in for Forge's NetworkDirection (plain, for running the mod outside the game).
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_CLIENT, PLAY_TO_SERVER
}
