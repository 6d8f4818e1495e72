// Stand-in for net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.network.protocol.game;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    @Nullable private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(@Nullable CompoundTag tag) { this.tag = tag; }

    /** create: the block entity's update tag, taken now. */
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) {
        CompoundTag t = be.m_5995_(); // getUpdateTag
        return new ClientboundBlockEntityDataPacket(t.m_128456_() ? null : t);
    }
    @Nullable public CompoundTag m_131708_() { return tag; } // getTag
}
