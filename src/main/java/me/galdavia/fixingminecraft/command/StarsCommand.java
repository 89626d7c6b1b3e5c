/*
 * Builds the /stars command with two branches, reset and enable <bool>. Reset queues work on the
 * client's main thread that marks every cached star visible and rebuilds the custom star buffer.
 * It then clears ClientEvents.stars at once. Enable writes its boolean into that same static flag
 * and reports the change to the source.
 */
package me.galdavia.fixingminecraft.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import me.galdavia.fixingminecraft.star.StarRenderer;
import me.galdavia.fixingminecraft.subscribers.ClientEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class StarsCommand {
    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        return Commands.m_82127_("stars")
                .then(
                        Commands.m_82127_("reset").executes(context -> {
                            // Queued onto the client thread, so this runs later than the flag
                            // change below.
                            Minecraft.m_91087_().execute(()-> {
                                StarRenderer.starDataCache.forEach(star -> star.setVisible(true));
                                StarRenderer.createCustomStarBuffer();
                            });
                            // Reset sends no feedback message, unlike enable.
                            ClientEvents.stars = false;
                            return 1;
                        })
                )
                .then(
                        Commands.m_82127_("enable")
                            .then(Commands.m_82129_("enable", BoolArgumentType.bool())
                                .executes(StarsCommand::execute)
                                )
                );
    }

    /**
     * Stores the parsed boolean directly into the shared static flag and confirms it.
     */
    private static int execute(CommandContext<CommandSourceStack> ctx) {
        boolean enable = BoolArgumentType.getBool(ctx, "enable");
        ClientEvents.stars = enable;
        ctx.getSource().m_288197_(() -> Component.m_237113_("Stars changed to "+enable), true);
        return 1;
    }
}
