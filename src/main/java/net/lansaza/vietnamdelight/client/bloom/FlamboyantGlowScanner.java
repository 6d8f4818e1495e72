/*
 * Keeps a client-side list of golden flamboyant flowers, petals and saplings near the player for
 * the glow renderer. Every tick that has a level and a player, it rescans a 13-block-wide cube
 * around the player. Every 20th tick it also scans the loaded chunks in a 5×5 grid within 24
 * blocks vertically. Both results are merged into cachedSources, with near hits replacing wide
 * hits at the same position. Lists are swapped for new ones, never edited in place, so a list
 * already returned is left unchanged by later scans.
 */
package net.lansaza.vietnamdelight.client.bloom;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.block.GoldenFlamboyantFlowerBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public final class FlamboyantGlowScanner {

    /**
     * A radius of 2 means a 5×5 chunk grid around the player's chunk.
     */
    private static final int SCAN_RADIUS_CHUNKS = 2;
    /**
     * Wide scans cover y from playerY - 24 up to but not including playerY + 24.
     */
    private static final int SCAN_Y_RADIUS = 24;
    private static final int SCAN_INTERVAL_TICKS = 20;
    /**
     * Near scans cover x and z offsets from -6 to 6 (13 columns each) and y from -6 up to but not
     * including +6.
     */
    private static final int NEAR_RADIUS = 6;

    public enum GlowShape {FLOWER, PETALS, SAPLING}

    /**
     * facing is set only for FLOWER; other shapes store null.
     */
    public record GlowSource(BlockPos pos, GlowShape shape, Direction facing) {}

    // Sources from the periodic chunk-wide scan and from the per-tick scan around the player
    private static List<GlowSource> wideSources = new ArrayList<>();
    private static List<GlowSource> nearSources = new ArrayList<>();

    private static List<GlowSource> cachedSources = new ArrayList<>();
    /**
     * Starting at the interval makes the first qualifying tick run a wide scan: the counter
     * becomes 21, which is not below 20.
     */
    private static int tickCounter = SCAN_INTERVAL_TICKS;

    private FlamboyantGlowScanner() {}

    public static void onClientTick() {
        Minecraft mc = Minecraft.m_91087_();
        // Both fields are dereferenced by the scans, so nothing runs, and the counter does not
        // advance, while either is null.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // The near scan runs on every tick, before the interval check.
        rescanNear(mc);

        tickCounter++;
        if (tickCounter < SCAN_INTERVAL_TICKS) return;
        tickCounter = 0;
        rescan(mc);
    }

    private static void rescanNear(Minecraft mc) {
        List<GlowSource> found = new ArrayList<>();
        BlockPos center = mc.f_91074_.m_20183_();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // The bounds are clamped to the level's range; the loop treats maxY as exclusive.
        int minY = Math.max(mc.f_91073_.m_141937_(), center.m_123342_() - NEAR_RADIUS);
        int maxY = Math.min(mc.f_91073_.m_151558_(), center.m_123342_() + NEAR_RADIUS);

        for (int x = -NEAR_RADIUS; x <= NEAR_RADIUS; x++) {
            for (int z = -NEAR_RADIUS; z <= NEAR_RADIUS; z++) {
                for (int y = minY; y < maxY; y++) {
                    pos.m_122178_(center.m_123341_() + x, y, center.m_123343_() + z);
                    // Positions that fail this level check are skipped before any state is read.
                    if (!mc.f_91073_.m_46749_(pos)) continue;
                    BlockState state = mc.f_91073_.m_8055_(pos);
                    GlowShape shape = classify(state);
                    if (shape != null) {
                        // pos is reused by every iteration, so the record is given pos.m_7949_()
                        // rather than pos itself, which would end up holding the last position.
                        found.add(new GlowSource(pos.m_7949_(), shape, facingOf(state, shape)));
                    }
                }
            }
        }

        nearSources = found;
        rebuildCache();
    }

    // Near sources replace wide-scan entries at the same position
    private static void rebuildCache() {
        // Each near source removes matching wide entries with a full pass, so the cost grows with
        // wide × near. A flower found by both scans is kept once, as the near copy appended after
        // the wide entries.
        List<GlowSource> merged = new ArrayList<>(wideSources.size() + nearSources.size());
        merged.addAll(wideSources);
        for (GlowSource near : nearSources) {
            merged.removeIf(existing -> existing.pos().equals(near.pos()));
        }
        merged.addAll(nearSources);
        cachedSources = merged;
    }

    private static Direction facingOf(BlockState state, GlowShape shape) {
        // Only flower states are asked for FACING.
        return shape == GlowShape.FLOWER ? state.m_61143_(GoldenFlamboyantFlowerBlock.FACING) : null;
    }

    private static void rescan(Minecraft mc) {
        List<GlowSource> found = new ArrayList<>();
        ChunkPos centerChunk = new ChunkPos(mc.f_91074_.m_20183_());
        int playerY = mc.f_91074_.m_20183_().m_123342_();

        for (int cx = -SCAN_RADIUS_CHUNKS; cx <= SCAN_RADIUS_CHUNKS; cx++) {
            for (int cz = -SCAN_RADIUS_CHUNKS; cz <= SCAN_RADIUS_CHUNKS; cz++) {
                // Chunks the source returns as null are skipped, so unloaded areas add nothing.
                LevelChunk chunk = mc.f_91073_.m_7726_()
                        .m_62227_(centerChunk.f_45578_ + cx, centerChunk.f_45579_ + cz, false);
                if (chunk == null) continue;
                scanChunk(chunk, playerY, found);
            }
        }

        wideSources = found;
        rebuildCache();
    }

    private static void scanChunk(LevelChunk chunk, int playerY, List<GlowSource> found) {
        // The vertical window is clamped per chunk to that chunk's own bounds.
        int minY = Math.max(chunk.m_141937_(), playerY - SCAN_Y_RADIUS);
        int maxY = Math.min(chunk.m_151558_(), playerY + SCAN_Y_RADIUS);
        int baseX = chunk.m_7697_().m_45604_();
        int baseZ = chunk.m_7697_().m_45605_();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // Walks all 16×16 columns from the chunk's base block coordinates.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = minY; y < maxY; y++) {
                    pos.m_122178_(baseX + x, y, baseZ + z);
                    BlockState state = chunk.m_8055_(pos);
                    GlowShape shape = classify(state);
                    if (shape != null) {
                        found.add(new GlowSource(pos.m_7949_(), shape, facingOf(state, shape)));
                    }
                }
            }
        }
    }

    /**
     * The first matching block wins; any other state returns null, and both scans drop null
     * results.
     */
    private static GlowShape classify(BlockState state) {
        if (state.m_60713_(VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_FLOWER.get())) return GlowShape.FLOWER;
        if (state.m_60713_(VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_PETALS.get())) return GlowShape.PETALS;
        if (state.m_60713_(VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_SAPLING.get())) return GlowShape.SAPLING;
        return null;
    }

    /**
     * Returns the current list itself, not a copy.
     */
    public static List<GlowSource> getCachedSources() {
        return cachedSources;
    }
}
