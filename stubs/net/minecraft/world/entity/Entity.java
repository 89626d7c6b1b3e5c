// Stand-in for the host's Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.extensions.IForgeEntity;
import net.minecraftforge.network.NetworkHooks;

public abstract class Entity extends CapabilityProvider<Entity> implements IForgeEntity {
    private static int nextId;
    private final EntityType<?> type;
    private final Level level;
    private final int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public int f_19797_;
    public boolean f_19794_;
    public boolean f_19864_;
    public boolean f_19861_;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private AABB bb;
    private boolean removed;
    private boolean noGravity;
    private CompoundTag persistentData;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_6034_(0, 0, 0);
        m_8097_();
    }

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public int m_19879_() { return id; }

    public UUID m_20148_() { return uuid; }

    public void m_20084_(UUID uuid) { this.uuid = uuid; }

    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    /** Saves the entity (position, motion, id, Forge data, then its own data). */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Coordinates go to separate X, Y and Z doubles and the UUID goes as text, not the host's
        // Pos list and int-array UUID.
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128359_("UUID", uuid.toString());
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        if (tag.m_128441_("UUID")) uuid = UUID.fromString(tag.m_128461_("UUID"));
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        m_7378_(tag);
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    /**
     * Only counts ticks, where the host's tick also runs fire, fluid and portal handling.
     */
    public void m_8119_() {
        f_19797_++;
    }

    /** Moves by delta; falling stops on top of a block with a collision shape. */
    public void m_6478_(MoverType type, Vec3 delta) {
        double nx = x + delta.f_82479_, ny = y + delta.f_82480_, nz = z + delta.f_82481_;
        f_19861_ = false;
        // Only downward motion is checked, against the one block at the target, so sideways and
        // upward moves pass through blocks, unlike the host.
        if (!f_19794_ && delta.f_82480_ < 0) {
            BlockPos below = BlockPos.m_274446_(new Vec3(nx, ny, nz));
            VoxelShape shape = level.m_8055_(below).m_60651_(level, below);
            double top = shape.m_83281_() ? Double.NEGATIVE_INFINITY : below.m_123342_() + shape.m_83215_().f_82292_;
            if (ny < top && y >= top - 1.0E-7) {
                ny = top;
                f_19861_ = true;
                deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
            }
        }
        m_6034_(nx, ny, nz);
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void m_7822_(byte id) {
    }

    public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }

    public boolean m_6783_(double distanceSqr) { return true; }

    public boolean m_6087_() { return false; }

    public void m_146870_() { removed = true; }

    public boolean m_213877_() { return removed; }

    public boolean m_6084_() { return !removed; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = type.m_20678_() / 2;
        bb = new AABB(x - w, y, z - w, x + w, y + type.m_20679_(), z + w);
    }

    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return BlockPos.m_274446_(m_20182_()); }

    public BlockPos m_20097_() { return BlockPos.m_274446_(new Vec3(x, y - 0.2, z)); }

    public BlockState m_146900_() { return level.m_8055_(m_20183_()); }

    public AABB m_20191_() { return bb; }

    public void m_20011_(AABB box) { bb = box; }

    public float m_20192_() { return type.m_20679_() * 0.85F; }

    public double m_20188_() { return y + m_20192_(); }

    public Vec3 m_146892_() { return new Vec3(x, y + m_20192_(), z); }

    /**
     * partialTick is ignored, where the host interpolates from the last tick's position.
     */
    public Vec3 m_20299_(float partialTick) { return m_146892_(); }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 v) { deltaMovement = v; }

    public void m_20334_(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }

    public void m_246865_(Vec3 v) { deltaMovement = deltaMovement.m_82549_(v); }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_146926_(float xRot) { this.xRot = xRot; }

    public boolean m_20068_() { return noGravity; }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    /** The unit vector of where the entity looks (from its pitch and yaw). */
    public Vec3 m_20252_(float partialTick) {
        float f = xRot * (float) (Math.PI / 180), g = -yRot * (float) (Math.PI / 180);
        double cosPitch = Math.cos(f);
        return new Vec3(Math.sin(g) * cosPitch, -Math.sin(f), Math.cos(g) * cosPitch);
    }

    public Vec3 m_20154_() { return m_20252_(1.0F); }

    public HitResult m_19907_(double distance, float partialTick, boolean hitFluids) {
        Vec3 from = m_20299_(partialTick), to = from.m_82549_(m_20252_(partialTick).m_82490_(distance));
        return level.m_45547_(new ClipContext(from, to, ClipContext.Block.OUTLINE, hitFluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    public float m_20270_(Entity other) { return (float) m_20182_().m_82554_(other.m_20182_()); }

    public double m_20275_(double x, double y, double z) { return m_20182_().m_82546_(new Vec3(x, y, z)).m_82556_(); }

    public DamageSources m_269291_() { return level.m_269111_(); }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    protected void m_19970_(LivingEntity attacker, Entity target) {
    }

    public List<Entity> m_20197_() { return passengers; }

    public Entity m_20202_() { return vehicle; }

    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }

    public boolean m_20329_(Entity vehicle) {
        // An entity that is already riding is refused here, where the host dismounts it first.
        if (this.vehicle != null || !vehicle.m_7310_(this)) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.m_20335_(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    public void m_20335_(Entity passenger) { m_19956_(passenger, Entity::m_6034_); }

    protected void m_19956_(Entity passenger, MoveFunction callback) {
        callback.m_20372_(passenger, x, y + type.m_20679_() * 0.75, z);
    }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }
}
