/*
 * A waterloggable block that adds a horizontal FACING property on top of the parent's states.
 * Placement takes the parent's placement state first, keeping whatever the parent set, and then
 * overrides FACING.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * The frond crown on top of a nipa palm trunk, turned to a horizontal direction.
 */
public class NipaFrondBlock extends WaterloggableBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public NipaFrondBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_60918_(SoundType.f_154670_).m_60966_().m_60910_().m_60955_());
        // m_49966_ already holds the parent's default, so only FACING is set here, to north.
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The super call must stay; without it the parent's property is missing from the state and
        // its handling breaks.
        super.m_7926_(builder);
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is the context's m_8125_ direction passed through m_122424_. The parent's result
        // is built on, so its own properties survive.
        return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
    }
}
