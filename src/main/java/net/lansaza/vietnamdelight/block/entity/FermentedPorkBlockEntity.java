package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.block.FermentedPorkBlock;
import net.lansaza.vietnamdelight.block.FermentedPorkStage;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Counts ticks for a fermented pork block and moves it between stages or spoils it when the timer
 * reaches 12,000.
 */
public class FermentedPorkBlockEntity extends BlockEntity {
    /**
     * 20 ticks/s × 600 s = 12,000; this is the limit for every timed stage.
     */
    public static final int TEN_MINUTES_TICKS = 12_000; // 10 minutes (20 ticks/s * 60s/min * 10min)
    public static final int FIVE_MINUTES_TICKS = 6_000; // 5 minutes (20 ticks/s * 60s/min * 5min)
    
    /**
     * Ticks spent in the current stage; it is reset only when a stage changes or when resetTimer
     * or setTimer is called.
     */
    private int timer = 0;

    public FermentedPorkBlockEntity(BlockPos pos, BlockState state) {
        super(VietnamDelightModBlockEntities.FERMENTED_PORK.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, FermentedPorkBlockEntity blockEntity) {
        blockEntity.timer++;
        // Marked changed every tick so the saved timer keeps pace with the running one.
        blockEntity.m_6596_();
        
        // Send update packet at 5 minutes, then every 100 ticks
        if (blockEntity.timer == FIVE_MINUTES_TICKS || 
            (blockEntity.timer > FIVE_MINUTES_TICKS && blockEntity.timer % 100 == 0)) {
            // Clients get the timer from 6,000 ticks on, at 6,000, 6,100, 6,200 and so on; before
            // that their copy stays at the last value synced.
            level.m_7260_(pos, state, state, 2);
        }

        checkTransition(level, pos, state, blockEntity);
    }

    /**
     * Uses the state passed in. A stage with no branch here never changes, however high the timer
     * gets.
     */
    public static void checkTransition(Level level, BlockPos pos, BlockState state, FermentedPorkBlockEntity blockEntity) {
        FermentedPorkStage stage = state.m_61143_(FermentedPorkBlock.STAGE);
        
        if (stage == FermentedPorkStage.RAW) {
            // Raw pork spoils after 10 minutes
            if (blockEntity.timer >= TEN_MINUTES_TICKS) {
                // Spoiling replaces the block with rotten fermented pork and plays a sound.
                spoil(level, pos);
            }
        } else if (stage == FermentedPorkStage.WRAPPED) {
            // Wrapped pork transforms to wrapped_fermented after 10 minutes
            if (blockEntity.timer >= TEN_MINUTES_TICKS) {
                // This is the only transition that keeps the pork. The timer restarts, so
                // uninterrupted wrapped pork spoils after 12,000 + 12,000 = 24,000 ticks.
                level.m_7731_(pos, state.m_61124_(FermentedPorkBlock.STAGE, FermentedPorkStage.WRAPPED_FERMENTED), 3);
                blockEntity.timer = 0;  // Reset timer for the next stage
            }
        } else if (stage == FermentedPorkStage.FERMENTED) {
            // Fermented pork spoils after 10 minutes
            if (blockEntity.timer >= TEN_MINUTES_TICKS) {
                spoil(level, pos);
            }
        } else if (stage == FermentedPorkStage.WRAPPED_FERMENTED) {
            // Wrapped fermented pork spoils after 10 minutes
            if (blockEntity.timer >= TEN_MINUTES_TICKS) {
                spoil(level, pos);
            }
        }
    }
    
    /**
     * Adds time to the timer and checks for stage transitions
     * @param ticksToAdd Number of ticks to add
     * @param level The level
     * @param pos The position
     * @param state The current state
     */
    public void addTimer(int ticksToAdd, Level level, BlockPos pos, BlockState state) {
        // A jump can skip past the limit: 11,900 + 200 = 12,100 triggers at once, since the checks
        // use ">=".
        this.timer += ticksToAdd;
        this.m_6596_();
        checkTransition(level, pos, state, this);
    }

    private static void spoil(Level level, BlockPos pos) {
        level.m_7731_(pos, VietnamDelightModBlocks.ROTTEN_FERMENTED_PORK.get().m_49966_(), 3);
        level.m_5594_(null, pos, SoundEvents.f_12392_, SoundSource.BLOCKS, 1.0F, 0.8F);
    }
    
    /**
     * Resets the timer to 0
     */
    public void resetTimer() {
        this.timer = 0;
        this.m_6596_();
    }
    
    /**
     * Gets the current timer value
     */
    public int getTimer() {
        return this.timer;
    }
    
    /**
     * Sets the timer value
     */
    public void setTimer(int timer) {
        this.timer = timer;
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Timer", this.timer);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing "Timer" key reads as 0.
        this.timer = tag.m_128451_("Timer");
    }

    @Override
    public CompoundTag m_5995_() {
        // The save data is added on top of the parent's update tag, so clients get the timer.
        CompoundTag tag = super.m_5995_();
        m_183515_(tag);
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        // Only the timer is loaded on the client; no redraw is requested here.
        if (packet.m_131708_() != null) {
            m_142466_(packet.m_131708_());
        }
    }
}
