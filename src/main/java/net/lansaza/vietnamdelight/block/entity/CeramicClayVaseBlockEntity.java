/*
 * Keeps one packed color for a ceramic clay vase and carries it through saves and client sync.
 * addColorLayer and setCurrentColor change it and push a block change. m_183515_, m_142466_,
 * m_5995_ and handleUpdateTag all use the single CurrentColor key, and m_58483_ returns the packet
 * from getUpdatePacket.
 */
package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.block.CeramicClayVaseBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.state.BlockState;

public class CeramicClayVaseBlockEntity extends ColorLayerBlockEntity implements IColorLayerBE {
    public CeramicClayVaseBlockEntity(BlockPos pos, BlockState state) {
        super(VietnamDelightModBlockEntities.CERAMIC_CLAY_VASE.get(), pos, state);
        // 16777215 is 0xFFFFFF and overrides whatever value the parent constructor left in
        // currentColor.
        this.currentColor = 16777215; // Default to white
    }

    @Override
    public void addColorLayer(int rgb) {
        this.currentColor = rgb;
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = m_58900_();
            // A state with DIRTY is swapped for state.m_61122_(DIRTY) through m_7731_; other
            // states are passed unchanged to m_7260_, both with flag 11.
            if (state.m_61138_(CeramicClayVaseBlock.DIRTY)) {
                f_58857_.m_7731_(f_58858_, state.m_61122_(CeramicClayVaseBlock.DIRTY), 11);
            } else {
                f_58857_.m_7260_(f_58858_, state, state, 11);
            }
        }
    }

    @Override
    public int getCurrentColor() {
        return this.currentColor;
    }

    @Override
    public void setCurrentColor(int rgb) {
        this.currentColor = rgb;
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = m_58900_();
            f_58857_.m_7260_(f_58858_, state, state, 11);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("CurrentColor", this.currentColor);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without CurrentColor leaves the current value, which after construction is
        // 0xFFFFFF.
        if (tag.m_128441_("CurrentColor")) {
            this.currentColor = tag.m_128451_("CurrentColor");
        }
    }

    /**
     * This is what gets sent to the client when the chunk is first loaded.
     */
    @Override
    public CompoundTag m_5995_() {
        // Adds CurrentColor to the parent's tag under the key handleUpdateTag reads, so the color
        // reaches the receiving side in one round trip.
        CompoundTag tag = super.m_5995_();
        tag.m_128405_("CurrentColor", this.currentColor);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        super.handleUpdateTag(tag);
        if (tag.m_128441_("CurrentColor")) {
            this.currentColor = tag.m_128451_("CurrentColor");
        }
    }

    /**
     * Getting this BE's data packet.
     */
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // Built by ClientboundBlockEntityDataPacket.m_195640_ from this entity; m_58483_ returns
        // it as well.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}
