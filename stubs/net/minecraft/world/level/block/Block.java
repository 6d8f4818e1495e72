// Stand-in for net.minecraft.world.level.block.Block (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;
import net.minecraftforge.common.ToolAction;

/**
 * Base block whose constructor numbers its states at once in a shared list, so ids follow
 * construction order rather than the game's registry.
 */
public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> STATE_IDS = new ArrayList<>(); // BLOCK_STATE_REGISTRY
    private static final Map<BlockState, Integer> IDS = new IdentityHashMap<>();
    protected final StateDefinition<Block, BlockState> f_49792_; // stateDefinition
    private BlockState f_49786_; // defaultBlockState
    @Nullable private String f_49787_; // descriptionId

    public Block(BlockBehaviour.Properties props) {
        super(props);
        StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>(this);
        m_7926_(b);
        f_49792_ = b.m_61101_(Block::m_49966_, BlockState::new);
        synchronized (STATE_IDS) {
            for (BlockState s : f_49792_.m_61056_()) { IDS.put(s, STATE_IDS.size()); STATE_IDS.add(s); }
        }
        m_49959_(f_49792_.m_61090_());
    }

    /**
     * A state that was never numbered gives -1 here, where the game gives 0.
     */
    public static int m_49956_(@Nullable BlockState state) { // getId
        if (state == null) return 0;
        Integer i = IDS.get(state);
        return i == null ? -1 : i;
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { // box (pixels)
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }
    /**
     * Only the bounding box is tested, so any shape whose box fills the cube counts as full,
     * whereas the game compares the exact shape.
     */
    public static boolean m_49916_(VoxelShape shape) { // isShapeFullBlock
        if (shape.m_83281_()) return false;
        AABB b = shape.m_83215_();
        return b.f_82288_ <= 0 && b.f_82289_ <= 0 && b.f_82290_ <= 0 && b.f_82291_ >= 1 && b.f_82292_ >= 1 && b.f_82293_ >= 1;
    }
    /**
     * Uses the support shape's bounding box, which must span 7/16 to 9/16 on x and z and reach the
     * face, not the game's check of the face's real shape.
     */
    public static boolean m_49863_(LevelReader level, BlockPos pos, Direction face) { // canSupportCenter
        BlockState s = level.m_8055_(pos);
        VoxelShape sh = s.m_60734_().m_7947_(s, level, pos);
        if (sh.m_83281_()) return false;
        AABB b = sh.m_83215_();
        boolean c = b.f_82288_ <= 0.4375 && b.f_82291_ >= 0.5625 && b.f_82290_ <= 0.4375 && b.f_82293_ >= 0.5625;
        return c && (face == Direction.UP ? b.f_82292_ >= 1 : face == Direction.DOWN ? b.f_82289_ <= 0 : s.m_60783_(level, pos, face));
    }

    /**
     * The loot parameters carry only the level; position, block entity, entity and tool are
     * ignored, unlike the game.
     */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity be, @Nullable Entity entity, ItemStack tool) { // getDrops
        return state.m_287290_(new LootParams.Builder(level));
    }
    public static void m_49950_(BlockState state, Level level, BlockPos pos) { // dropResources
        if (level instanceof ServerLevel sl) for (ItemStack s : m_49874_(state, sl, pos, null, null, ItemStack.f_41583_)) m_49840_(level, pos, s);
    }
    public static void m_49881_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity be, @Nullable Entity entity, ItemStack tool) { // dropResources
        if (level instanceof ServerLevel sl) {
            for (ItemStack s : m_49874_(state, sl, pos, be, entity, tool)) m_49840_(level, pos, s);
            state.m_222967_(sl, pos, tool, true);
        }
    }
    /**
     * Unlike the game, this does not check the block-drops game rule.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { // popResource
        if (level.f_46443_ || stack.m_41619_()) return;
        ItemEntity e = new ItemEntity(level, pos.m_123341_() + 0.25 + level.f_46441_.m_188500_() * 0.5,
                pos.m_123342_() + 0.25 + level.f_46441_.m_188500_() * 0.5, pos.m_123343_() + 0.25 + level.f_46441_.m_188500_() * 0.5, stack);
        e.m_32060_();
        level.m_7967_(e);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {} // createBlockStateDefinition
    protected final void m_49959_(BlockState state) { f_49786_ = state; } // registerDefaultState
    public final BlockState m_49966_() { return f_49786_; } // defaultBlockState
    @Nullable public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_(); } // getStateForPlacement

    public boolean m_6724_(BlockState state) { return f_60445_; } // isRandomlyTicking
    public float m_7325_() { return f_60444_; } // getExplosionResistance
    public SoundType m_49962_(BlockState state) { return f_60446_; } // getSoundType
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {} // playerWillDestroy
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity be, ItemStack tool) { // playerDestroy
        m_49881_(state, level, pos, be, player, tool);
    }
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {} // setPlacedBy
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {} // animateTick (client)
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {} // stepOn
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); } // getCloneItemStack
    public String m_7705_() { // getDescriptionId
        if (f_49787_ == null) { var id = BuiltInRegistries.f_256975_.m_7981_(this); f_49787_ = "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.'); }
        return f_49787_;
    }

    @Override public Item m_5456_() { return Item.m_41439_(this); } // asItem
    @Override public String toString() { return "Block{" + BuiltInRegistries.f_256975_.m_7981_(this) + "}"; }

    // Forge IForgeBlock
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) { return ((FireBlock) Blocks.f_50083_).m_221164_(state); }
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) { return ((FireBlock) Blocks.f_50083_).m_221166_(state); }
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) { return m_7397_(level, pos, state); }
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, @Nullable Entity entity) { return m_49962_(state); }
    /**
     * Always null, whereas Forge's default gives the stripped, flattened or tilled state for a
     * matching tool.
     */
    @Nullable public BlockState getToolModifiedState(BlockState state, UseOnContext ctx, ToolAction action, boolean simulate) { return null; }
    /**
     * Forge's default also handles cactus, sugar cane and the desert, nether, cave and beach plant
     * types; here those all give false.
     */
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) { // Forge's soil rules
        BlockPos at = pos.m_121945_(facing);
        if (plantable instanceof BushBlock bush && bush.m_6266_(state, level, pos)) return true;
        PlantType t = plantable.getPlantType(level, at);
        if (t == PlantType.CROP) return state.m_60713_(Blocks.f_50093_);
        if (t == PlantType.PLAINS) return state.m_204336_(BlockTags.f_144274_) || state.m_60713_(Blocks.f_50093_);
        if (t == PlantType.WATER) return (state.m_60713_(Blocks.f_49990_) || state.m_60734_() instanceof IceBlock) && level.m_6425_(at).m_76178_();
        return false;
    }
}
