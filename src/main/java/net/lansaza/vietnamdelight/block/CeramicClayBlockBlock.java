/*
 * Defines a solid block with a boolean "dirty" state that starts as false. It creates a new
 * CeramicClayBlockBlockEntity for each placed block, which holds the per-block data kept alongside
 * the state.
 */
package net.lansaza.vietnamdelight.block;

import javax.annotation.Nullable;

import net.lansaza.vietnamdelight.block.entity.CeramicClayBlockBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class CeramicClayBlockBlock extends Block implements EntityBlock {
	public static final BooleanProperty DIRTY = BooleanProperty.m_61465_("dirty");

	public CeramicClayBlockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F).m_60918_(SoundType.f_271215_));
		m_49959_(m_49966_().m_61124_(DIRTY, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(new Property[] { DIRTY });
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new CeramicClayBlockBlockEntity(pos, state);
	}
}
