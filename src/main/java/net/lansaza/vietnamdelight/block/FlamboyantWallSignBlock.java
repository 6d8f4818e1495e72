package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.block.entity.FlamboyantSignBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightWoodTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

/**
 * Connects the wall-mounted flamboyant sign to its custom block entity.
 */
public class FlamboyantWallSignBlock extends WallSignBlock {

    /**
     * Builds the wall sign variant using the same strength as vanilla signs.
     */
    public FlamboyantWallSignBlock() {
        // Same properties and wood type as the standing sign, so both variants break and sound
        // alike.
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_280606_().m_60910_().m_60978_(1.0F).m_60918_(SoundType.f_56736_).m_278183_(), VietnamDelightWoodTypes.FLAMBOYANT);
    }

    /**
     * Shares FlamboyantSignBlockEntity with the standing sign, creating a new entity for every
     * placed state.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FlamboyantSignBlockEntity(pos, state);
    }
}
