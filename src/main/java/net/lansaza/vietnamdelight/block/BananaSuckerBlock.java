/*
 * A bush-type plant with a three-value look property and a fixed narrow outline. It accepts banana
 * root as ground on top of the inherited ground rule.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A young banana shoot that banana roots send up; BLOCKSTATE 0-2 picks its look.
 */
public class BananaSuckerBlock extends BushBlock {
	public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 2);

	public BananaSuckerBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_278183_()
				.m_60918_(SoundType.f_56740_)
				.m_60966_()
				.m_60910_()
				.m_60955_());
		// The default state is look 0, so a freshly placed sucker shows the first look until
		// something sets another value.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(BLOCKSTATE, 0));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// The property must be declared here, or the constructor's m_61124_ call on BLOCKSTATE
		// fails because the state definition lacks it.
		builder.m_61104_(BLOCKSTATE);
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter world, BlockPos pos) {
		// Banana root is tested first; any other block is decided by the parent's rule.
		return state.m_60713_(VietnamDelightModBlocks.BANANA_ROOT.get()) || super.m_6266_(state, world, pos);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The box spans 3 to 13 on x and z and 0 to 12 in height, giving a 10-wide, 12-tall column
		// centred on the 16-unit grid. The same box is returned for every state.
		return m_49796_(3, 0, 3, 13, 12, 13);
	}
}
