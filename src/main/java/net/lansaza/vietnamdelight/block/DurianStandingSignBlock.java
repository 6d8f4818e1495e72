/*
 * Defines the durian standing sign block, a StandingSignBlock with the DURIAN wood type and its
 * own block entity; it uses SoundType.f_56736_ where the hanging signs use f_244174_.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.block.entity.DurianSignBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightWoodTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class DurianStandingSignBlock extends StandingSignBlock {
    public DurianStandingSignBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283832_).m_280606_().m_60910_().m_60978_(1).m_60918_(SoundType.f_56736_).m_278183_(), VietnamDelightWoodTypes.DURIAN);
    }

    /**
     * Creates a DurianSignBlockEntity, the same class the durian wall sign uses.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DurianSignBlockEntity(pos, state);
    }
}
