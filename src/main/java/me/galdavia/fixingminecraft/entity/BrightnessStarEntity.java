/*
 * A floating entity that bobs, twinkles and disappears with a sound when a player interacts with
 * it. Brightness and size are synced entity data registered in m_8097_ and reached through the
 * getters and setters. The plain fields age and twinkleOffset drive both the bobbing in m_8119_
 * and getTwinkle. m_7380_ saves all four values and m_7378_ restores them.
 */
package me.galdavia.fixingminecraft.entity;

import me.galdavia.fixingminecraft.registry.EntityRegistry;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class BrightnessStarEntity extends Entity
{
    /**
     * Both accessors use the float serializer and start at 1.0 from m_8097_.
     */
    private static final EntityDataAccessor<Float> BRIGHTNESS = SynchedEntityData.m_135353_(BrightnessStarEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> SIZE = SynchedEntityData.m_135353_(BrightnessStarEntity.class, EntityDataSerializers.f_135029_);

    private int age = 0;
    private float twinkleOffset;

    public BrightnessStarEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true); // No gravity
        this.twinkleOffset = this.f_19796_.m_188501_() * 6.28f; // Random phase for twinkling
    }

    public BrightnessStarEntity(Level level, double x, double y, double z) {
        // Runs the type constructor with EntityRegistry.STAR, then places the star and overwrites
        // the 1.0 defaults with random values.
        this(EntityRegistry.STAR.get(), level);
        this.m_6034_(x, y, z);
        
        // Set random initial properties
        this.setBrightness(0.8f + this.f_19796_.m_188501_() * 0.2f);
        // A draw of 0.5 gives size 0.5 + 0.5 * 0.5 = 0.75, and brightness 0.9 on the line above.
        this.setSize(0.5f + this.f_19796_.m_188501_() * 0.5f);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(BRIGHTNESS, 1.0f);
        this.f_19804_.m_135372_(SIZE, 1.0f);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // age rises on every call whatever f_46443_ is, so getTwinkle keeps changing even where
        // the bobbing is skipped.
        ++this.age;
        
        if (!this.m_9236_().f_46443_) {
            // Gentle vertical bobbing
            double sineWave = Math.sin((this.age + this.twinkleOffset) * 0.05) * 0.02;
            // The velocity is replaced each call, not added to: its vertical part sin((age +
            // twinkleOffset) * 0.05) * 0.02 stays within ±0.02 and repeats about every 126 calls
            // (2π / 0.05 ≈ 125.7).
            this.m_20334_(0, sineWave, 0);
            this.m_6478_(MoverType.SELF, this.m_20184_());
        }
        
        // Keep a fixed 1x1x1 bounding box around the star
        this.m_20011_(new AABB(
            this.m_20185_() - 0.5, this.m_20186_() - 0.5, this.m_20189_() - 0.5,
            this.m_20185_() + 0.5, this.m_20186_() + 0.5, this.m_20189_() + 0.5
        ));
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Only the server plays the sound and removes the star; the other
        // side returns CONSUME without changing anything.
        if (!this.m_9236_().f_46443_) {
            // Play collection sound
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11871_, this.m_5720_(), 0.5f, 1.2f);
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.CONSUME;
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        // A tag without brightness or size keeps the 1.0 defaults from m_8097_.
        if (compound.m_128441_("Brightness")) this.setBrightness(compound.m_128457_("Brightness"));
        if (compound.m_128441_("Size")) this.setSize(compound.m_128457_("Size"));
        this.age = compound.m_128451_("Age");
        this.twinkleOffset = compound.m_128457_("TwinkleOffset");
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        // Writes the same four keys that m_7378_ reads back.
        compound.m_128405_("Age", this.age);
        compound.m_128350_("TwinkleOffset", this.twinkleOffset);
        compound.m_128350_("Brightness", this.getBrightness());
        compound.m_128350_("Size", this.getSize());
    }

    // Brightness getters/setters
    public float getBrightness() {
        return this.f_19804_.m_135370_(BRIGHTNESS);
    }

    public void setBrightness(float brightness) {
        this.f_19804_.m_135381_(BRIGHTNESS, brightness);
    }

    public float getSize() {
        return this.f_19804_.m_135370_(SIZE);
    }

    public void setSize(float size) {
        this.f_19804_.m_135381_(SIZE, size);
    }

    /**
     * Uses twice the bobbing rate (0.1 against 0.05); the sine scaled by 0.3 and shifted by 0.7
     * keeps the result between 0.4 and 1.0, e.g. 0.7 when age + twinkleOffset is 0.
     */
    public float getTwinkle() {
        // Create twinkling effect using sine wave
        return (float) Math.sin((this.age + this.twinkleOffset) * 0.1) * 0.3f + 0.7f;
    }

    @NotNull
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public boolean m_6783_(double distance) {
        // The cutoff of 4096 is 64 squared; values at or above it return false.
        return distance < 4096.0;
    }

    @Override
    public boolean m_6087_() {
        return true;
    }
}
