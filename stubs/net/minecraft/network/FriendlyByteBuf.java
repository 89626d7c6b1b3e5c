// Stand-in for the host's FriendlyByteBuf.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A packet buffer: written in order, then read back in the same order. It keeps its own bytes rather
 * than extending netty's ByteBuf, which nothing here needs.
 */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private DataInputStream in() {
        // Reads come from a copy taken at the first read, so bytes written after that read are not
        // seen.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    private interface Read<T> { T read(DataInputStream in) throws IOException; }

    private interface Write { void write(DataOutputStream out) throws IOException; }

    private <T> T read(Read<T> read) {
        try { return read.read(in()); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private FriendlyByteBuf write(Write write) {
        try { write.write(out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public FriendlyByteBuf writeInt(int value) { return write(o -> o.writeInt(value)); }

    public int readInt() { return read(DataInputStream::readInt); }

    public FriendlyByteBuf writeLong(long value) { return write(o -> o.writeLong(value)); }

    public long readLong() { return read(DataInputStream::readLong); }

    public FriendlyByteBuf writeBoolean(boolean value) { return write(o -> o.writeBoolean(value)); }

    public boolean readBoolean() { return read(DataInputStream::readBoolean); }

    /**
     * Java's modified UTF-8 with a two-byte length, not the host's VarInt length and plain UTF-8.
     */
    public FriendlyByteBuf m_130070_(String value) { return write(o -> o.writeUTF(value)); }

    public String m_130277_() { return read(in -> in.readUTF()); }

    public FriendlyByteBuf m_130077_(UUID id) { return writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }

    public UUID m_130259_() { return new UUID(readLong(), readLong()); }

    public FriendlyByteBuf m_130064_(BlockPos pos) { return writeLong(pos.m_121878_()); }

    public BlockPos m_130135_() {
        long packed = readLong();
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        writeBoolean(tag != null);
        return tag == null ? this : write(tag::m_6434_);
    }

    public CompoundTag m_130260_() { return readBoolean() ? read(CompoundTag::read) : null; }

    /** A stack as item id, count and tag (limitedTag is the host's size limit: not applied here). */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        writeBoolean(!stack.m_41619_());
        if (stack.m_41619_()) return this;
        // The item goes as its key text and the count as an int, where the host writes a numeric
        // registry id and a byte.
        m_130070_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
        return writeInt(stack.m_41613_()).m_130079_(stack.m_41783_());
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(m_130277_()));
        ItemStack stack = new ItemStack(item, readInt());
        stack.m_41751_(m_130260_());
        return stack;
    }
}
