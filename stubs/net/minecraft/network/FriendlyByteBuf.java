// Stand-in for net.minecraft.network.FriendlyByteBuf (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import java.nio.charset.StandardCharsets;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** A ByteBuf over the given one (all ByteBuf reads and writes), plus the game's value codecs. */
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public FriendlyByteBuf m_130064_(BlockPos pos) { writeLong(pos.m_121878_()); return this; } // writeBlockPos
    public BlockPos m_130135_() { return BlockPos.m_122022_(readLong()); } // readBlockPos

    /**
     * The length goes as a 4-byte int and no maximum is checked; the game writes a VarInt length
     * and refuses strings over its limit.
     */
    public FriendlyByteBuf m_130070_(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); writeInt(b.length); writeBytes(b); return this; } // writeUtf
    public String m_130277_() { byte[] b = new byte[readInt()]; readBytes(b); return new String(b, StandardCharsets.UTF_8); } // readUtf

    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); } // writeResourceLocation
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); } // readResourceLocation

    public FriendlyByteBuf m_130055_(ItemStack stack) { // writeItem
        if (stack.m_41619_()) { writeBoolean(false); return this; }
        writeBoolean(true);
        // The item goes by its id string here; the game writes its numeric registry id as a
        // VarInt.
        m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        writeByte(stack.m_41613_());
        m_130079_(stack.m_41783_());
        return this;
    }
    public ItemStack m_130267_() { // readItem
        if (!readBoolean()) return ItemStack.f_41583_;
        ItemStack s = new ItemStack(ForgeRegistries.ITEMS.getValue(m_130281_()), readByte());
        s.m_41751_(m_130260_());
        return s;
    }

    public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) { // writeNbt
        // No empty name follows the type byte, and nested strings use the int-length UTF-8 form
        // above, unlike the game's NBT format with a name and modified UTF-8.
        if (tag == null) writeByte(0); else { writeByte(10); writePayload(tag); }
        return this;
    }
    @Nullable public CompoundTag m_130260_() { return readByte() == 0 ? null : (CompoundTag) readPayload(10); } // readNbt

    // NBT payloads: compound = (type, name, payload)* 0 ; list = type, size, payloads ; numbers and strings as themselves
    private void writePayload(Object v) {
        if (v instanceof CompoundTag c) {
            for (String k : c.m_128431_()) {
                Object e = c.rawValue(k);
                writeByte(CompoundTag.idOf(e)); m_130070_(k); writePayload(e);
            }
            writeByte(0);
        } else if (v instanceof ListTag l) {
            writeByte(l.m_7264_()); writeInt(l.size());
            for (Tag t : l) writePayload(t);
        } else if (v instanceof Byte b) writeByte(b);
        else if (v instanceof Short s) writeShort(s);
        else if (v instanceof Integer i) writeInt(i);
        else if (v instanceof Long l) writeLong(l);
        else if (v instanceof Float f) writeFloat(f);
        else if (v instanceof Double d) writeDouble(d);
        else m_130070_((String) v);
    }
    private Object readPayload(int type) {
        switch (type) {
            case 1: return readByte();
            case 2: return readShort();
            case 3: return readInt();
            case 4: return readLong();
            case 5: return readFloat();
            case 6: return readDouble();
            case 8: return m_130277_();
            case 9: { int et = readByte(), n = readInt(); ListTag l = new ListTag(); for (int i = 0; i < n; i++) l.add((Tag) readPayload(et)); return l; }
            case 10: { CompoundTag c = new CompoundTag(); for (int t; (t = readByte()) != 0; ) { String k = m_130277_(); c.putRaw(k, readPayload(t)); } return c; }
            default: throw new IllegalArgumentException("Unknown tag type " + type);
        }
    }
}
