// Stand-in for the host's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    /** Called when the block at pos is replaced (the new state is already set). */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_60439_.hasCollision ? m_5940_(state, level, pos, context) : new VoxelShape(null);
    }

    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76191_.m_76145_();
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean replaceable;
        float destroyTime;
        MapColor mapColor;
        SoundType soundType = SoundType.f_56742_;
        PushReaction pushReaction = PushReaction.NORMAL;

        public static Properties m_284310_() { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.f_60439_, copy = new Properties();
            copy.hasCollision = from.hasCollision;
            copy.canOcclude = from.canOcclude;
            copy.replaceable = from.replaceable;
            copy.destroyTime = from.destroyTime;
            copy.mapColor = from.mapColor;
            copy.soundType = from.soundType;
            copy.pushReaction = from.pushReaction;
            return copy;
        }

        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }

        public Properties m_60955_() { canOcclude = false; return this; }

        public Properties m_60966_() { destroyTime = 0; return this; }

        public Properties m_280574_() { replaceable = true; return this; }

        public Properties m_284180_(MapColor color) { mapColor = color; return this; }

        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }

        public Properties m_278166_(PushReaction reaction) { pushReaction = reaction; return this; }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block block, Map<Property<?>, Comparable<?>> values) {
            super(block, values);
        }

        public Block m_60734_() { return f_61112_; }

        public boolean m_60713_(Block block) { return f_61112_ == block; }

        /**
         * Only this one block counts as air here, whereas the game marks cave air and void air as
         * air too.
         */
        public boolean m_60795_() { return f_61112_ == Blocks.f_50016_; }

        public FluidState m_60819_() { return f_61112_.m_5888_((BlockState) this); }

        public boolean m_247087_() { return f_61112_.f_60439_.replaceable || m_60795_(); }

        public VoxelShape m_60651_(BlockGetter level, BlockPos pos) {
            return f_61112_.m_5939_((BlockState) this, level, pos, CollisionContext.m_82749_());
        }

        public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
            return m_60795_() ? new VoxelShape(null) : f_61112_.m_5940_((BlockState) this, level, pos, CollisionContext.m_82749_());
        }

        /** Blocks motion (the MOTION_BLOCKING heightmap): solid blocks and fluids; not air, plants or snow layers. */
        public boolean m_280555_() {
            return !m_60795_() && f_61112_.f_60439_.hasCollision && !(f_61112_ instanceof SnowLayerBlock) || !m_60819_().m_76178_();
        }
    }
}
