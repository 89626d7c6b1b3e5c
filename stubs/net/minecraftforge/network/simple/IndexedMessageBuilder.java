// Stand-in for Forge's IndexedMessageBuilder.
package net.minecraftforge.network.simple;

public class IndexedMessageBuilder<MSG> {
}
