// Stand-in for net.minecraft.world.level.Level (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/** The whole world of the stand-in: block states, block entities and entities held in maps. */
public abstract class Level implements LevelAccessor {
    public final boolean f_46443_; // isClientSide
    public final RandomSource f_46441_; // random
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<ResourceKey<Biome>, Holder<Biome>> biomeHolders = new HashMap<>();
    private DamageSources damageSources;
    private int topY = Integer.MIN_VALUE;

    // host answers (tests and the launcher set these)
    public long gameTime, dayTime;
    public boolean raining, thundering;
    public int skyLight = 15, blockLight = 0; // raw light everywhere (no light engine)
    public boolean skyVisible = true; // open sky above the highest motion-blocking block
    public Function<BlockPos, ResourceKey<Biome>> biomeAt = p -> ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains"));

    protected Level(ResourceKey<Level> dimension, boolean clientSide, RandomSource random) {
        this.dimension = dimension; this.f_46443_ = clientSide; this.f_46441_ = random;
    }

    public ResourceKey<Level> m_46472_() { return dimension; } // dimension
    public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return f_46441_; }
    public RegistryAccess m_9598_() { return RegistryManager.ACTIVE; }
    public abstract RecipeManager m_7465_(); // getRecipeManager
    public abstract ChunkSource m_7726_(); // getChunkSource
    public DamageSources m_269111_() { if (damageSources == null) damageSources = new DamageSources(m_9598_()); return damageSources; } // damageSources

    public long m_46467_() { return gameTime; } // getGameTime
    public long m_46468_() { return dayTime; } // getDayTime
    public boolean m_46471_() { return raining; } // isRaining
    public boolean m_46470_() { return thundering; } // isThundering
    /**
     * Unlike the game, the biome's precipitation is not checked, so rain falls here in deserts and
     * snowy biomes too.
     */
    public boolean m_46758_(BlockPos pos) { return raining && m_45527_(pos); } // isRainingAt

    /**
     * Fixed for every dimension, unlike the game, which takes the build range from the dimension
     * type, as in the Nether's 0 to 256.
     */
    public int m_141937_() { return -64; }
    public int m_141928_() { return 384; }
    public int m_45524_(BlockPos pos, int skyDarken) { return Math.max(blockLight, skyLight - skyDarken); }
    public boolean m_45527_(BlockPos pos) { return skyVisible && pos.m_123342_() >= m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_()); }
    public Holder<Biome> m_204166_(BlockPos pos) {
        return biomeHolders.computeIfAbsent(biomeAt.apply(pos), k -> {
            ForgeRegistry<Biome> reg = RegistryManager.ACTIVE.getRegistry(Registries.f_256952_);
            return reg.m_203636_(k).<Holder<Biome>>map(h -> h).orElseGet(() -> new Holder.Reference<>(reg, k, new Biome()));
        });
    }
    public int m_6924_(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int y = Math.min(topY, m_151558_() - 1); y >= m_141937_(); y--)
            if (type.m_64299_().test(m_8055_(p.m_122178_(x, y, z)))) return y + 1;
        return m_141937_();
    }

    // ---- blocks ----
    public BlockState m_8055_(BlockPos pos) { BlockState s = blocks.get(pos); return s != null ? s : Blocks.f_50016_.m_49966_(); }
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); } // setBlockAndUpdate

    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (m_151570_(pos)) return false;
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else { blocks.put(pos, state); topY = Math.max(topY, pos.m_123342_()); }
        boolean moving = (flags & 64) != 0;
        if (!f_46443_) old.m_60753_(this, pos, state, moving);
        else if (old.m_155947_() && !(old.m_60713_(state.m_60734_()) && state.m_155947_())) m_46747_(pos);
        if (!m_8055_(pos).m_60713_(state.m_60734_())) return false;
        if (!f_46443_) state.m_60696_(this, pos, old, moving);
        if (state.m_155947_()) {
            BlockEntity be = m_7702_(pos);
            if (be == null) { be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state); if (be != null) m_151523_(be); }
            else be.m_155250_(state);
        }
        if (m_8055_(pos) != state) return true;
        if ((flags & 1) != 0) m_46672_(pos, old.m_60734_());
        // Unlike the game, these shape updates run by direct recursion rather than through its
        // queued neighbour updater, and no diagonal shape updates or comparator output updates
        // follow.
        if ((flags & 16) == 0 && recursionLeft > 0) {
            int f = flags & -34;
            for (Direction d : new Direction[] {Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP}) {
                BlockPos np = pos.m_121945_(d);
                BlockState ns = m_8055_(np);
                BlockState upd = ns.m_60728_(d.m_122424_(), state, this, np, pos);
                if (upd == ns) continue;
                if (upd.m_60795_()) { if (!f_46443_) m_7740_(np, (f & 32) == 0, null, recursionLeft - 1); }
                else m_6933_(np, upd, f & -33, recursionLeft - 1);
            }
        }
        return true;
    }

    /**
     * Neighbours are told at once in the game's order, but no Forge neighbour-notify event is
     * fired.
     */
    public void m_46672_(BlockPos pos, Block from) { // updateNeighborsAt
        for (Direction d : new Direction[] {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH})
            m_46586_(pos.m_121945_(d), from, pos);
    }
    public void m_46586_(BlockPos pos, Block from, BlockPos fromPos) { m_8055_(pos).m_60690_(this, pos, from, fromPos, false); } // neighborChanged

    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, m_6425_(pos).m_76188_(), 3 | (moving ? 64 : 0)); }
    public boolean m_7740_(BlockPos pos, boolean drop, @Nullable Entity entity, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49881_(state, this, pos, state.m_155947_() ? m_7702_(pos) : null, entity, ItemStack.f_41583_);
        return m_6933_(pos, m_6425_(pos).m_76188_(), 3, recursionLeft);
    }

    public boolean m_276867_(BlockPos pos) { // hasNeighborSignal
        for (Direction d : Direction.values()) {
            BlockPos np = pos.m_121945_(d);
            BlockState s = m_8055_(np);
            if (s.m_60746_(this, np, d) > 0) return true;
            if (s.m_60804_(this, np))
                for (Direction e : Direction.values()) if (m_8055_(np.m_121945_(e)).m_60775_(this, np.m_121945_(e), e) > 0) return true;
        }
        return false;
    }

    // ---- block entities ----
    @Nullable public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity be = blockEntities.get(pos);
        // A block that should have a block entity but has none gets null here, where the game
        // creates one on demand.
        if (be != null && be.m_58901_()) { blockEntities.remove(pos); return null; }
        return be;
    }
    public void m_151523_(BlockEntity be) { // setBlockEntity
        BlockPos pos = be.m_58899_();
        if (!m_8055_(pos).m_155947_()) return;
        be.m_142339_(this);
        be.m_6339_();
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) old.m_7651_();
    }
    public void m_46747_(BlockPos pos) { BlockEntity be = blockEntities.remove(pos); if (be != null) be.m_7651_(); } // removeBlockEntity
    protected List<BlockEntity> blockEntityList() { return new ArrayList<>(blockEntities.values()); }

    // ---- entities ----
    @Override public boolean m_7967_(Entity entity) { entities.add(entity); return true; }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities))
            if (!e.m_213877_() && type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    public List<? extends Player> m_6907_() { return of(Player.class); }
    protected <T> List<T> of(Class<T> type) { List<T> l = new ArrayList<>(); for (Entity e : entities) if (!e.m_213877_() && type.isInstance(e)) l.add(type.cast(e)); return l; }

    // ---- what only shows or sounds on a client: nothing here ----
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {} // sendBlockUpdated
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {} // playSound
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {} // playLocalSound
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) {}
    /**
     * Game events reach no listeners here, though in the game sculk sensors and other server-side
     * listeners react to them.
     */
    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {}
}
