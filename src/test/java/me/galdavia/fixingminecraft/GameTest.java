/*
 * Base for tests that each need a newly started game, keeping its server level and server player
 * in fields. Small helpers place a block, build a hit on a block's top face, put a stack in a hand
 * and set where the player stands and looks.
 */
package me.galdavia.fixingminecraft;

import harness.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;

/** Each test plays in a new single-player game with the mod loaded. */
abstract class GameTest {
    protected Game game;
    protected ServerLevel level;
    protected ServerPlayer player;

    /**
     * Tests may also call this to discard the world and begin again; all three fields are
     * reassigned together, so they come from the same Game.
     */
    @BeforeEach
    void startGame() {
        game = Game.start();
        level = game.serverLevel;
        player = game.serverPlayer;
    }

    protected void set(BlockPos pos, Block block) {
        level.m_46597_(pos, block.m_49966_());
    }

    protected static BlockHitResult top(BlockPos pos) {
        // The hit lands at the centre of the top face, one above the block's y, as a click from
        // above and not from inside the block.
        return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false);
    }

    /**
     * Returns the stack it made, so a caller can change its tag after holding it, as the rod
     * helper in RodAndFireTest does.
     */
    protected ItemStack hold(InteractionHand hand, ItemLike item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.m_21008_(hand, stack);
        return stack;
    }

    /** Puts the player at (x, y, z) looking with the given pitch and yaw. */
    protected void stand(double x, double y, double z, float pitch, float yaw) {
        player.m_6034_(x, y, z);
        player.m_146926_(pitch);
        player.m_146922_(yaw);
    }
}
