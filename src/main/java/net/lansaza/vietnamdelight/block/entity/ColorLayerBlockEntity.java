package net.lansaza.vietnamdelight.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shared base for colourable blocks. The colour is an RGB int saved under "CurrentColor", and both
 * save and client sync use the same tag.
 */
public abstract class ColorLayerBlockEntity extends BlockEntity {
    /**
     * 0xFFFFFF, white, is the colour when nothing has been set or loaded.
     */
    protected int currentColor = 0xFFFFFF; // Default colour (white)

    public ColorLayerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super((BlockEntityType) type, pos, state);
    }

    public int getCurrentColor() {
        return this.currentColor;
    }

    public void setCurrentColor(int rgbColor) {
        this.currentColor = rgbColor;
        this.m_6596_();
        this.syncToClient();
    }

    /**
     * The default simply replaces the colour. Subclasses that override this skip syncToClient and
     * do their own block update.
     */
    public void addColorLayer(int rgbColor) {
        // Subclasses override this with their own layer logic.
        setCurrentColor(rgbColor);
    }

    /**
     * Sends block update to client and notifies chunk manager
     */
    private void syncToClient() {
        // Only runs on the server with a level attached; before that the colour is just stored.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.m_6596_();
            BlockState state = this.m_58900_();
            this.f_58857_.m_7260_(this.f_58858_, state, state, 3);
            
            // Notify the chunk map that this block entity data has changed
            // This ensures the packet is sent to all tracking players
            if (this.f_58857_ instanceof ServerLevel serverLevel) {
                serverLevel.m_7726_().m_8450_(this.f_58858_);
            }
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

    /**
     * Provides the packet for block entity data synchronization
     */
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * Gets the update tag for client synchronization
     */
    @Override
    public CompoundTag m_5995_() {
        // Reuses the save writer, so clients receive exactly the fields written to disk, including
        // subclass fields.
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    /**
     * Called when the block entity data is received on the client
     */
    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        // A packet may carry no tag; in that case nothing is loaded and no redraw is requested.
        if (tag != null) {
            this.m_142466_(tag);
            // Force rendering update on client
            if (this.f_58857_ != null && this.f_58857_.f_46443_) {
                // The resend and the model-data refresh are needed so the new colour is drawn, not
                // just stored.
                this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
                this.requestModelDataUpdate();
                // Request renderer update
                this.f_58857_.getModelDataManager().requestRefresh(this);
            }
        }
    }

    /**
     * Called when the block entity is loaded on the client from a chunk
     */
    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // Loads through the overridable reader, so subclass fields are read here too.
        this.m_142466_(tag);
        // Force client refresh to ensure color update
        if (this.f_58857_ != null && this.f_58857_.f_46443_) {
            this.requestModelDataUpdate();
            this.f_58857_.getModelDataManager().requestRefresh(this);
        }
    }

    /**
     * Gets the packet sent when the server updates the block
     */
    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
