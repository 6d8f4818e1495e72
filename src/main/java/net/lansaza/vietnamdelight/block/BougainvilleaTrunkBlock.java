/*
 * Defines a connectable trunk block whose state holds six per-face connection flags, a water flag
 * and a leaf variant. Placement and neighbour updates both go through canConnect to set each face
 * flag, and precomputeShapes turns every flag combination into a cached outline that the shape
 * queries read. Using a recognised leaf item on a bare trunk stores its LeafType, and using
 * Items.f_42574_ strips it and drops the leaf item, as breaking also does. The leaf type then
 * drives particles, fire values, sound, slowing contact damage and a growth step that adds trunk
 * segments and places leaf blocks, with four static mappings translating among LeafType, blocks,
 * items and stacks.
 */
package net.lansaza.vietnamdelight.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.DecoratedPotBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BougainvilleaTrunkBlock extends Block implements SimpleWaterloggedBlock, BonemealableBlock {
    /**
     * Leaf variants a trunk can carry, with NONE meaning bare; the string each constant returns is
     * the value the LEAF EnumProperty uses for it, so changing a string changes how that variant
     * is named in block states.
     */
    public enum LeafType implements StringRepresentable {
        NONE("none"),
        BOUGAINVILLEA("bougainvillea"),
        ORANGE("orange"),
        PINK("pink"),
        WHITE("white"),
        RED("red"),
        HIBISCUS("hibiscus"),
        FLOWERING_HIBISCUS("flowering_hibiscus"),
        OAK("oak"),
        SPRUCE("spruce"),
        BIRCH("birch"),
        JUNGLE("jungle"),
        ACACIA("acacia"),
        DARK_OAK("dark_oak"),
        MANGROVE("mangrove"),
        CHERRY("cherry"),
        AZALEA("azalea"),
        FLOWERING_AZALEA("flowering_azalea");

        private final String name;

        LeafType(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return this.name;
        }

        /**
         * True only for the five bougainvillea colour variants; HIBISCUS and the vanilla-style
         * types return false, which turns off contact slowing and damage and makes the growth
         * eligibility check fail for them.
         */
        public boolean isBougainvillea() {
            return this == BOUGAINVILLEA || this == ORANGE || this == PINK
                    || this == WHITE || this == RED;
        }
    }

    /**
     * One flag per face, true when the trunk links to the neighbour on that face;
     * getPropertyForDirection maps a Direction to its flag so loops can set all six.
     */
    public static final BooleanProperty NORTH = BlockStateProperties.f_61368_;
    public static final BooleanProperty EAST = BlockStateProperties.f_61369_;
    public static final BooleanProperty SOUTH = BlockStateProperties.f_61370_;
    public static final BooleanProperty WEST = BlockStateProperties.f_61371_;
    public static final BooleanProperty UP = BlockStateProperties.f_61366_;
    public static final BooleanProperty DOWN = BlockStateProperties.f_61367_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Starts as NONE in the default state; only the interaction handler and growth copy a
     * different value in.
     */
    public static final EnumProperty<LeafType> LEAF = EnumProperty.m_61587_("leaf", LeafType.class);

    /**
     * Shape pieces are in sixteenths of a block: an 8x8x8 core spanning 4 to 12 on each axis, plus
     * six 8x8x4 arms that each reach one face. Example: UP_SHAPE spans y 12 to 16, so a state with
     * only UP true outlines a column from y 4 to y 16.
     */
    private static final VoxelShape CORE_SHAPE = Block.m_49796_(4, 4, 4, 12, 12, 12);
    private static final VoxelShape UP_SHAPE = Block.m_49796_(4, 12, 4, 12, 16, 12);
    private static final VoxelShape DOWN_SHAPE = Block.m_49796_(4, 0, 4, 12, 4, 12);
    private static final VoxelShape NORTH_SHAPE = Block.m_49796_(4, 4, 0, 12, 12, 4);
    private static final VoxelShape SOUTH_SHAPE = Block.m_49796_(4, 4, 12, 12, 12, 16);
    private static final VoxelShape WEST_SHAPE = Block.m_49796_(0, 4, 4, 4, 12, 12);
    private static final VoxelShape EAST_SHAPE = Block.m_49796_(12, 4, 4, 16, 12, 12);

    /**
     * Filled once in the constructor with every state of this block and only read afterwards, so
     * lookups for this block's own states find an entry.
     */
    private final Map<BlockState, VoxelShape> shapeCache = new HashMap<>();

    public BougainvilleaTrunkBlock() {
        super(Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60978_(2.0F).m_60955_());
        // Default state is unconnected, dry and bare; placement and growth both start from it and
        // then override flags.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(NORTH, false)
                .m_61124_(EAST, false)
                .m_61124_(SOUTH, false)
                .m_61124_(WEST, false)
                .m_61124_(UP, false)
                .m_61124_(DOWN, false)
                .m_61124_(WATERLOGGED, false)
                .m_61124_(LEAF, LeafType.NONE));
        // Iterates the state list, so it depends on the state definition the superclass
        // constructor builds from the properties declared in m_7926_.
        this.precomputeShapes();
    }

    /**
     * Unions the core with one arm per true face flag. WATERLOGGED and LEAF don't affect the
     * result, so the 2304 states (64 flag combinations × 2 water values × 18 leaf types) share
     * only 64 distinct outlines.
     */
    private void precomputeShapes() {
        for (BlockState state : this.f_49792_.m_61056_()) {
            VoxelShape shape = CORE_SHAPE;
            // Example: with UP and NORTH true the result is the core plus the y 12–16 column and
            // the z 0–4 arm.
            if (state.m_61143_(UP)) {
                shape = Shapes.m_83110_(shape, UP_SHAPE);
            }
            if (state.m_61143_(DOWN)) {
                shape = Shapes.m_83110_(shape, DOWN_SHAPE);
            }
            if (state.m_61143_(NORTH)) {
                shape = Shapes.m_83110_(shape, NORTH_SHAPE);
            }
            if (state.m_61143_(SOUTH)) {
                shape = Shapes.m_83110_(shape, SOUTH_SHAPE);
            }
            if (state.m_61143_(WEST)) {
                shape = Shapes.m_83110_(shape, WEST_SHAPE);
            }
            if (state.m_61143_(EAST)) {
                shape = Shapes.m_83110_(shape, EAST_SHAPE);
            }
            this.shapeCache.put(state, shape);
        }
    }

    /**
     * Both cached queries ignore position and context; the CORE_SHAPE fallback applies only to a
     * state missing from the cache.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.shapeCache.getOrDefault(state, CORE_SHAPE);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.shapeCache.getOrDefault(state, CORE_SHAPE);
    }

    /**
     * Returns Shapes.m_83144_ for every state, so unlike the two cached queries this one doesn't
     * vary with connections.
     */
    @Override
    public VoxelShape m_7947_(BlockState state, BlockGetter reader, BlockPos pos) {
        return Shapes.m_83144_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // All eight properties must be declared here; setting a property that the state definition
        // lacks throws at runtime, which would break every m_61124_ call on it in this class.
        builder.m_61104_(new Property[] { NORTH, EAST, SOUTH, WEST, UP, DOWN, WATERLOGGED, LEAF });
    }

    /**
     * Decides one face flag from the neighbour's state. Other trunks connect on every face;
     * otherwise what counts depends on the face: below, hanging fixtures, an upward-sturdy face or
     * two block tags; above, standing signs and top decorations; on horizontal faces, wall-mounted
     * pieces attached to this trunk. Everything else gives false.
     */
    public boolean canConnect(BlockGetter level, BlockPos currentPos, Direction direction, BlockState neighborState) {
        if (neighborState.m_60734_() instanceof BougainvilleaTrunkBlock) {
            return true;
        }
        if (direction == Direction.DOWN) {
            if (neighborState.m_60734_() instanceof LanternBlock) {
                // A lantern below connects when it lacks the f_153459_ property or that property
                // is true; isSupportedTopDecor accepts a lantern above only when the same property
                // is false.
                if (!neighborState.m_61138_(LanternBlock.f_153459_) || neighborState.m_61143_(LanternBlock.f_153459_)) {
                    return true;
                }
            }
            // Blocks in tag f_244320_ count unless they are wall hanging signs, which are handled
            // on the horizontal faces instead.
            if (neighborState.m_60734_() instanceof CeilingHangingSignBlock || (neighborState.m_204336_(BlockTags.f_244320_) && !(neighborState.m_60734_() instanceof WallHangingSignBlock))) {
                return true;
            }
            // belowPos is the neighbour's own position, so m_60783_ tests that neighbour's upward
            // face against the trunk.
            BlockPos belowPos = currentPos.m_7495_();
            if (neighborState.m_60783_(level, belowPos, Direction.UP)
                    || neighborState.m_204336_(BlockTags.f_144274_)
                    || neighborState.m_204336_(BlockTags.f_13029_)) {
                return true;
            }
        } else if (direction == Direction.UP) {
            // Signs in tag f_260523_ count above the trunk unless they are wall signs, which only
            // connect sideways.
            if (neighborState.m_60734_() instanceof StandingSignBlock || (neighborState.m_204336_(BlockTags.f_260523_) && !(neighborState.m_60734_() instanceof WallSignBlock))) {
                return true;
            }
            if (isSupportedTopDecor(neighborState)) {
                return true;
            }
        } else if (direction.m_122434_().m_122479_()) {
            if (neighborState.m_60734_() instanceof WallSignBlock && neighborState.m_61143_(WallSignBlock.f_58064_) == direction) {
                return true;
            }
            if (neighborState.m_60734_() instanceof WallHangingSignBlock && neighborState.m_61143_(WallHangingSignBlock.f_244390_) == direction) {
                return true;
            }
            if ((neighborState.m_60734_()) instanceof WallTorchBlock && neighborState.m_61143_(WallTorchBlock.f_58119_) == direction) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts blocks that sit on top of the trunk: floor torches (wall torches excluded), lanterns
     * whose f_153459_ is false, candles, flower pots, decorated pots and the two ceramic blocks. A
     * lantern without that property can only match through the later tag checks.
     */
    private boolean isSupportedTopDecor(BlockState state) {
        Block block = state.m_60734_();
        if ((block) instanceof TorchBlock && !((block) instanceof WallTorchBlock)) {
            return true;
        }
        if (block instanceof LanternBlock && state.m_61138_(LanternBlock.f_153459_)) {
            if (!state.m_61143_(LanternBlock.f_153459_)) {
                return true;
            }
        }
        if (state.m_204336_(BlockTags.f_144265_) || (block) instanceof CandleBlock) {
            return true;
        }
        if (state.m_204336_(BlockTags.f_13045_) || block instanceof FlowerPotBlock) {
            return true;
        }
        if ((block) instanceof DecoratedPotBlock) {
            return true;
        }
        if (block instanceof CeramicClayPotBlock || block instanceof CeramicClayVaseBlock) {
            return true;
        }
        return false;
    }

    /**
     * Computes every flag from the world at placement time: water when the fluid at the spot is
     * Fluids.f_76193_, and each face by canConnect on the actual neighbour. LEAF stays NONE, so a
     * newly placed trunk is bare.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        FluidState fluidState = level.m_6425_(pos);
        return this.m_49966_()
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_)
                .m_61124_(NORTH, this.canConnect(level, pos, Direction.NORTH, level.m_8055_(pos.m_122012_())))
                .m_61124_(SOUTH, this.canConnect(level, pos, Direction.SOUTH, level.m_8055_(pos.m_122019_())))
                .m_61124_(EAST, this.canConnect(level, pos, Direction.EAST, level.m_8055_(pos.m_122029_())))
                .m_61124_(WEST, this.canConnect(level, pos, Direction.WEST, level.m_8055_(pos.m_122024_())))
                .m_61124_(UP, this.canConnect(level, pos, Direction.UP, level.m_8055_(pos.m_7494_())))
                .m_61124_(DOWN, this.canConnect(level, pos, Direction.DOWN, level.m_8055_(pos.m_7495_())));
    }

    /**
     * Only the flag for the changed face is recomputed; the other five keep their stored values,
     * which placement or earlier updates set.
     */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Schedules a water tick whenever a waterlogged trunk is updated, so surrounding water
            // keeps flowing.
            level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        BooleanProperty prop = getPropertyForDirection(direction);
        boolean connects = this.canConnect(level, currentPos, direction, neighborState);
        return state.m_61124_(prop, connects);
    }

    /**
     * The switch covers every Direction, so it needs no default branch.
     */
    public static BooleanProperty getPropertyForDirection(Direction direction) {
        return switch (direction) {
            case NORTH -> NORTH;
            case SOUTH -> SOUTH;
            case EAST -> EAST;
            case WEST -> WEST;
            case UP -> UP;
            case DOWN -> DOWN;
        };
    }

    /**
     * Two uses are handled: Items.f_42574_ on a leafed trunk removes the leaf, and a recognised
     * leaf item on a bare trunk adds it. Any other combination, including a leaf item on a trunk
     * that already has leaves, returns PASS.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);
        if (state.m_61143_(LEAF) != LeafType.NONE && heldItem.m_150930_(Items.f_42574_)) {
            // Drops, tool damage, sound and the state change run only when level.f_46443_ is
            // false; the result passed to m_19078_ uses the same flag, so both sides report the
            // use as handled.
            if (!level.f_46443_) {
                ItemStack drop = getLeafItemFromType(state.m_61143_(LEAF));
                // getLeafItemFromType yields the empty stack only for NONE, which the outer
                // condition already rules out, but the emptiness check still guards the drop.
                if (!drop.m_41619_()) {
                    m_49840_(level, pos, drop);
                }
                heldItem.m_41622_(1, player, p -> p.m_21190_(hand));
                level.m_5594_(null, pos, SoundEvents.f_12344_, SoundSource.BLOCKS, 1.0F, 1.0F);
                // Only LEAF is reset; face flags and water are kept as they were.
                level.m_7731_(pos, state.m_61124_(LEAF, LeafType.NONE), 3);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        } else {
            if (state.m_61143_(LEAF) == LeafType.NONE) {
                // Unrecognised items map to NONE, which skips this branch and falls through to
                // PASS.
                LeafType leafType = getLeafTypeFromItem(heldItem.m_41720_());
                if (leafType != LeafType.NONE) {
                    if (!level.f_46443_) {
                        level.m_7731_(pos, state.m_61124_(LEAF, leafType), 3);
                        level.m_5594_(null, pos, SoundType.f_56740_.m_56777_(), SoundSource.BLOCKS, 1.0F, 1.0F);
                        // The held leaf is consumed unless the player's abilities field f_35937_
                        // is set.
                        if (!player.m_150110_().f_35937_) {
                            heldItem.m_41774_(1);
                        }
                    }
                    return InteractionResult.m_19078_(level.f_46443_);
                }
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * Leafed trunks whose lower neighbour passes m_60795_ shed particles from their underside.
     * Each call passes a 1 in 14 roll; then the four colour variants show the leaf particle 35% of
     * the time and their own petal otherwise. Variants without a case map to null and show
     * nothing.
     */
    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        super.m_214162_(state, world, pos, random);
        LeafType leaf = state.m_61143_(LEAF);
        if (leaf == LeafType.NONE) return;
        // Uses the same m_60795_ check as growth, so a trunk resting on a solid block never sheds.
        if (!world.m_8055_(pos.m_7495_()).m_60795_()) return;
        int chance = 14;
        if (random.m_188503_(chance) != 0) return;
        boolean spawnLeaf = random.m_188501_() < 0.35f;
        SimpleParticleType particle = switch (leaf) {
            case ORANGE -> spawnLeaf
                    ? VietnamDelightModParticleTypes.LEAF_BOUGAINVILLEA_PARTICLE.get()
                    : VietnamDelightModParticleTypes.ORANGE_BOUGAINVILLEA_PARTICLE.get();
            case PINK -> spawnLeaf
                    ? VietnamDelightModParticleTypes.LEAF_BOUGAINVILLEA_PARTICLE.get()
                    : VietnamDelightModParticleTypes.PINK_BOUGAINVILLEA_PARTICLE.get();
            case WHITE -> spawnLeaf
                    ? VietnamDelightModParticleTypes.LEAF_BOUGAINVILLEA_PARTICLE.get()
                    : VietnamDelightModParticleTypes.WHITE_BOUGAINVILLEA_PARTICLE.get();
            case RED -> spawnLeaf
                    ? VietnamDelightModParticleTypes.LEAF_BOUGAINVILLEA_PARTICLE.get()
                    : VietnamDelightModParticleTypes.RED_BOUGAINVILLEA_PARTICLE.get();
            // Mixed bougainvillea shows the leaf particle 60% of the time; otherwise one of four
            // colours with equal odds, so each colour gets 0.4 × 0.25 = 10%.
            case BOUGAINVILLEA -> {
                if (random.m_188501_() < 0.6f) {
                    yield VietnamDelightModParticleTypes.LEAF_BOUGAINVILLEA_PARTICLE.get();
                }
                int r = random.m_188503_(4);
                yield r == 0 ? VietnamDelightModParticleTypes.ORANGE_BOUGAINVILLEA_PARTICLE.get() :
                        r == 1 ? VietnamDelightModParticleTypes.PINK_BOUGAINVILLEA_PARTICLE.get() :
                                r == 2 ? VietnamDelightModParticleTypes.RED_BOUGAINVILLEA_PARTICLE.get() :
                                        VietnamDelightModParticleTypes.WHITE_BOUGAINVILLEA_PARTICLE.get();
            }
            default -> null;
        };
        if (particle != null) {
            // Spawns at a random x and z across the block's footprint, just under its bottom face,
            // falling at -0.02 with horizontal speed between -0.03 and 0.03.
            double x = pos.m_123341_() + random.m_188500_();
            double y = pos.m_123342_() - 0.05D;
            double z = pos.m_123343_() + random.m_188500_();
            world.m_7106_(particle, x, y, z, (random.m_188500_() - 0.5) * 0.06, -0.02, (random.m_188500_() - 0.5) * 0.06);
        }
    }

    /**
     * Compares by identity against each block and returns NONE when nothing matches. This and the
     * three mappings below must agree case for case; a new LeafType needs a branch in all four.
     */
    public static LeafType getLeafTypeFromBlock(Block block) {
        if (block == VietnamDelightModBlocks.BOUGAINVILLEA_LEAVES.get()) return LeafType.BOUGAINVILLEA;
        if (block == VietnamDelightModBlocks.FLOWERING_ORANGE_BOUGAINVILLEA_LEAVES.get()) return LeafType.ORANGE;
        if (block == VietnamDelightModBlocks.FLOWERING_PINK_BOUGAINVILLEA_LEAVES.get()) return LeafType.PINK;
        if (block == VietnamDelightModBlocks.WHITE_BOUGAINVILLEA_LEAVES.get()) return LeafType.WHITE;
        if (block == VietnamDelightModBlocks.FLOWERING_RED_BOUGAINVILLEA_LEAVES.get()) return LeafType.RED;
        if (block == VietnamDelightModBlocks.HIBISCUS_LEAVES.get()) return LeafType.HIBISCUS;
        if (block == VietnamDelightModBlocks.FLOWERING_HIBISCUS_LEAVES.get()) return LeafType.FLOWERING_HIBISCUS;
        if (block == Blocks.f_50050_) return LeafType.OAK;
        if (block == Blocks.f_50051_) return LeafType.SPRUCE;
        if (block == Blocks.f_50052_) return LeafType.BIRCH;
        if (block == Blocks.f_50053_) return LeafType.JUNGLE;
        if (block == Blocks.f_50054_) return LeafType.ACACIA;
        if (block == Blocks.f_50055_) return LeafType.DARK_OAK;
        if (block == Blocks.f_220838_) return LeafType.MANGROVE;
        if (block == Blocks.f_271115_) return LeafType.CHERRY;
        if (block == Blocks.f_152470_) return LeafType.AZALEA;
        if (block == Blocks.f_152471_) return LeafType.FLOWERING_AZALEA;
        return LeafType.NONE;
    }

    /**
     * Compares the item to each block's item form via m_5456_; the registry .get() calls must
     * succeed when this runs.
     */
    public static LeafType getLeafTypeFromItem(Item item) {
        if (item == VietnamDelightModBlocks.BOUGAINVILLEA_LEAVES.get().m_5456_()) return LeafType.BOUGAINVILLEA;
        if (item == VietnamDelightModBlocks.FLOWERING_ORANGE_BOUGAINVILLEA_LEAVES.get().m_5456_()) return LeafType.ORANGE;
        if (item == VietnamDelightModBlocks.FLOWERING_PINK_BOUGAINVILLEA_LEAVES.get().m_5456_()) return LeafType.PINK;
        if (item == VietnamDelightModBlocks.WHITE_BOUGAINVILLEA_LEAVES.get().m_5456_()) return LeafType.WHITE;
        if (item == VietnamDelightModBlocks.FLOWERING_RED_BOUGAINVILLEA_LEAVES.get().m_5456_()) return LeafType.RED;
        if (item == VietnamDelightModBlocks.HIBISCUS_LEAVES.get().m_5456_()) return LeafType.HIBISCUS;
        if (item == VietnamDelightModBlocks.FLOWERING_HIBISCUS_LEAVES.get().m_5456_()) return LeafType.FLOWERING_HIBISCUS;
        if (item == Blocks.f_50050_.m_5456_()) return LeafType.OAK;
        if (item == Blocks.f_50051_.m_5456_()) return LeafType.SPRUCE;
        if (item == Blocks.f_50052_.m_5456_()) return LeafType.BIRCH;
        if (item == Blocks.f_50053_.m_5456_()) return LeafType.JUNGLE;
        if (item == Blocks.f_50054_.m_5456_()) return LeafType.ACACIA;
        if (item == Blocks.f_50055_.m_5456_()) return LeafType.DARK_OAK;
        if (item == Blocks.f_220838_.m_5456_()) return LeafType.MANGROVE;
        if (item == Blocks.f_271115_.m_5456_()) return LeafType.CHERRY;
        if (item == Blocks.f_152470_.m_5456_()) return LeafType.AZALEA;
        if (item == Blocks.f_152471_.m_5456_()) return LeafType.FLOWERING_AZALEA;
        return LeafType.NONE;
    }

    /**
     * NONE falls to the default and yields ItemStack.f_41583_, which both drop sites test with
     * m_41619_ before dropping.
     */
    public static ItemStack getLeafItemFromType(LeafType type) {
        return switch (type) {
            case ORANGE -> new ItemStack(VietnamDelightModBlocks.FLOWERING_ORANGE_BOUGAINVILLEA_LEAVES.get());
            case PINK -> new ItemStack(VietnamDelightModBlocks.FLOWERING_PINK_BOUGAINVILLEA_LEAVES.get());
            case WHITE -> new ItemStack(VietnamDelightModBlocks.WHITE_BOUGAINVILLEA_LEAVES.get());
            case RED -> new ItemStack(VietnamDelightModBlocks.FLOWERING_RED_BOUGAINVILLEA_LEAVES.get());
            case BOUGAINVILLEA -> new ItemStack(VietnamDelightModBlocks.BOUGAINVILLEA_LEAVES.get());
            case HIBISCUS -> new ItemStack(VietnamDelightModBlocks.HIBISCUS_LEAVES.get());
            case FLOWERING_HIBISCUS -> new ItemStack(VietnamDelightModBlocks.FLOWERING_HIBISCUS_LEAVES.get());
            case OAK -> new ItemStack(Blocks.f_50050_);
            case SPRUCE -> new ItemStack(Blocks.f_50051_);
            case BIRCH -> new ItemStack(Blocks.f_50052_);
            case JUNGLE -> new ItemStack(Blocks.f_50053_);
            case ACACIA -> new ItemStack(Blocks.f_50054_);
            case DARK_OAK -> new ItemStack(Blocks.f_50055_);
            case MANGROVE -> new ItemStack(Blocks.f_220838_);
            case CHERRY -> new ItemStack(Blocks.f_271115_);
            case AZALEA -> new ItemStack(Blocks.f_152470_);
            case FLOWERING_AZALEA -> new ItemStack(Blocks.f_152471_);
            default -> ItemStack.f_41583_;
        };
    }

    /**
     * NONE yields null, which the growth step uses to skip placing leaf blocks.
     */
    public static Block getLeafBlockFromType(LeafType type) {
        return switch (type) {
            case ORANGE -> VietnamDelightModBlocks.FLOWERING_ORANGE_BOUGAINVILLEA_LEAVES.get();
            case PINK -> VietnamDelightModBlocks.FLOWERING_PINK_BOUGAINVILLEA_LEAVES.get();
            case WHITE -> VietnamDelightModBlocks.WHITE_BOUGAINVILLEA_LEAVES.get();
            case RED -> VietnamDelightModBlocks.FLOWERING_RED_BOUGAINVILLEA_LEAVES.get();
            case BOUGAINVILLEA -> VietnamDelightModBlocks.BOUGAINVILLEA_LEAVES.get();
            case HIBISCUS -> VietnamDelightModBlocks.HIBISCUS_LEAVES.get();
            case FLOWERING_HIBISCUS -> VietnamDelightModBlocks.FLOWERING_HIBISCUS_LEAVES.get();
            case OAK -> Blocks.f_50050_;
            case SPRUCE -> Blocks.f_50051_;
            case BIRCH -> Blocks.f_50052_;
            case JUNGLE -> Blocks.f_50053_;
            case ACACIA -> Blocks.f_50054_;
            case DARK_OAK -> Blocks.f_50055_;
            case MANGROVE -> Blocks.f_220838_;
            case CHERRY -> Blocks.f_271115_;
            case AZALEA -> Blocks.f_152470_;
            case FLOWERING_AZALEA -> Blocks.f_152471_;
            default -> null;
        };
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged trunk reports Fluids.f_76193_ via m_76068_(false); otherwise the parent
        // class decides the fluid.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Leafed trunks spread fire at 30 against 5 for bare ones.
        return state.m_61143_(LEAF) != LeafType.NONE ? 30 : 5;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Leafed trunks catch fire at 60 against 20 for bare ones.
        return state.m_61143_(LEAF) != LeafType.NONE ? 60 : 20;
    }

    @Override
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, Entity entity) {
        // Leafed trunks use the same SoundType that plays when leaves are attached.
        return state.m_61143_(LEAF) != LeafType.NONE ? SoundType.f_56740_ : SoundType.f_56736_;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Drops the stored leaf item only when level.f_46443_ is false and player.m_7500_() is
        // false; the parent call below runs in every case.
        if (!level.f_46443_ && !player.m_7500_()) {
            LeafType leaf = state.m_61143_(LEAF);
            if (leaf != LeafType.NONE) {
                ItemStack drop = getLeafItemFromType(leaf);
                if (!drop.m_41619_()) {
                    m_49840_(level, pos, drop);
                }
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Only bougainvillea variants affect entities, and only living ones other than the two
        // excluded EntityTypes.
        if (state.m_61143_(LEAF).isBougainvillea()
                && entity instanceof LivingEntity
                && entity.m_6095_() != EntityType.f_20452_
                && entity.m_6095_() != EntityType.f_20550_) {
            // Applies m_7601_ on every contact with factors 0.8, 0.75 and 0.8 on x, y and z.
            entity.m_7601_(state, new Vec3(0.8D, 0.75D, 0.8D));
            // Damage needs the x or z position to differ from f_19790_ or f_19792_ by at least
            // 0.003. Example: an entity drifting 0.001 per step takes none, while one walking 0.1
            // takes 1 damage from the m_269555_ source.
            if (!level.f_46443_ && (entity.f_19790_ != entity.m_20185_() || entity.f_19792_ != entity.m_20189_())) {
                double dx = Math.abs(entity.m_20185_() - entity.f_19790_);
                double dz = Math.abs(entity.m_20189_() - entity.f_19792_);
                if (dx >= 0.003 || dz >= 0.003) {
                    entity.m_6469_(level.m_269111_().m_269555_(), 1F);
                }
            }
        }
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        // Non-bougainvillea leaves and bare trunks are never eligible, so growth only runs for the
        // five colour variants.
        if (!state.m_61143_(LEAF).isBougainvillea()) {
            return false;
        }
        // Needs at least one of the five non-down neighbours to pass m_60795_ or m_247087_, the
        // same test growth uses, so the candidate list there isn't empty when this check was met
        // just before.
        for (Direction dir : Direction.values()) {
            if (dir == Direction.DOWN) continue;
            BlockPos checkPos = pos.m_121945_(dir);
            BlockState checkState = level.m_8055_(checkPos);
            if (checkState.m_60795_() || checkState.m_247087_()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Returns true without a random roll, so every accepted use reaches growth.
        return true;
    }

    /**
     * Grows one trunk segment into a free neighbour, never downward, sometimes a second one beyond
     * it, then places 2 to 4 leaf blocks around them. New segments copy the parent's LEAF value.
     */
    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        List<Direction> candidates = new ArrayList<>();
        // Holds the subset of candidates whose target spot has a solid block beside it
        // horizontally that is neither a trunk nor leaves; these spots are preferred.
        List<Direction> wallCandidates = new ArrayList<>();
        for (Direction dir : Direction.values()) {
            if (dir == Direction.DOWN) continue;
            BlockPos targetPos = pos.m_121945_(dir);
            BlockState targetState = level.m_8055_(targetPos);
            if (targetState.m_60795_() || targetState.m_247087_()) {
                candidates.add(dir);
                // growth spots next to a solid wall are preferred
                for (Direction horizontal : Direction.Plane.HORIZONTAL) {
                    BlockPos wallPos = targetPos.m_121945_(horizontal);
                    BlockState wallState = level.m_8055_(wallPos);
                    if (!wallState.m_60795_()
                            && !(wallState.m_60734_() instanceof BougainvilleaTrunkBlock)
                            && !(wallState.m_60734_() instanceof LeavesBlock)
                            && (wallState.m_60804_(level, wallPos) || wallState.m_60838_(level, wallPos))) {
                        wallCandidates.add(dir);
                        // Stopping at the first wall found keeps each direction from being added
                        // more than once.
                        break;
                    }
                }
            }
        }
        // Nothing grows when all five faces are blocked.
        if (candidates.isEmpty()) return;
        Direction chosenDir;
        // 75% of the time a wall-adjacent spot is taken if any exist; otherwise a free UP wins a
        // coin flip; otherwise the pick is uniform. Example with no wall spots and UP among 3 free
        // candidates: UP gets 0.5 + 0.5 × 1/3, about 67%.
        if (!wallCandidates.isEmpty() && random.m_188501_() < 0.75f) {
            chosenDir = wallCandidates.get(random.m_188503_(wallCandidates.size()));
        } else if (candidates.contains(Direction.UP) && random.m_188499_()) {
            chosenDir = Direction.UP;
        } else {
            chosenDir = candidates.get(random.m_188503_(candidates.size()));
        }
        BlockPos newPos = pos.m_121945_(chosenDir);
        FluidState fluidState = level.m_6425_(newPos);
        // Like placement, water comes from the fluid at the new spot and all six flags come from
        // canConnect on the real neighbours, including the parent trunk below or beside it.
        BlockState newTrunkState = m_49966_()
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_)
                .m_61124_(LEAF, state.m_61143_(LEAF));
        for (Direction d : Direction.values()) {
            newTrunkState = newTrunkState.m_61124_(getPropertyForDirection(d), this.canConnect(level, newPos, d, level.m_8055_(newPos.m_121945_(d))));
        }
        level.m_7731_(newPos, newTrunkState, 3);
        BlockPos secondPos = null;
        // 40% chance of a second segment. DOWN and the direction back to the parent are excluded;
        // if straight-on is free a coin flip takes it, otherwise the pick is uniform over every
        // free direction.
        if (random.m_188501_() < 0.40f) {
            List<Direction> secondCandidates = new ArrayList<>();
            for (Direction dir : Direction.values()) {
                if (dir == Direction.DOWN || dir == chosenDir.m_122424_()) continue;
                BlockPos sidePos = newPos.m_121945_(dir);
                if (level.m_8055_(sidePos).m_60795_() || level.m_8055_(sidePos).m_247087_()) {
                    secondCandidates.add(dir);
                }
            }
            if (!secondCandidates.isEmpty()) {
                Direction secondDir = secondCandidates.contains(chosenDir) && random.m_188499_() ? chosenDir : secondCandidates.get(random.m_188503_(secondCandidates.size()));
                secondPos = newPos.m_121945_(secondDir);
                FluidState secondFluid = level.m_6425_(secondPos);
                BlockState state2 = m_49966_()
                        .m_61124_(WATERLOGGED, secondFluid.m_76152_() == Fluids.f_76193_)
                        .m_61124_(LEAF, state.m_61143_(LEAF));
                for (Direction d : Direction.values()) {
                    state2 = state2.m_61124_(getPropertyForDirection(d), this.canConnect(level, secondPos, d, level.m_8055_(secondPos.m_121945_(d))));
                }
                level.m_7731_(secondPos, state2, 3);
            }
        }
        // Leaves go around the tip (the second segment if placed, otherwise the first) and around
        // the first segment.
        Block leafBlock = getLeafBlockFromType(state.m_61143_(LEAF));
        if (leafBlock != null) {
            BlockPos tipPos = secondPos != null ? secondPos : newPos;
            // Places 2 to 4 leaves; if fewer free spots exist, fewer are placed.
            int pureLeafCount = 2 + random.m_188503_(3);
            List<BlockPos> leafSpots = new ArrayList<>();
            // Gathers 12 spots that can repeat or include a segment itself; those fail the
            // free-spot test once filled, so nothing is placed twice.
            for (Direction d : Direction.values()) {
                leafSpots.add(tipPos.m_121945_(d));
                leafSpots.add(newPos.m_121945_(d));
            }
            // Collections.shuffle draws on its own randomness, not the RandomSource passed in.
            Collections.shuffle(leafSpots);
            for (BlockPos leafSpot : leafSpots) {
                if (pureLeafCount <= 0) break;
                BlockState cur = level.m_8055_(leafSpot);
                if (cur.m_60795_() || cur.m_247087_()) {
                    BlockState leafState = leafBlock.m_49966_();
                    // f_54419_ is set to true and f_54418_ to 1 only when the leaf block has those
                    // properties; other blocks are placed in their default state.
                    if (leafState.m_61138_(LeavesBlock.f_54419_)) {
                        leafState = leafState.m_61124_(LeavesBlock.f_54419_, true);
                    }
                    if (leafState.m_61138_(LeavesBlock.f_54418_)) {
                        leafState = leafState.m_61124_(LeavesBlock.f_54418_, 1);
                    }
                    level.m_7731_(leafSpot, leafState, 3);
                    pureLeafCount--;
                }
            }
        }
        // Fires level event 1505 at the same tip position used for the leaves.
        level.m_46796_(1505, secondPos != null ? secondPos : newPos, 0);
    }
}
