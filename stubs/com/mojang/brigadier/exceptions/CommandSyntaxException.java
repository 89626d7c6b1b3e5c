// Stand-in for Brigadier's CommandSyntaxException (plain, for running the mod outside the game).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
