/*
 * Defines an attachable cicada block whose behaviour depends on two state properties, FACING and
 * VARIANT, with its timers kept in a CicadasBlockEntity. Placement and neighbour updates both go
 * through canAttachTo, which checks the block behind the FACING side. Right-clicks dispatch on
 * VARIANT to per-variant handlers that swap the variant, consume held items, drop items or breed
 * new cicadas near certain nearby blocks. Each handler changes the world only when level.f_46443_
 * is false, and its non-PASS results come from m_19078_ of that flag. HAPPY cicadas also act on
 * their own through the ticker: it grows a random nearby BonemealableBlock and then stores the
 * next action time on the block entity.
 */
package net.lansaza.vietnamdelight.block;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.lansaza.vietnamdelight.block.entity.CicadasBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class CicadasBlock extends Block implements EntityBlock {

	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final EnumProperty<CicadasBlock.Variant> VARIANT = EnumProperty.m_61587_("variant", CicadasBlock.Variant.class);

	// Variant behavior tuning
	private static final long BREED_COOLDOWN_TICKS = 20L * 60L * 5L; // 5 minutes
	/**
	 * Half-width of the scanned cube, so the search covers 13 blocks per side, or 2197 positions.
	 */
	private static final int BREED_SEARCH_RADIUS = 6;
	private static final int HAPPY_ACTION_MIN_TICKS = 20 * 60; // 1 minute in ticks
	/**
	 * nextInt is exclusive, so the extra delay is 0 to 4799 ticks, and the whole HAPPY delay is
	 * 1200 to 5999 ticks.
	 */
	private static final int HAPPY_ACTION_RANGE_TICKS = 20 * 60 * 4; // up to 4 additional minutes
	/**
	 * Half-width of the growth search cube: 9 by 9 by 9, or 729 positions.
	 */
	private static final int HAPPY_BONEMEAL_RADIUS = 4;
	/**
	 * Each array holds, in order, depth t, width min, width max, height min and height max, all on
	 * the 0 to 16 grid used by m_5940_.
	 */
	private static final Map<CicadasBlock.Variant, float[]> VARIANT_BOUNDS = new EnumMap<>(CicadasBlock.Variant.class);

	static {
		// With NORTH facing, this gives a box from x 5 to 11, y 3 to 12 and z 13 to 16, flush
		// against the north-side support.
		VARIANT_BOUNDS.put(CicadasBlock.Variant.NORMAL, new float[]{3.0F, 5.0F, 11.0F, 3.0F, 12.0F});
		VARIANT_BOUNDS.put(CicadasBlock.Variant.NERD, new float[]{3.0F, 5.0F, 11.0F, 3.0F, 12.0F});
		VARIANT_BOUNDS.put(CicadasBlock.Variant.RICH, new float[]{3.0F, 5.0F, 11.0F, 3.0F, 12.0F});
		VARIANT_BOUNDS.put(CicadasBlock.Variant.SAD, new float[]{3.0F, 5.0F, 11.0F, 3.0F, 12.0F});
		VARIANT_BOUNDS.put(CicadasBlock.Variant.HAPPY, new float[]{3.0F, 5.0F, 11.0F, 3.0F, 12.0F});
		// COUPLE is wider and taller than the single variants: with NORTH facing it spans x 1 to
		// 15 and the full height 0 to 16.
		VARIANT_BOUNDS.put(CicadasBlock.Variant.COUPLE, new float[]{3.0F, 1.0F, 15.0F, 0.0F, 16.0F});
	}

	public CicadasBlock() {
		super(BlockBehaviour.Properties.m_284310_()
			.m_60918_(SoundType.f_56751_)
			.m_60966_()
			.m_60955_()
			.m_60924_((bs, br, bp) -> false));
		m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(VARIANT, CicadasBlock.Variant.NORMAL));
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new CicadasBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// When f_46443_ is true, no ticker is returned, so tickHappyCicadas runs only where that
		// flag is false.
		if (level.f_46443_) {
			return null;
		}
		return (lvl, pos, st, blockEntity) -> {
			// The ticker ignores the type argument, and this instanceof check keeps it from acting
			// on any other block entity.
			if (blockEntity instanceof CicadasBlockEntity cicadasBE) {
				CicadasBlock.tickHappyCicadas(lvl, pos, st, cicadasBE);
			}
		};
	}

	private static void tickHappyCicadas(Level level, BlockPos pos, BlockState state, CicadasBlockEntity blockEntity) {
		// The ticker is installed for every variant, but only HAPPY ones do anything.
		if (state.m_61143_(VARIANT) != CicadasBlock.Variant.HAPPY) {
			return;
		}
		if (level instanceof ServerLevel serverLevel) {
			long gameTime = level.m_46467_();
			// The stored next-action time gates the work, so the growth step fires at most once
			// per scheduled delay, not every tick.
			if (gameTime < blockEntity.getNextHappyActionTime()) {
				return;
			}
			RandomSource random = level.m_213780_();
			CicadasBlock.boneMealRandomCropNearby(serverLevel, pos, random);
			// Reschedules 1200 to 5999 ticks ahead of the current game time, even when no growable
			// block was found nearby.
			blockEntity.setNextHappyActionTime(gameTime + HAPPY_ACTION_MIN_TICKS + random.m_188503_(HAPPY_ACTION_RANGE_TICKS));
			blockEntity.m_6596_();
		}
	}

	private static void boneMealRandomCropNearby(ServerLevel level, BlockPos center, RandomSource random) {
		int r = HAPPY_BONEMEAL_RADIUS;
		List<BlockPos> positions = new ArrayList<>();
		BlockPos.m_121940_(center.m_7918_(-r, -r, -r), center.m_7918_(r, r, r)).forEach(p -> {
			BlockState st = level.m_8055_(p);
			Block b = st.m_60734_();
			// The candidate must pass m_7370_ with its last argument false, so blocks that reject
			// growth are never collected.
			if (b instanceof BonemealableBlock bonemealable && bonemealable.m_7370_(level, p, st, false)) {
				positions.add(p.m_7949_());
			}
		});
		if (positions.isEmpty()) return;
		// Picks uniformly among candidates: with 3 found, nextInt(3) chooses index 0, 1 or 2.
		BlockPos target = positions.get(random.m_188503_(positions.size()));
		BlockState targetState = level.m_8055_(target);
		// Apply bone meal growth logic and vanilla green particles (1505)
		if (targetState.m_60734_() instanceof BonemealableBlock growable && growable.m_214167_(level, random, target, targetState)) {
			growable.m_214148_(level, random, target, targetState);
		}
		// The level event fires at the target even if the growth check just above failed.
		level.m_46796_(1505, target, 0);
	}

	private void spawnParticlesAt(Level level, BlockPos pos, ParticleOptions particle, int count) {
		if (level instanceof ServerLevel serverLevel) {
			// Does nothing unless the level is a ServerLevel. Particles are centred 0.5 blocks in
			// and 0.6 blocks up, spread 0.25 on each axis, with speed 0.01.
			serverLevel.m_8767_(particle,
				(double) pos.m_123341_() + 0.5D,
				(double) pos.m_123342_() + 0.6D,
				(double) pos.m_123343_() + 0.5D,
				count, 0.25D, 0.25D, 0.25D, 0.01D);
		}
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// A variant missing from VARIANT_BOUNDS would fall back to NORMAL's bounds. All six
		// variants currently have an entry.
		float[] bounds = VARIANT_BOUNDS.getOrDefault(state.m_61143_(VARIANT), VARIANT_BOUNDS.get(CicadasBlock.Variant.NORMAL));
		float t = bounds[0];
		float wMin = bounds[1];
		float wMax = bounds[2];
		float hMin = bounds[3];
		float hMax = bounds[4];
		VoxelShape shape;
		// Each case puts the slab of depth t against the face opposite FACING. For example, EAST
		// gives x 0 to t, while NORTH gives z 16 - t to 16.
		switch (state.m_61143_(FACING)) {
			case NORTH:
				shape = m_49796_(wMin, hMin, 16.0F - t, wMax, hMax, 16.0D);
				break;
			case EAST:
				shape = m_49796_(0.0D, hMin, wMin, t, hMax, wMax);
				break;
			case WEST:
				shape = m_49796_(16.0F - t, hMin, wMin, 16.0D, hMax, wMax);
				break;
			case UP:
				shape = m_49796_(wMin, 0.0D, wMin, wMax, t, wMax);
				break;
			case DOWN:
				shape = m_49796_(wMin, 16.0F - t, wMin, wMax, 16.0D, wMax);
				break;
			// SOUTH reaches here and sits against the north side, z 0 to t.
			default:
				shape = m_49796_(wMin, hMin, 0.0D, wMax, hMax, t);
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(new Property[]{FACING, VARIANT});
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		Direction facing = context.m_43719_();
		BlockPos pos = context.m_8083_();
		Level level = context.m_43725_();
		// The clicked face is tried first. If it fails, every Direction is tried in declaration
		// order, and null is returned when none can attach.
		if (this.canAttachTo(level, pos, facing)) {
			return this.m_49966_().m_61124_(FACING, facing);
		} else {
			for (Direction dir : Direction.values()) {
				if (this.canAttachTo(level, pos, dir)) {
					return this.m_49966_().m_61124_(FACING, dir);
				}
			}
			return null;
		}
	}

	private boolean canAttachTo(Level level, BlockPos pos, Direction facing) {
		// The support is the neighbour on the side opposite FACING. A block facing NORTH therefore
		// needs a support at pos.south().
		BlockPos attachPos = pos.m_121945_(facing.m_122424_());
		BlockState attachState = level.m_8055_(attachPos);
		// Attachment succeeds if the support passes m_60783_ on the facing side, is any
		// LeavesBlock, or is one of the three flamboyant leaves blocks.
		if (attachState.m_60783_(level, attachPos, facing)) {
			return true;
		} else if (attachState.m_60734_() instanceof LeavesBlock) {
			return true;
		} else {
			return !attachState.m_60713_(VietnamDelightModBlocks.FLAMBOYANT_LEAVES.get())
					&& !attachState.m_60713_(VietnamDelightModBlocks.FLOWERING_FLAMBOYANT_LEAVES.get())
					&& !attachState.m_60713_(VietnamDelightModBlocks.BLOOMING_FLAMBOYANT_LEAVES.get())
				? false
				: true;
		}
	}

	@Override
	public boolean m_6724_(BlockState state) {
		return true;
	}

	@Override
	public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// A 1-in-30 chance per call to play the sound at the block.
		if (random.m_188503_(30) == 0) {
			level.m_5594_(null, pos, SoundEvents.f_11691_, SoundSource.BLOCKS, 1.0F, 1.0F);
		}
	}

	@Override
	public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
		if (state.m_61143_(VARIANT) == CicadasBlock.Variant.SAD && random.m_188503_(6) == 0) {
			// For SAD only, with a 1-in-6 chance, the particle is placed at a random point with x
			// and z in 0.3 to 0.7 and y in 0.1 to 0.4 of the block.
			double x = (double) pos.m_123341_() + 0.3D + random.m_188501_() * 0.4D;
			double y = (double) pos.m_123342_() + 0.1D + random.m_188501_() * 0.3D;
			double z = (double) pos.m_123343_() + 0.3D + random.m_188501_() * 0.4D;
			level.m_7106_(ParticleTypes.f_123803_, x, y, z, 0.0D, 0.0D, 0.0D);
		}
	}

	@Override
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
		// Any neighbour change re-checks the support behind FACING. If it fails, the block is
		// removed through m_46961_ with true.
		if (!this.canSurvive(state, level, pos)) {
			level.m_46961_(pos, true);
		}
	}

	public boolean canSurvive(BlockState state, Level level, BlockPos pos) {
		Direction facing = state.m_61143_(FACING);
		return this.canAttachTo(level, pos, facing);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into a rotation of FACING through m_54846_ and applied to the whole
		// state.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
			BlockHitResult hit) {
		Variant variant = state.m_61143_(VARIANT);
		ItemStack heldItem = player.m_21120_(hand);
		RandomSource random = level.m_213780_();
		// HAPPY has no case, so it falls to default and ignores interaction.
		switch (variant) {
			case COUPLE: {
				return this.useCoupleCicadas(state, level, pos, player, heldItem, random);
			}
			case NORMAL: {
				return this.useNormalCicadas(state, level, pos, player, heldItem);
			}
			case NERD: {
				if (!level.f_46443_) {
					// Builds a random buzz string with generateBuzzMessage and sends it to the
					// player with true as the second argument.
					player.m_5661_(Component.m_237113_(CicadasBlock.generateBuzzMessage(random)), true);
				}
				return InteractionResult.m_19078_(level.f_46443_);
			}
			case RICH: {
				return this.useRichCicadas(level, pos, player, heldItem);
			}
			case SAD: {
				return this.useSadCicadas(state, level, pos, player, heldItem);
			}
			default: {
				return InteractionResult.PASS;
			}
		}
	}

	private InteractionResult useCoupleCicadas(BlockState state, Level level, BlockPos pos, Player player,
			ItemStack heldItem, RandomSource random) {
		// When m_6144_ is true, one CICADAS item is dropped and the pair turns SAD, with no
		// held-item requirement.
		if (player.m_6144_()) {
			if (!level.f_46443_) {
				m_49840_(level, pos, new ItemStack(VietnamDelightModItems.CICADAS.get()));
				level.m_7731_(pos, state.m_61124_(VARIANT, Variant.SAD), 3);
				level.m_5594_(null, pos, SoundEvents.f_11691_, SoundSource.BLOCKS, 1.0F, 0.6F);
			}
			return InteractionResult.m_19078_(level.f_46443_);
		} else {
			boolean isFlower = heldItem.m_150930_(VietnamDelightModItems.FLAMBOYANT_FLOWER.get())
					|| heldItem.m_150930_(VietnamDelightModItems.GOLDEN_FLAMBOYANT_FLOWER.get());
			if (!isFlower) {
				return InteractionResult.PASS;
			}
			// Without a CicadasBlockEntity at pos the flower is not used and PASS is returned.
			if (level.m_7702_(pos) instanceof CicadasBlockEntity cicadasBE) {
				long gameTime = level.m_46467_();
				// During cooldown the flower is kept and only 3 particles appear.
				if (gameTime < cicadasBE.getCooldownEndTime()) {
					if (!level.f_46443_) {
						this.spawnParticlesAt(level, pos, ParticleTypes.f_123792_, 3);
					}
					return InteractionResult.m_19078_(level.f_46443_);
				}
				if (!level.f_46443_) {
					int spawned = this.spawnVariantCicadasAround(level, pos, random);
					// The cooldown of 6000 ticks is set even when spawned is 0. The flower is
					// still consumed unless m_7500_ is true.
					cicadasBE.setCooldownEndTime(gameTime + BREED_COOLDOWN_TICKS);
					cicadasBE.m_6596_();
					if (!player.m_7500_()) {
						heldItem.m_41774_(1);
					}
					level.m_5594_(null, pos, SoundEvents.f_11691_, SoundSource.BLOCKS, 1.0F, 1.4F);
					if (spawned > 0) {
						// Particle count grows with the result: 3 spawned gives 5 particles, plus
						// 1 to 3 experience.
						this.spawnParticlesAt(level, pos, ParticleTypes.f_123750_, 2 + spawned);
						ExperienceOrb.m_147082_((ServerLevel) level, Vec3.m_82512_(pos), 1 + random.m_188503_(3));
					}
				}
				return InteractionResult.m_19078_(level.f_46443_);
			}
			return InteractionResult.PASS;
		}
	}

	private InteractionResult useNormalCicadas(BlockState state, Level level, BlockPos pos, Player player,
			ItemStack heldItem) {
		// Items.f_42517_ turns a NORMAL cicada into NERD, and Items.f_42587_ turns it into RICH.
		// Each consumes one item unless m_7500_ is true.
		if (heldItem.m_150930_(Items.f_42517_)) {
			if (!level.f_46443_) {
				level.m_7731_(pos, state.m_61124_(VARIANT, Variant.NERD), 3);
				if (!player.m_7500_()) {
					heldItem.m_41774_(1);
				}
				level.m_5594_(null, pos, SoundEvents.f_11713_, SoundSource.BLOCKS, 1.0F, 1.0F);
			}
			return InteractionResult.m_19078_(level.f_46443_);
		} else if (heldItem.m_150930_(Items.f_42587_)) {
			if (!level.f_46443_) {
				level.m_7731_(pos, state.m_61124_(VARIANT, Variant.RICH), 3);
				if (!player.m_7500_()) {
					heldItem.m_41774_(1);
				}
				level.m_5594_(null, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1.0F, 1.2F);
				this.spawnParticlesAt(level, pos, ParticleTypes.f_123748_, 5);
			}
			return InteractionResult.m_19078_(level.f_46443_);
		}
		return InteractionResult.PASS;
	}

	private InteractionResult useRichCicadas(Level level, BlockPos pos, Player player, ItemStack heldItem) {
		if (heldItem.m_150930_(VietnamDelightModItems.GOLDEN_FLAMBOYANT_FLOWER.get())) {
			if (!level.f_46443_) {
				// A 50/50 choice via m_188499_ between Items.f_42587_ and Items.f_42749_.
				Item nugget = level.m_213780_().m_188499_() ? Items.f_42587_ : Items.f_42749_;
				m_49840_(level, pos, new ItemStack(nugget));
				if (!player.m_7500_()) {
					heldItem.m_41774_(1);
				}
				level.m_5594_(null, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1.0F, 1.0F);
				this.spawnParticlesAt(level, pos, ParticleTypes.f_123748_, 4);
			}
			return InteractionResult.m_19078_(level.f_46443_);
		}
		return InteractionResult.PASS;
	}

	private InteractionResult useSadCicadas(BlockState state, Level level, BlockPos pos, Player player,
			ItemStack heldItem) {
		boolean isFlower = heldItem.m_150930_(VietnamDelightModItems.FLAMBOYANT_FLOWER.get())
				|| heldItem.m_150930_(VietnamDelightModItems.GOLDEN_FLAMBOYANT_FLOWER.get());
		if (isFlower) {
			if (!level.f_46443_) {
				if (!player.m_7500_()) {
					heldItem.m_41774_(1);
				}
				// The state is set to HAPPY before the entity is fetched, so the first scheduled
				// action is written to the block entity at pos after the swap.
				level.m_7731_(pos, state.m_61124_(VARIANT, Variant.HAPPY), 3);
				if (level.m_7702_(pos) instanceof CicadasBlockEntity cicadasBE) {
					long gameTime = level.m_46467_();
					RandomSource random = level.m_213780_();
					// Schedules the first growth 1200 to 5999 ticks ahead, using the same formula
					// as tickHappyCicadas.
					cicadasBE.setNextHappyActionTime(gameTime + HAPPY_ACTION_MIN_TICKS + random.m_188503_(HAPPY_ACTION_RANGE_TICKS));
					cicadasBE.m_6596_();
				}
				level.m_5594_(null, pos, SoundEvents.f_11691_, SoundSource.BLOCKS, 1.0F, 1.3F);
				this.spawnParticlesAt(level, pos, ParticleTypes.f_123748_, 4);
			}
			return InteractionResult.m_19078_(level.f_46443_);
		}
		return InteractionResult.PASS;
	}

	private int spawnVariantCicadasAround(Level level, BlockPos center, RandomSource random) {
		List<BlockPos> woodPositions = new ArrayList<>();
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		// Scans the full cube within BREED_SEARCH_RADIUS on each axis, including the centre, for
		// either of the two listed Blocks types.
		for (int dx = -BREED_SEARCH_RADIUS; dx <= BREED_SEARCH_RADIUS; dx++) {
			for (int dy = -BREED_SEARCH_RADIUS; dy <= BREED_SEARCH_RADIUS; dy++) {
				for (int dz = -BREED_SEARCH_RADIUS; dz <= BREED_SEARCH_RADIUS; dz++) {
					cursor.m_122154_(center, dx, dy, dz);
					BlockState woodState = level.m_8055_(cursor);
					if (woodState.m_60713_(Blocks.f_50003_) || woodState.m_60713_(Blocks.f_50015_)) {
						woodPositions.add(cursor.m_7949_());
					}
				}
			}
		}
		if (woodPositions.isEmpty()) {
			return 0;
		}
		// Shuffle the wood list
		for (int i = woodPositions.size() - 1; i > 0; i--) {
			int j = random.m_188503_(i + 1);
			BlockPos tmp = woodPositions.get(i);
			woodPositions.set(i, woodPositions.get(j));
			woodPositions.set(j, tmp);
		}
		Direction[] horizontalDirs = Direction.Plane.HORIZONTAL.m_122557_().toArray(Direction[]::new);
		// Aims for 2 to 4 new cicadas. Fewer are placed if too few found blocks have a free
		// horizontal side.
		int wanted = 2 + random.m_188503_(3);
		int placed = 0;
		for (BlockPos woodPos : woodPositions) {
			if (placed >= wanted) {
				break;
			}
			// The shared direction array is cloned so each block gets its own shuffled side order
			// without changing horizontalDirs.
			Direction[] dirs = horizontalDirs.clone();
			for (int i = dirs.length - 1; i > 0; i--) {
				int j = random.m_188503_(i + 1);
				Direction tmp = dirs[i];
				dirs[i] = dirs[j];
				dirs[j] = tmp;
			}
			for (Direction dir : dirs) {
				BlockPos cicadaPos = woodPos.m_121945_(dir);
				// Only the first side whose state passes m_60795_ is used, so each found block
				// yields at most one cicada.
				if (level.m_8055_(cicadaPos).m_60795_()) {
					// FACING is set to dir, the side away from the found block, so canAttachTo
					// later looks back at that same block as support.
					BlockState cicadaState = VietnamDelightModBlocks.CICADAS
							.get().m_49966_().m_61124_(FACING, dir)
							.m_61124_(VARIANT, rollBabyVariant(random));
					level.m_7731_(cicadaPos, cicadaState, 3);
					placed++;
					break;
				}
			}
		}
		return placed;
	}

	private Variant rollBabyVariant(RandomSource random) {
		float roll = random.m_188501_();
		// Cumulative thresholds: RICH 12%, NERD 12%, SAD 8%, NORMAL the remaining 68%. COUPLE and
		// HAPPY are never rolled.
		if (roll < 0.12F) {
			return Variant.RICH;
		} else if (roll < 0.24F) {
			return Variant.NERD;
		} else if (roll < 0.32F) {
			return Variant.SAD;
		}
		return Variant.NORMAL;
	}

	private static String generateBuzzMessage(RandomSource random) {
		// Emits 2 to 5 space-separated tokens, each "bz" followed by 1 to 4 extra z's. For
		// example, 3 tokens with counts 1, 4 and 2 give "bzz bzzzzz bzzz".
		int tokens = 2 + random.m_188503_(4);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < tokens; i++) {
			if (i > 0) {
				sb.append(' ');
			}
			int zCount = 1 + random.m_188503_(4);
			sb.append("bz");
			sb.append("z".repeat(zCount));
		}
		return sb.toString();
	}

	/**
	 * Each constant's lowercase name is returned by both m_7912_ and toString, and EnumProperty
	 * VARIANT uses these values.
	 */
	public enum Variant implements StringRepresentable {
		NORMAL("normal"),
		COUPLE("couple"),
		NERD("nerd"),
		RICH("rich"),
		SAD("sad"),
		HAPPY("happy");

		private final String name;

		Variant(String name) {
			this.name = name;
		}

		@Override
		public String m_7912_() {
			return this.name;
		}

		@Override
		public String toString() {
			return this.name;
		}
	}
}
