// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        return root.addChild(command.build());
    }

    // Input is space separated, without a leading "/". Literals win over arguments.
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> args = new HashMap<>();
        // Plain space splitting, with no quoted tokens, unlike Brigadier's string reader.
        for (String token : input.trim().split(" +")) {
            CommandNode<S> next = node.children.get(token);
            if (next == null || next.type != null) {
                next = null;
                CommandSyntaxException error = null;
                for (CommandNode<S> child : node.children.values()) {
                    if (child.type == null) continue;
                    try {
                        args.put(child.name, child.type.parse(token));
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
                if (next == null) {
                    throw error != null ? error : new CommandSyntaxException(
                            (node == root ? "Unknown command: " : "Incorrect argument for command: ") + token);
                }
            }
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, args));
    }
}
