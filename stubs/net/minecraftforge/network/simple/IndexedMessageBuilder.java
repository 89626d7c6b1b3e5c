// Stand-in for Forge's IndexedMessageBuilder (plain, for running the mod outside the game).
package net.minecraftforge.network.simple;

public class IndexedMessageBuilder<MSG> {
}
