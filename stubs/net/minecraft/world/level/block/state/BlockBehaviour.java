// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final boolean f_60443_; // hasCollision
    protected final float f_60444_; // explosionResistance
    protected final boolean f_60445_; // isRandomlyTicking
    protected final SoundType f_60446_; // soundType
    protected final BlockBehaviour.Properties f_60439_; // properties

    public BlockBehaviour(BlockBehaviour.Properties p) {
        f_60443_ = p.hasCollision; f_60444_ = p.explosionResistance; f_60445_ = p.isRandomlyTicking;
        f_60446_ = p.soundType; f_60439_ = p;
    }

    // Overridable block behaviour; BlockStateBase delegates here.
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos from, boolean moving) {} // neighborChanged
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) { // isPathfindable
        return switch (type) {
            case LAND, AIR -> !state.m_60838_(level, pos);
            // Only the state's own fluid counts, and only still water (Fluids.f_76193_), so
            // flowing water fails. Minecraft reads the level's fluid at pos and accepts anything
            // in the water fluid tag.
            case WATER -> state.m_60819_().m_76152_() == Fluids.f_76193_;
        };
    }
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; } // updateShape
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {} // onPlace
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) { // onRemove
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; } // use
    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) { return false; } // triggerEvent
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; } // getRenderShape
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); } // getFluidState
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; } // rotate
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; } // mirror
    public boolean m_6864_(BlockState state, BlockPlaceContext ctx) { // canBeReplaced
        return state.m_247087_() && (ctx.m_43722_().m_41619_() || !ctx.m_43722_().m_150930_(((Block) this).m_5456_()));
    }
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) { return List.of(); } // getDrops: no loot tables here
    @Nullable public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; } // getMenuProvider
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83144_(); } // getShape
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { // getCollisionShape
        return f_60443_ ? state.m_60651_(level, pos, ctx) : Shapes.m_83040_();
    }
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return m_5939_(state, level, pos, ctx); } // getVisualShape
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) { return m_5940_(state, level, pos, CollisionContext.m_82749_()); } // getOcclusionShape
    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) { return m_5939_(state, level, pos, CollisionContext.m_82749_()); } // getBlockSupportShape
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { // getLightBlock
        return state.m_60815_() && Block.m_49916_(state.m_60808_(level, pos)) ? 15 : state.m_60631_(level, pos) ? 0 : 1;
    }
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { // propagatesSkylightDown
        return !Block.m_49916_(state.m_60808_(level, pos)) && state.m_60819_().m_76178_();
    }
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {} // randomTick
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {} // tick
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 0; } // getSignal
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 0; } // getDirectSignal
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {} // entityInside
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean xp) {} // spawnAfterBreak
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; } // canSurvive
    public abstract Item m_5456_(); // asItem

    public interface StatePredicate { boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos); } // test
    public interface StateArgumentPredicate<A> { boolean m_61030_(BlockState state, BlockGetter level, BlockPos pos, A arg); } // test

    public enum OffsetType { NONE, XZ, XYZ }

    public static class Properties {
        Function<BlockState, MapColor> mapColor = s -> MapColor.f_283808_;
        boolean hasCollision = true;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float explosionResistance;
        float destroyTime;
        boolean requiresCorrectToolForDrops;
        boolean isRandomlyTicking;
        boolean canOcclude = true;
        boolean isAir;
        boolean ignitedByLava;
        boolean forceSolidOff;
        boolean forceSolidOn;
        boolean replaceable;
        boolean dynamicShape;
        PushReaction pushReaction = PushReaction.NORMAL;
        NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        OffsetType offsetType = OffsetType.NONE;
        StatePredicate isRedstoneConductor = (s, l, p) -> s.m_60838_(l, p);

        private Properties() {}

        public static Properties m_284310_() { return new Properties(); } // of

        public static Properties m_60926_(BlockBehaviour block) { // copy
            Properties o = block.f_60439_, p = new Properties();
            p.mapColor = o.mapColor; p.hasCollision = o.hasCollision; p.soundType = o.soundType; p.lightEmission = o.lightEmission;
            p.explosionResistance = o.explosionResistance; p.destroyTime = o.destroyTime; p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
            p.isRandomlyTicking = o.isRandomlyTicking; p.canOcclude = o.canOcclude; p.isAir = o.isAir; p.ignitedByLava = o.ignitedByLava;
            p.forceSolidOff = o.forceSolidOff; p.forceSolidOn = o.forceSolidOn; p.replaceable = o.replaceable; p.dynamicShape = o.dynamicShape;
            p.pushReaction = o.pushReaction; p.instrument = o.instrument; p.offsetType = o.offsetType; // (the state predicates are not copied)
            return p;
        }

        public Properties m_284180_(MapColor c) { mapColor = s -> c; return this; } // mapColor
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; } // noCollission
        public Properties m_60955_() { canOcclude = false; return this; } // noOcclusion
        public Properties m_60918_(SoundType s) { soundType = s; return this; } // sound
        public Properties m_60953_(ToIntFunction<BlockState> f) { lightEmission = f; return this; } // lightLevel
        public Properties m_60913_(float destroy, float resist) { destroyTime = destroy; explosionResistance = Math.max(0, resist); return this; } // strength
        public Properties m_60966_() { return m_60978_(0); } // instabreak
        public Properties m_60978_(float s) { return m_60913_(s, s); } // strength
        public Properties m_60977_() { isRandomlyTicking = true; return this; } // randomTicks
        public Properties m_60988_() { dynamicShape = true; return this; } // dynamicShape
        public Properties m_60996_() { isAir = true; return this; } // air
        /**
         * The predicate is dropped. Minecraft stores it to decide where mobs may spawn, just as it
         * stores the isSuffocating and isViewBlocking predicates that the two setters below also
         * discard.
         */
        public Properties m_60922_(StateArgumentPredicate<EntityType<?>> p) { return this; } // isValidSpawn
        public Properties m_60924_(StatePredicate p) { isRedstoneConductor = p; return this; } // isRedstoneConductor
        public Properties m_60960_(StatePredicate p) { return this; } // isSuffocating
        public Properties m_60971_(StatePredicate p) { return this; } // isViewBlocking
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; } // requiresCorrectToolForDrops
        public Properties m_222979_(OffsetType t) { offsetType = t; return this; } // offsetType
        public Properties m_280606_() { forceSolidOn = true; return this; } // forceSolidOn
        public Properties m_280170_() { forceSolidOff = true; return this; } // forceSolidOff
        public Properties m_278166_(PushReaction r) { pushReaction = r; return this; } // pushReaction
        public Properties m_278183_() { ignitedByLava = true; return this; } // ignitedByLava
        public Properties m_280658_(NoteBlockInstrument i) { instrument = i; return this; } // instrument
        public Properties m_280574_() { replaceable = true; return this; } // replaceable
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) { super(owner, values); }

        private Properties props() { return f_61112_.f_60439_; }
        protected abstract BlockState m_7160_(); // asState

        public Block m_60734_() { return f_61112_; } // getBlock
        public boolean m_60713_(Block b) { return f_61112_ == b; } // is
        public boolean m_204336_(TagKey<Block> tag) { // is(tag), read from the block registry
            return BuiltInRegistries.f_256975_.m_263177_(f_61112_).m_203656_(tag);
        }
        public boolean m_60795_() { return props().isAir; } // isAir
        public boolean m_247087_() { return props().replaceable; } // canBeReplaced
        public boolean m_60629_(BlockPlaceContext ctx) { return f_61112_.m_6864_(m_7160_(), ctx); } // canBeReplaced
        public boolean m_60815_() { return props().canOcclude; } // canOcclude
        /**
         * Minecraft first excludes cobwebs and bamboo saplings and only then asks isSolid, but
         * this stub makes no such exception.
         */
        public boolean m_280555_() { return m_280296_(); } // blocksMotion
        public boolean m_280296_() { // isSolid
            Properties p = props();
            if (p.forceSolidOn) return true;
            if (p.forceSolidOff || !p.hasCollision) return false;
            VoxelShape s;
            // Minecraft works this out once per state from a cached collision shape taken with an
            // empty block getter, and a dynamicShape block, having no cache, is never solid. This
            // stub recomputes on every call with a null level, ignores dynamicShape, and counts a
            // shape that throws on null as solid.
            try { s = f_61112_.m_5939_(m_7160_(), null, BlockPos.f_121853_, CollisionContext.m_82749_()); }
            catch (NullPointerException e) { return true; } // a shape that needs a level: counted as solid
            if (s.m_83281_()) return false;
            AABB b = s.m_83215_();
            double y = b.f_82292_ - b.f_82289_;
            return (b.f_82291_ - b.f_82288_ + y + b.f_82293_ - b.f_82290_) / 3 >= 0.7291666 || y >= 1.0;
        }
        public SoundType m_60827_() { return f_61112_.m_49962_(m_7160_()); } // getSoundType
        public boolean m_155947_() { return f_61112_ instanceof EntityBlock; } // hasBlockEntity
        public boolean m_60823_() { return f_61112_.m_6724_(m_7160_()); } // isRandomlyTicking
        public FluidState m_60819_() { return f_61112_.m_5888_(m_7160_()); } // getFluidState
        public BlockState m_60717_(Rotation r) { return f_61112_.m_6843_(m_7160_(), r); } // rotate
        public Vec3 m_60824_(BlockGetter level, BlockPos pos) { // getOffset: a fixed per-column jitter
            OffsetType t = props().offsetType;
            if (t == OffsetType.NONE) return Vec3.f_82478_;
            // Minecraft multiplies x by 3129871 in int arithmetic before widening, so for |x| of
            // 687 or more the product wraps and the jitter differs from this all-long version.
            // Minecraft also clamps x and z to the block's maximum horizontal offset.
            long h = (pos.m_123341_() * 3129871L) ^ (pos.m_123343_() * 116129781L);
            h = h * h * 42317861L + h * 11L;
            double x = (((h >> 16) & 15L) / 15.0 - 0.5) * 0.5, z = (((h >> 24) & 15L) / 15.0 - 0.5) * 0.5;
            double y = t == OffsetType.XYZ ? (((h >> 20) & 15L) / 15.0 - 1.0) * 0.2 : 0;
            return new Vec3(x, y, z);
        }
        public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return m_60651_(level, pos, CollisionContext.m_82749_()); } // getShape
        public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_61112_.m_5940_(m_7160_(), level, pos, ctx); } // getShape
        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return m_60742_(level, pos, CollisionContext.m_82749_()); } // getCollisionShape
        public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_61112_.m_5939_(m_7160_(), level, pos, ctx); } // getCollisionShape
        public VoxelShape m_60771_(BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_61112_.m_5909_(m_7160_(), level, pos, ctx); } // getVisualShape
        public boolean m_60838_(BlockGetter level, BlockPos pos) { return Block.m_49916_(m_60812_(level, pos)); } // isCollisionShapeFullBlock
        public boolean m_60804_(BlockGetter level, BlockPos pos) { return props().isRedstoneConductor.m_61035_(m_7160_(), level, pos); } // isRedstoneConductor
        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { // isFaceSturdy: the support shape covers the whole face
            // Only the bounding box is tested, so a shape with gaps whose box still spans the face
            // counts as sturdy. Minecraft requires the shape's face itself to cover the whole
            // face.
            VoxelShape s = f_61112_.m_7947_(m_7160_(), level, pos);
            if (s.m_83281_()) return false;
            AABB b = s.m_83215_();
            boolean x = b.f_82288_ <= 0 && b.f_82291_ >= 1, y = b.f_82289_ <= 0 && b.f_82292_ >= 1, z = b.f_82290_ <= 0 && b.f_82293_ >= 1;
            return switch (face) {
                case UP -> b.f_82292_ >= 1 && x && z;
                case DOWN -> b.f_82289_ <= 0 && x && z;
                case NORTH -> b.f_82290_ <= 0 && x && y;
                case SOUTH -> b.f_82293_ >= 1 && x && y;
                case WEST -> b.f_82288_ <= 0 && y && z;
                case EAST -> b.f_82291_ >= 1 && y && z;
            };
        }
        public int m_60746_(BlockGetter level, BlockPos pos, Direction d) { return f_61112_.m_6378_(m_7160_(), level, pos, d); } // getSignal
        public int m_60775_(BlockGetter level, BlockPos pos, Direction d) { return f_61112_.m_6376_(m_7160_(), level, pos, d); } // getDirectSignal
        public boolean m_60631_(BlockGetter level, BlockPos pos) { return f_61112_.m_7420_(m_7160_(), level, pos); } // propagatesSkylightDown
        public boolean m_60710_(LevelReader level, BlockPos pos) { return f_61112_.m_7898_(m_7160_(), level, pos); } // canSurvive
        public BlockState m_60728_(Direction d, BlockState n, LevelAccessor level, BlockPos pos, BlockPos nPos) { return f_61112_.m_7417_(m_7160_(), d, n, level, pos, nPos); } // updateShape
        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { // use
            return f_61112_.m_6227_(m_7160_(), level, hit.m_82425_(), player, hand, hit);
        }
        public void m_222963_(ServerLevel level, BlockPos pos, RandomSource r) { f_61112_.m_213898_(m_7160_(), level, pos, r); } // randomTick
        public void m_222972_(ServerLevel level, BlockPos pos, RandomSource r) { f_61112_.m_213897_(m_7160_(), level, pos, r); } // tick
        public void m_60690_(Level level, BlockPos pos, Block b, BlockPos from, boolean moving) { f_61112_.m_6861_(m_7160_(), level, pos, b, from, moving); } // neighborChanged
        public void m_60696_(Level level, BlockPos pos, BlockState old, boolean moving) { f_61112_.m_6807_(m_7160_(), level, pos, old, moving); } // onPlace
        public void m_60753_(Level level, BlockPos pos, BlockState n, boolean moving) { f_61112_.m_6810_(m_7160_(), level, pos, n, moving); } // onRemove
        public void m_60682_(Level level, BlockPos pos, Entity e) { f_61112_.m_7892_(m_7160_(), level, pos, e); } // entityInside
        public void m_222967_(ServerLevel level, BlockPos pos, ItemStack tool, boolean xp) { f_61112_.m_213646_(m_7160_(), level, pos, tool, xp); } // spawnAfterBreak
        public List<ItemStack> m_287290_(LootParams.Builder b) { return f_61112_.m_49635_(m_7160_(), b); } // getDrops
    }
}
