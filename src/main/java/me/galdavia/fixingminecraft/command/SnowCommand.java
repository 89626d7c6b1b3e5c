/*
 * Builds the /snow command with two integer branches, layers with a minimum of 1 and speed with a
 * minimum of 0. Each branch writes its value straight into a static field on SnowPilesSubscriber
 * and reports the new value back to the command source. Any code reading those fields sees the
 * change immediately.
 */
package me.galdavia.fixingminecraft.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import me.galdavia.fixingminecraft.subscribers.SnowPilesSubscriber;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class SnowCommand {
    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        // Brigadier rejects arguments below the stated minimum before the executes handler runs,
        // so the handlers never see out-of-range values.
        return Commands.m_82127_("snow")
                .then(Commands.m_82127_("layers")
                        .then(Commands.m_82129_("layers", IntegerArgumentType.integer(1))
                                .executes(SnowCommand::layers)
                        )
                )
                // "/snow speed <speed>" branch:
                .then(Commands.m_82127_("speed")
                        .then(Commands.m_82129_("speed", IntegerArgumentType.integer(0))
                                .executes(SnowCommand::speed)
                        )
                );
    }

    /**
     * Returns 1 as the success result, and the confirmation message is built lazily by the
     * supplier.
     */
    private static int speed(CommandContext<CommandSourceStack> ctx) {
        int speed = IntegerArgumentType.getInteger(ctx, "speed");
        SnowPilesSubscriber.speed = speed;
        ctx.getSource().m_288197_(() -> Component.m_237113_("Speed changed to "+speed), true);
        return 1;
    }

    private static int layers(CommandContext<CommandSourceStack> ctx) {
        int layers = IntegerArgumentType.getInteger(ctx, "layers");
        SnowPilesSubscriber.layers = layers;
        ctx.getSource().m_288197_(() -> Component.m_237113_("Layers changed to "+layers), true);
        return 1;
    }
}
