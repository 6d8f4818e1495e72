/*
 * At the end of each tick of a server level, checks every FallingBlockEntity for one whose carried
 * state's block is a DurianBlock. For each match it looks at the block at the entity's position
 * and the block returned by m_7495_, and breaks either one with the flag true if it is a
 * LeavesBlock.
 */
package net.lansaza.vietnamdelight;

import net.lansaza.vietnamdelight.block.DurianBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Break leaves at and below falling durians so they are not stopped by them
@Mod.EventBusSubscriber(modid = "vietnam_delight")
public class DurianFallEventHandler {

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;
        if (event.level instanceof ServerLevel serverLevel) {
            // Every entity returned by m_8583_ is checked on every tick, so the cost grows with
            // that count rather than with the number of falling durians.
            for (Entity entity : serverLevel.m_8583_()) {
                if (entity instanceof FallingBlockEntity fallingBlock) {
                    if (fallingBlock.m_213877_()) continue;
                    if (fallingBlock.m_31980_().m_60734_() instanceof DurianBlock) {
                        BlockPos currentPos = fallingBlock.m_20183_();
                        BlockPos belowPos = currentPos.m_7495_();
                        BlockState curState = serverLevel.m_8055_(currentPos);
                        if (curState.m_60734_() instanceof LeavesBlock) {
                            serverLevel.m_46961_(currentPos, true);
                        }
                        BlockState belowState = serverLevel.m_8055_(belowPos);
                        if (belowState.m_60734_() instanceof LeavesBlock) {
                            serverLevel.m_46961_(belowPos, true);
                        }
                    }
                }
            }
        }
    }
}
