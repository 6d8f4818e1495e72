// Stand-in for net.minecraft.world.level.block.entity.BlockEntity (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class BlockEntity extends CapabilityProvider<BlockEntity> {
    private final BlockEntityType<?> type;
    @Nullable protected Level f_58857_; // level
    protected final BlockPos f_58858_; // worldPosition
    protected boolean f_58859_; // remove
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(BlockEntity.class);
        this.type = type; this.f_58858_ = pos.m_7949_(); this.blockState = state;
    }

    @Nullable public Level m_58904_() { return f_58857_; } // getLevel
    public void m_142339_(Level level) { f_58857_ = level; } // setLevel
    public BlockPos m_58899_() { return f_58858_; } // getBlockPos
    public BlockState m_58900_() { return blockState; } // getBlockState
    public void m_155250_(BlockState state) { blockState = state; } // setBlockState
    public BlockEntityType<?> m_58903_() { return type; } // getType

    /**
     * This and saveAdditional are empty here, while Forge's versions read and write the ForgeData
     * tag and the capability data under ForgeCaps.
     */
    public void m_142466_(CompoundTag tag) {} // load
    protected void m_183515_(CompoundTag tag) {} // saveAdditional
    public final CompoundTag m_187480_() { CompoundTag t = new CompoundTag(); m_183515_(t); return t; } // saveWithoutMetadata
    public boolean m_7531_(int id, int param) { return false; } // triggerEvent
    public void m_6596_() {} // setChanged: marks the chunk unsaved and updates comparators, neither stood in

    public boolean m_58901_() { return f_58859_; } // isRemoved
    public void m_7651_() { f_58859_ = true; invalidateCaps(); } // setRemoved
    public void m_6339_() { f_58859_ = false; reviveCaps(); } // clearRemoved

    @Nullable public Packet<ClientGamePacketListener> m_58483_() { return null; } // getUpdatePacket
    public CompoundTag m_5995_() { return new CompoundTag(); } // getUpdateTag

    // Forge IForgeBlockEntity: what a client does with the server's data
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) { CompoundTag t = pkt.m_131708_(); if (t != null) m_142466_(t); }
    public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }
    public void requestModelDataUpdate() {
        if (f_58857_ != null && f_58857_.f_46443_ && f_58857_.getModelDataManager() != null) f_58857_.getModelDataManager().requestRefresh(this);
    }
}
