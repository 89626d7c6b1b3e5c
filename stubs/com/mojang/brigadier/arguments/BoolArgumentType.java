// Stand-in for Brigadier's BoolArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class BoolArgumentType implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }

    public static boolean getBool(CommandContext<?> context, String name) {
        return context.getArgument(name, Boolean.class);
    }

    @Override
    public Boolean parse(String token) throws CommandSyntaxException {
        if (token.equals("true")) return true;
        if (token.equals("false")) return false;
        // Empty tokens end here too; Brigadier reports those as a missing bool.
        throw new CommandSyntaxException("Invalid boolean, expected true or false but found '" + token + "'");
    }
}
