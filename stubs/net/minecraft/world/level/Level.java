// Stand-in for the host's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.CapabilityProvider;

/**
 * A world: block states by position (air elsewhere), block entities with their tickers, a list of
 * entities, day time and rain. Sounds, particles and explosions are recorded, not played.
 */
public abstract class Level extends CapabilityProvider<Level> implements LevelAccessor, AutoCloseable {
    public static final int MIN_Y = -64, MAX_Y = 319, LOADED_CHUNKS = 8;

    public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) { }

    public record Particle(ParticleOptions type, double x, double y, double z, int count) { }

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    /** The level that mirrors this one's block changes (the client's, as block update packets would). */
    public Level blockUpdatesTo;
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockEntity, BlockEntityTicker<BlockEntity>> tickers = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private final RecipeManager recipeManager;
    private long dayTime;
    private boolean raining;
    private int randValue = f_46441_.m_188503_(Integer.MAX_VALUE);

    protected Level(boolean isClientSide, RecipeManager recipeManager) {
        this.f_46443_ = isClientSide;
        this.recipeManager = recipeManager;
    }

    public boolean m_5776_() { return f_46443_; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos.m_121878_(), Blocks.f_50016_.m_49966_()); }

    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos.m_121878_()); }

    /**
     * Flags only reach the mirrored level; no neighbour updates happen here, whatever the flags.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /** Sets the block: the old block's onRemove runs, its block entity goes, and an entity block gets a new one. */
    @SuppressWarnings("unchecked")
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos.m_121878_());
        else blocks.put(pos.m_121878_(), state);
        if (blockUpdatesTo != null) blockUpdatesTo.m_7731_(pos, state, flags);
        // onRemove runs on the client here too, and the new block's onPlace never runs; Minecraft
        // calls onRemove only on the server and follows it with onPlace.
        old.m_60734_().m_6810_(old, this, pos, state, false);
        BlockEntity blockEntity = m_7702_(pos);
        if (blockEntity != null && !old.m_60713_(state.m_60734_())) {
            blockEntity.m_7651_();
            blockEntities.remove(pos.m_121878_());
            tickers.remove(blockEntity);
        }
        if (state.m_60734_() instanceof EntityBlock entityBlock && m_7702_(pos) == null) {
            blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                blockEntities.put(pos.m_121878_(), blockEntity);
                BlockEntityTicker<?> ticker = entityBlock.m_142354_(this, state, blockEntity.m_58903_());
                if (ticker != null) tickers.put(blockEntity, (BlockEntityTicker<BlockEntity>) ticker);
                blockEntity.onLoad();
            }
        }
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        // dropBlock is ignored and the block always becomes air; Minecraft drops the block's loot
        // when asked, plays the break effect and leaves the block's fluid behind.
        return !m_8055_(pos).m_60795_() && m_46597_(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List<Entity> entities() { return entities; }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)).map(type::cast).toList();
    }

    public List<Player> m_6907_() { return m_45976_(Player.class, new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7)); }

    public Player m_46003_(UUID id) {
        return m_6907_().stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null);
    }

    /** A block ray cast: walks the blocks along the segment and returns the first shape (or fluid) hit. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_(), to = context.m_45693_(), d = to.m_82546_(from);
        int steps = (int) Math.ceil(d.m_82553_() * 4) + 1;
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            BlockPos pos = BlockPos.m_274446_(from.m_82549_(d.m_82490_((double) i / steps)));
            for (BlockPos p : last == null ? List.of(pos) : between(last, pos)) {
                BlockState state = m_8055_(p);
                // A fluid the context picks counts as a full cube and replaces the block's shape;
                // Minecraft uses the fluid's own height and takes the nearer of the block and
                // fluid hits.
                VoxelShape shape = context.hitsFluid(state) ? new VoxelShape(new AABB(0, 0, 0, 1, 1, 1)) : context.m_45694_(state, this, p);
                if (shape.m_83281_()) continue;
                // Only the shape's bounding box is tested; Minecraft clips against the shape's own
                // boxes, so stepped or hollow blocks are hit here where its ray passes.
                AABB box = shape.m_83215_().m_82386_(p.m_123341_(), p.m_123342_(), p.m_123343_());
                Optional<Vec3> hit = box.m_82371_(from, to);
                if (hit.isPresent()) return new BlockHitResult(hit.get(), face(hit.get(), box, d), p, false);
            }
            last = pos;
        }
        return BlockHitResult.m_82426_(to, Direction.UP, BlockPos.m_274446_(to));
    }

    private static List<BlockPos> between(BlockPos a, BlockPos b) {
        List<BlockPos> list = new ArrayList<>();
        for (int x = Math.min(a.m_123341_(), b.m_123341_()); x <= Math.max(a.m_123341_(), b.m_123341_()); x++)
            for (int y = Math.min(a.m_123342_(), b.m_123342_()); y <= Math.max(a.m_123342_(), b.m_123342_()); y++)
                for (int z = Math.min(a.m_123343_(), b.m_123343_()); z <= Math.max(a.m_123343_(), b.m_123343_()); z++)
                    list.add(new BlockPos(x, y, z));
        return list;
    }

    private static Direction face(Vec3 hit, AABB box, Vec3 d) {
        double e = 1.0E-7;
        if (Math.abs(hit.f_82480_ - box.f_82292_) < e && d.f_82480_ <= 0) return Direction.UP;
        if (Math.abs(hit.f_82480_ - box.f_82289_) < e && d.f_82480_ >= 0) return Direction.DOWN;
        if (Math.abs(hit.f_82479_ - box.f_82288_) < e && d.f_82479_ >= 0) return Direction.WEST;
        if (Math.abs(hit.f_82479_ - box.f_82291_) < e && d.f_82479_ <= 0) return Direction.EAST;
        if (Math.abs(hit.f_82481_ - box.f_82290_) < e && d.f_82481_ >= 0) return Direction.NORTH;
        return Direction.SOUTH;
    }

    public long m_8044_() { return dayTime; }

    public long m_46468_() { return dayTime; }

    public void setDayTime(long time) { dayTime = time; }

    public boolean m_46471_() { return raining; }

    public void setRaining(boolean raining) { this.raining = raining; }

    /** Loaded: the chunks -8..7 on x and z, within the build height. */
    public boolean m_46749_(BlockPos pos) {
        int cx = pos.m_123341_() >> 4, cz = pos.m_123343_() >> 4;
        return cx >= -LOADED_CHUNKS && cx < LOADED_CHUNKS && cz >= -LOADED_CHUNKS && cz < LOADED_CHUNKS
                && pos.m_123342_() >= MIN_Y && pos.m_123342_() <= MAX_Y;
    }

    public BlockPos m_46496_(int x, int y, int z, int mask) {
        randValue = randValue * 3 + 1013904223;
        int i = randValue >> 2;
        // The mask limits x and z too here; Minecraft masks only y with it and always takes x and
        // z from 0 to 15.
        return new BlockPos(x + (i & mask), y + (i >> 16 & mask), z + (i >> 8 & mask));
    }

    /** Above the highest block of the column that blocks motion. */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // The heightmap type is ignored; in Minecraft WORLD_SURFACE counts any non-air block and
        // MOTION_BLOCKING also counts fluids.
        for (int y = MAX_Y; y >= MIN_Y; y--) {
            if (m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_280555_()) return new BlockPos(pos.m_123341_(), y + 1, pos.m_123343_());
        }
        return new BlockPos(pos.m_123341_(), MIN_Y, pos.m_123343_());
    }

    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }

    public RecipeManager m_7465_() { return recipeManager; }

    public MinecraftServer m_7654_() { return null; }

    public DamageSources m_269111_() { return damageSources; }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, source, x, y, z, volume, pitch));
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        sounds.add(new Sound(sound, source, x, y, z, volume, pitch));
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, x, y, z, 1));
    }

    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return m_254877_(source, null, null, x, y, z, radius, false, interaction);
    }

    public Explosion m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        return m_254877_(source, null, null, x, y, z, radius, fire, interaction);
    }

    public Explosion m_254877_(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator, double x, double y, double z,
                               float radius, boolean fire, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, damageSource, x, y, z, radius, fire, interaction);
        explosions.add(explosion);
        return explosion;
    }

    /** One game tick of this level: block entity tickers, then entities (riders follow their vehicles). */
    public void tick() {
        dayTime++;
        // Block entities tick before entities here; Minecraft's server tick runs entities first,
        // then block entities.
        for (Map.Entry<BlockEntity, BlockEntityTicker<BlockEntity>> e : List.copyOf(tickers.entrySet())) {
            BlockEntity blockEntity = e.getKey();
            if (!blockEntity.m_58901_()) e.getValue().m_155252_(this, blockEntity.m_58899_(), m_8055_(blockEntity.m_58899_()), blockEntity);
        }
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_213877_()) continue;
            entity.m_8119_();
            if (entity.m_20202_() != null) entity.m_20202_().m_20335_(entity);
            AABB box = entity.m_20191_();
            for (BlockPos pos : between(BlockPos.m_274446_(new Vec3(box.f_82288_, box.f_82289_, box.f_82290_)),
                    BlockPos.m_274446_(new Vec3(box.f_82291_ - 1.0E-7, box.f_82292_ - 1.0E-7, box.f_82293_ - 1.0E-7)))) {
                BlockState state = m_8055_(pos);
                state.m_60734_().m_7892_(state, this, pos, entity);
            }
        }
        entities.removeIf(Entity::m_213877_);
    }

    @Override
    public void close() {
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
