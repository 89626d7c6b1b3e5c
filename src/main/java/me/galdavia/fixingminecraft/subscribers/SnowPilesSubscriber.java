/*
 * On each server level tick where m_46471_ holds, grows snow piles in every chunk whose holder has
 * a loaded LevelChunk. For each such chunk it makes speed attempts, each picking a random column
 * and climbing full snow to the pile's top, then adding a layer or a new snow block if the pile is
 * at most layers tall. Both fields are public static and read on every tick, so changes to them
 * apply on the next tick.
 */
package me.galdavia.fixingminecraft.subscribers;

import me.galdavia.fixingminecraft.command.SnowCommand;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ChunkHolder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fixingminecraft")
public class SnowPilesSubscriber {

    /**
     * Height limit for a pile, compared against the height counted while climbing.
     */
    public static int layers = 8;
    /**
     * Attempts per chunk per tick; zero or negative disables growth.
     */
    public static int speed = 1;

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(SnowCommand.register());
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.level instanceof ServerLevel level) {
            if (event.phase != TickEvent.Phase.END) {
                return;
            }
            if (!event.level.m_46471_()) {
                return;
            }
            if (speed <= 0) {
                return;
            }
            // Work per tick grows with the number of chunk holders times speed.
            for (ChunkHolder chunk : level.m_7726_().f_8325_.m_140416_()) {
                final LevelChunk levelchunk = chunk.m_140085_();
                if (levelchunk == null) {
                    continue;
                }
                for (int i = 0; i < speed; i++) {
                    // Each attempt takes the MOTION_BLOCKING heightmap top of a column chosen at
                    // random within the chunk.
                    BlockPos topPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, level.m_46496_(chunk.m_140092_().m_45604_(), 0, chunk.m_140092_().m_45605_(), 15));
                    BlockState topState = level.m_8055_(topPos);
                    // Piles only grow where the column top is already f_50125_; bare ground never
                    // starts a new pile.
                    if (topState.m_60713_(Blocks.f_50125_)) {
                        int groundLayers = topState.m_61143_(SnowLayerBlock.f_56581_);
                        int height = 1;
                        // Climb through full snow blocks to reach the top of the pile
                        while (topState.m_60713_(Blocks.f_50125_) && groundLayers >= 8) {
                            topPos = topPos.m_7494_();
                            topState = level.m_8055_(topPos);
                            if (topState.m_60713_(Blocks.f_50125_)) {
                                groundLayers = topState.m_61143_(SnowLayerBlock.f_56581_);
                            }
                            height++;
                        }
                        // With layers = 8, seven full blocks with air or a partial layer above
                        // give height 8 and still grow; eight full blocks give height 9 and stop.
                        if (height <= layers) {
                            if (topState.m_60795_()) {
                                level.m_46597_(topPos, Blocks.f_50125_.m_49966_());
                            } else if (topState.m_60713_(Blocks.f_50125_)) {
                                // The loop only ends on a snow state with fewer than 8 layers, so
                                // groundLayers + 1 is at most 8; any other non-air top is left
                                // unchanged.
                                level.m_46597_(topPos, topState.m_61124_(SnowLayerBlock.f_56581_, groundLayers + 1));
                            }
                        }
                    }
                }
            }
        }
    }
}
