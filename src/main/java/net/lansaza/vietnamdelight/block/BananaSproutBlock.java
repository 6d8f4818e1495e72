/*
 * Defines a banana sprout that, through random ticks or bone meal, turns itself and the ground
 * below into a whole banana plant. Both paths share the private grow method, which first checks
 * for a clear column above and tagged ground below. It then replaces the ground with a state-1
 * root, fills the sprout's cell and the cells above with trunk segments, and caps them with a
 * frond. Finally it schedules a tick on the top segment so that wall fronds appear. If either
 * check fails, nothing changes and the sprout stays.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BananaSproutBlock extends BushBlock implements BonemealableBlock {
	public BananaSproutBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_278183_()
				.m_60918_(SoundType.f_56740_)
				.m_60966_()
				.m_60910_()
				.m_60955_()
				.m_60977_());
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter world, BlockPos pos) {
		// Placement depends on the block below carrying this tag, and grow tests the same tag
		// again before replacing that block.
		return state.m_204336_(BlockTags.f_144274_);
	}

	@Override
	public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// A bounded roll of 0 to 9 hits 0 one time in ten; a failed grow leaves the sprout in
		// place for later ticks.
		if (random.m_188503_(10) == 0) { // 10% chance per random tick
			grow(level, pos, random);
		}
	}

	@Override
	public boolean m_7370_(LevelReader world, BlockPos pos, BlockState state, boolean isClient) {
		return true; // Can always grow
	}

	@Override
	public boolean m_214167_(Level world, RandomSource random, BlockPos pos, BlockState state) {
		// Bone meal must first pass this 40% roll and then calls grow, which can still abort for
		// lack of space or tagged ground.
		return random.m_188501_() < 0.4F; // 40% chance to succeed in bone meal growth
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The box is inset 2 on each horizontal side, so it is 12 wide, and it is 13 high in
		// sixteenths of a block.
		return m_49796_(2, 0, 2, 14, 13, 14);
	}

	@Override
	public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		grow(level, pos, random);
	}

	private void grow(ServerLevel level, BlockPos pos, RandomSource random) {
		// The height is 4, 5 or 6 trunk segments, counting the sprout's own cell.
		int height = 4 + random.m_188503_(3); // Height 4-6
		// Requires height+1 air cells above the sprout, for example 6 cells for height 5, which is
		// one more than the frond at offset height needs.
		for (int i = 1; i <= height + 1; i++) {
			if (!level.m_8055_(pos.m_6630_(i)).m_60795_()) {
				return; // Not enough space
			}
		}
		BlockPos rootPos = pos.m_7495_();
		if (!level.m_8055_(rootPos).m_204336_(BlockTags.f_144274_)) {
			return; // Not on soil
		}
		// The sprout is removed before trunk segments are written into the same cell.
		level.m_7471_(pos, false); // Remove sprout without dropping
		// Set root (state 1)
		level.m_7731_(rootPos, VietnamDelightModBlocks.BANANA_ROOT.get().m_49966_().m_61124_(BananaRootBlock.BLOCKSTATE, 1), 3);
		// Set stem segments from root+1 to top-1
		for (int i = 0; i < height; i++) {
			BlockPos stemPos = pos.m_6630_(i);
			// Example for height 5: i = 0 to 4 gives states 0, 2, 4, 4, 6. The top test comes
			// first, and height is at least 4, so i == 1 is never the top.
			int stemState = (i == height - 1) ? 6 : (i == 1) ? 2 : (i >= 2) ? 4 : 0; // 0 at the base, 2 above it, 4 for the middle, 6 for the top
			BlockState stem = VietnamDelightModBlocks.BANANA_PSEUDOSTEM.get().m_49966_().m_61124_(BananaPseudostemBlock.BLOCKSTATE, stemState);
			level.m_7731_(stemPos, stem, 3);
		}
		// Set frond at top
		BlockPos top = pos.m_6630_(height);
		// The frond sits directly on the last segment, which its own support check requires.
		BlockState topState = VietnamDelightModBlocks.BANANA_FROND.get().m_49966_();
		level.m_7731_(top, topState, 3);
		// Schedule a tick on the topmost BananaPseudostemBlock (top - 1)
		BlockPos frondBase = pos.m_6630_(height - 1);
		// The delay is 20 ticks. The segment at this position has state 6, so its tick handler
		// places wall fronds on its air sides.
		level.m_186460_(frondBase, VietnamDelightModBlocks.BANANA_PSEUDOSTEM.get(), 20);
	}


	@Override
	public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 60; // Fire spreads quickly
	}

	@Override
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 100; // Very flammable
	}
}
