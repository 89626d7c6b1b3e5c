// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    // Text of every feedback message sent to this source.
    public final List<String> messages = new ArrayList<>();

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        messages.add(message.get().getString());
    }
}
