// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final CommandNode<S> node;

    ArgumentBuilder(CommandNode<S> node) {
        this.node = node;
    }

    @SuppressWarnings("unchecked")
    public T then(ArgumentBuilder<S, ?> child) {
        node.addChild(child.build());
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T executes(Command<S> command) {
        node.command = command;
        return (T) this;
    }

    /**
     * Returns the same node each call; Brigadier builds a new one.
     */
    public CommandNode<S> build() {
        return node;
    }
}
