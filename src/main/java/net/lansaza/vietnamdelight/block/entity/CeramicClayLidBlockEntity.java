/*
 * Holds one packed color for the lid and keeps it across saves and client sync. addColorLayer and
 * setCurrentColor change it and push a block change; m_183515_ and m_142466_ write and read it
 * under the CurrentColor key; m_5995_ and handleUpdateTag use that same key; and getUpdatePacket
 * builds the packet that m_58483_ returns.
 */
package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.block.CeramicClayLidBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.state.BlockState;

public class CeramicClayLidBlockEntity extends ColorLayerBlockEntity implements IColorLayerBE {
    /**
     * Starts at 16777215 (0xFFFFFF); m_142466_ and handleUpdateTag overwrite it only when the tag
     * carries CurrentColor, so a tag without that key leaves this value in place.
     */
    private int currentColor = 16777215;

    public CeramicClayLidBlockEntity(BlockPos pos, BlockState state) {
        super(VietnamDelightModBlockEntities.CERAMIC_CLAY_LID.get(), pos, state);
    }

    @Override
    public void addColorLayer(int color) {
        this.currentColor = color;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState state = this.m_58900_();
            // With a DIRTY property the block state itself changes, to state.m_61122_(DIRTY)
            // through m_7731_; without one the state stays as it is and m_7260_ receives it as
            // both old and new.
            if (state.m_61138_(CeramicClayLidBlock.DIRTY)) {
                this.f_58857_.m_7731_(this.f_58858_, state.m_61122_(CeramicClayLidBlock.DIRTY), 11);
            } else {
                this.f_58857_.m_7260_(this.f_58858_, state, state, 11);
            }
        }
    }

    @Override
    public int getCurrentColor() {
        return this.currentColor;
    }

    @Override
    public void setCurrentColor(int color) {
        this.currentColor = color;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState state = this.m_58900_();
            this.f_58857_.m_7260_(this.f_58858_, state, state, 11);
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
        if (tag.m_128441_("CurrentColor")) {
            this.currentColor = tag.m_128451_("CurrentColor");
        }
    }

    @Override
    public CompoundTag m_5995_() {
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

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}
