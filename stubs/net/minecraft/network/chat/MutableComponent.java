// Stand-in for the host's MutableComponent.
package net.minecraft.network.chat;

/** Text, or a translation key (this stand-in has no translations: the key is the text). */
public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) {
        this.text = text;
    }

    public String getString() { return text; }

    @Override
    public String toString() { return text; }
}
