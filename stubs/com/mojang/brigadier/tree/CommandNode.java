// Stand-in for Brigadier's CommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.LinkedHashMap;
import java.util.Map;

// One node for both kinds: type == null is a literal, otherwise an argument parsed by type.
public class CommandNode<S> {
    public final String name;
    public final ArgumentType<?> type;
    public Command<S> command;
    public final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    // Merges into an existing child of the same name, as Brigadier does.
    public CommandNode<S> addChild(CommandNode<S> node) {
        CommandNode<S> old = children.putIfAbsent(node.name, node);
        if (old == null) return node;
        if (node.command != null) old.command = node.command;
        node.children.values().forEach(old::addChild);
        return old;
    }
}
