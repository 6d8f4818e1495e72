/*
 * Implements a root block under the banana trunk that moves through three states on random ticks.
 * State 1, set by the sprout when it grows, spreads state-2 roots into listed neighbouring blocks
 * while a pseudostem stands on top. State 2 plants a banana sucker with a random state above
 * itself and then falls back to 0, and state 0 does nothing on ticks. Breaking a state-1 root adds
 * extra rhizome drops, and using a hoe on it turns it into a plain block on the side where the
 * level flag is unset.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BananaRootBlock extends Block {
	/**
	 * 0 is idle, 1 sits under a trunk and spreads, and 2 is ready to produce a sucker.
	 */
	public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 2);

	public BananaRootBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_280658_(NoteBlockInstrument.BASEDRUM)
				.m_60918_(SoundType.f_56739_)
				.m_60978_(0.5F)
				.m_60953_(s -> s.m_61143_(BLOCKSTATE) == 1 ? 0 : (s.m_61143_(BLOCKSTATE) == 2 ? 0 : 0))
		);
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}

	@Override
	public boolean m_6724_(BlockState state) {
		return true; // Enable random ticks
	}

	@Override
	public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		int currentState = state.m_61143_(BLOCKSTATE);
		// A state-1 root spreads only while the block above is exactly the registered pseudostem
		// block. Removing the trunk stops the spreading but does not change the state.
		if (currentState == 1) {
			// State 1: Spread roots into neighboring soil only if above is BananaPseudostemBlock
			BlockState above = level.m_8055_(pos.m_7494_());
			if (above.m_60734_() == VietnamDelightModBlocks.BANANA_PSEUDOSTEM.get()) {
				for (Direction dir : Direction.Plane.HORIZONTAL) {
					// Each of the four sides is rolled separately, so between zero and four
					// neighbours can convert on one tick, about one on average.
					if (random.m_188503_(4) == 0) { // 25% chance per neighbor
						BlockPos neighborPos = pos.m_121945_(dir);
						BlockState neighborState = level.m_8055_(neighborPos);
						// Checking for air above the neighbour keeps room for the sucker that
						// state 2 will later need.
						if (isSoilBlock(neighborState.m_60734_()) && level.m_8055_(neighborPos.m_7494_()).m_60795_()) {
							// New roots start in state 2 from this block's default state, so they
							// produce a sucker instead of spreading further.
							level.m_7731_(neighborPos, this.m_49966_().m_61124_(BLOCKSTATE, 2), 3);
						}
					}
				}
			}
		} else if (currentState == 2) {
			// State 2: Spawn a BananaSucker above if there is room
			BlockPos above = pos.m_7494_();
			if (level.m_8055_(above).m_60795_()) {
				// The bounded roll of 0 to 2 picks the sucker's BLOCKSTATE evenly.
				int suckerState = random.m_188503_(3); // Random state 0, 1, or 2
				BlockState sucker = VietnamDelightModBlocks.BANANA_SUCKER.get().m_49966_().m_61124_(BananaSuckerBlock.BLOCKSTATE, suckerState);
				// The sucker is placed first and the root then resets to 0, so each state-2 root
				// yields one sucker and then goes idle.
				level.m_7731_(above, sucker, 3);
				// Reset the root to state 0
				level.m_7731_(pos, this.m_49966_().m_61124_(BLOCKSTATE, 0), 3);
			}
		}
	}

	/**
	 * Membership is checked by identity against six fixed blocks; any block not in this list is
	 * never converted.
	 */
	private boolean isSoilBlock(Block block) {
		return block == Blocks.f_50493_ || block == Blocks.f_50440_ || block == Blocks.f_50093_ ||
				block == Blocks.f_50546_ || block == Blocks.f_50599_ || block == Blocks.f_152549_;
	}

	@Override
	public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
		// The superclass handling runs first, and the rhizome stack is an extra drop at the
		// block's position.
		super.m_213646_(state, level, pos, tool, dropExperience);
		if (state.m_61143_(BLOCKSTATE) == 1) {
			// Drop 1-2 Banana Rhizome items when broken in state 1
			RandomSource random = level.m_213780_();
			// A bounded roll of 0 or 1, plus one, gives 1 or 2 rhizomes.
			int count = 1 + random.m_188503_(2);
			ItemStack rhizome = new ItemStack(VietnamDelightModItems.BANANA_RHIZOME.get(), count);
			m_49840_(level, pos, rhizome);
		}
	}

	/**
	 * When a hoe is used on this block, it turns into dirt, using one durability of the hoe in survival mode.
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		ItemStack heldItem = player.m_21120_(hand);
		// The conversion happens only when the flag checked here is unset. Where the flag is set,
		// the method returns PASS even with a hoe in hand.
		if (!level.f_46443_ && heldItem.m_41720_() instanceof HoeItem) {
			// Set this block to dirt
			level.m_7731_(pos, Blocks.f_50493_.m_49966_(), 3);
			level.m_5594_(null, pos, SoundEvents.f_11955_, SoundSource.BLOCKS, 1.0F, 1.0F);
			// Consume hoe durability in survival mode
			if (!player.m_7500_()) {
				heldItem.m_41622_(1, player, p -> p.m_21190_(hand));
			}
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return m_49796_(0, 0, 0, 16, 16, 16); // Full block for all states
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Only BLOCKSTATE is registered; unlike the trunk and the frond, the root has no axis or
		// facing.
		builder.m_61104_(BLOCKSTATE);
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
