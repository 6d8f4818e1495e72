/*
 * Drives the mod's client code against a ClientLevel built from a server level's dimension. It
 * covers particle providers and ticking, block animate ticks, colour handlers, entity and block
 * entity renderers, menu screens, the bloom pass, screen shake, the salty heart overlay, the
 * legacy pack and the chucmung block. Tests that render or tick the client call client() first,
 * which puts a new level and LocalPlayer on the shared Minecraft instance and empties the particle
 * list. Drawing is measured as the vertex count written into one BufferBuilder, and GUI output as
 * the blit textures a GuiGraphics recorded.
 */
package net.lansaza.vietnamdelight;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.function.Consumer;
import net.lansaza.vietnamdelight.block.BougainvilleaTrunkBlock;
import net.lansaza.vietnamdelight.block.entity.CeramicClayPotBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicPlateBlockEntity;
import net.lansaza.vietnamdelight.client.ScreenShakeHandler;
import net.lansaza.vietnamdelight.client.bloom.BloomRenderer;
import net.lansaza.vietnamdelight.client.bloom.FlamboyantGlowScanner;
import net.lansaza.vietnamdelight.client.bloom.FlamboyantGlowScanner.GlowShape;
import net.lansaza.vietnamdelight.client.gui.CeramicClayPotGuiScreen;
import net.lansaza.vietnamdelight.client.gui.FishTrapGuiScreen;
import net.lansaza.vietnamdelight.client.particle.ChucmungparticleParticle;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.init.VietnamDelightModMobEffects;
import net.lansaza.vietnamdelight.item.PaintbrushItem;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Every test uses this one instance, so any state a test relies on is reset through client()
     * rather than by a new client.
     */
    private static final Minecraft MC = Minecraft.m_91087_();

    /** The client joins the server's world: its own level of the same dimension, its player at the origin. */
    private static ClientLevel client(ServerLevel server) {
        ClientLevel level = new ClientLevel(server.m_46472_(), server.m_7465_());
        MC.f_91073_ = level;
        MC.f_91074_ = new LocalPlayer(MC, level, "me");
        // The player is added to the level as an entity. The game mode is set back to SURVIVAL
        // because the heart test switches to CREATIVE and its checks depend on the mode.
        level.m_7967_(MC.f_91074_);
        clearParticles();
        MC.m_91152_(null);
        MC.f_91072_.m_105279_(GameType.SURVIVAL);
        return level;
    }

    /**
     * Each particle goes through m_107274_ before the list is emptied, so nothing from an earlier
     * case reaches the next particleClasses() check.
     */
    private static void clearParticles() {
        MC.f_91061_.particles.forEach(Particle::m_107274_);
        MC.f_91061_.particles.clear();
    }

    /**
     * One call counts as one frame for the bloom and shake tests, which read draw counts and the
     * camera after each call.
     */
    private static void frame() {
        MC.f_91063_.m_109093_(0F, 0L, true);
    }

    /**
     * The buffer source returns the same BufferBuilder for every render type, so the result is the
     * total vertex count over all types drawn.
     */
    private static int vertices(Consumer<MultiBufferSource> draw) {
        BufferBuilder b = new BufferBuilder(256);
        draw.accept(type -> b);
        return b.vertices;
    }

    /**
     * Distinct simple class names of live particles in first-seen order, so many particles of one
     * kind count once.
     */
    private static List<String> particleClasses() {
        return MC.f_91061_.particles.stream().map(p -> p.getClass().getSimpleName()).distinct().toList();
    }

    /**
     * Spawns one particle of each registered type whose id has no namespace left after removing
     * vietnam_delight:. Each must come from a class named after its id, for example jade_drop
     * gives jadedropparticle. Ids not found in own are all expected to use the bougainvillea petal
     * class. Two client ticks must change each particle's bounding box y, and 700 more must leave
     * no particle alive.
     */
    @Test
    void eachModParticleIsMadeByItsProviderThenMovesAndAges() {
        client(Game.world());
        String own = "sky_lantern_flash lantern_cloud banyan_leaf flamboyant_petal golden_flamboyant_petal jade_drop chucmungparticle steam durian_leaf flies";
        int n = 0;
        for (ParticleType<?> type : ForgeRegistries.PARTICLE_TYPES) {
            String id = ForgeRegistries.PARTICLE_TYPES.getKey(type).toString().replace("vietnam_delight:", "");
            // Ids from other namespaces still hold a colon after the replace and are skipped.
            if (id.contains(":")) continue;
            Particle p = MC.f_91061_.m_107370_((SimpleParticleType) type, 0.5, 80, 0.5, 0.1, 0.1, 0.1);
            String name = (own.contains(id) ? id : "bougainvillea_petal").replace("_", "") + "particle";
            assertEquals(name, p.getClass().getSimpleName().toLowerCase(), id);
            double y = p.m_107277_().f_82289_;
            MC.m_91398_();
            MC.m_91398_();
            assertNotEquals(y, p.m_107277_().f_82289_, id);
            n++;
        }
        // The count pins the mod at sixteen particle types.
        assertEquals(16, n);
        for (int i = 0; i < 700; i++) MC.m_91398_();
        assertEquals(List.of(), MC.f_91061_.particles);
    }

    /**
     * Each block is set at y 70 above the block chosen for its case. Its animate tick runs 400
     * times with the level's random, so a rare spawn is all but certain, and the named particle
     * class must then be among the live ones. The last case repeats durian leaves over the non-air
     * block and expects no particle at all.
     */
    @Test
    void blocksDropTheirParticlesOnAnimateTicks() {
        ClientLevel level = client(Game.world());
        Object[][] cases = {{VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get(), "BanyanLeafParticle"}, {VietnamDelightModBlocks.DURIAN_LEAVES.get(), "DurianLeafParticle"},
                {VietnamDelightModBlocks.BLOOMING_FLAMBOYANT_LEAVES.get(), "FlamboyantPetalParticle"}, {VietnamDelightModBlocks.BLOOMING_GOLDEN_FLAMBOYANT_LEAVES.get(), "GoldenFlamboyantPetalParticle"},
                {VietnamDelightModBlocks.ROTTEN_FERMENTED_PORK.get(), "FliesParticle"}, {VietnamDelightModBlocks.DURIAN_LEAVES.get(), null}};
        for (Object[] c : cases) {
            clearParticles();
            BlockPos pos = new BlockPos(0, 70, 0);
            level.m_46597_(pos.m_7495_(), c[1] == null ? Blocks.f_50493_.m_49966_() : Blocks.f_50016_.m_49966_()); // leaves over dirt drop nothing
            Block block = (Block) c[0];
            level.m_46597_(pos, block.m_49966_());
            for (int i = 0; i < 400; i++) block.m_214162_(level.m_8055_(pos), level, pos, level.f_46441_);
            if (c[1] == null) assertEquals(List.of(), particleClasses());
            else assertTrue(particleClasses().contains(c[1]), block + " " + particleClasses());
        }
    }

    /**
     * A brush given 0x3366CC reports that colour at tint 0. A ceramic clay block gives 0xFFFFFF
     * until brushed and the brush colour after. A plate item without a tag gives 0xFFFFFF, and one
     * with BlockColor 0x884422 gives that value. Banyan leaves in the world and flowering banyan
     * leaves as an item both use FoliageColor.m_46113_(). The bougainvillea trunk tint follows its
     * LEAF property: BIRCH gives FoliageColor.m_46112_(), while PINK stays 0xFFFFFF.
     */
    @Test
    void colourHandlersGiveThePaintedOrTheFoliageColour() {
        ServerLevel server = Game.world();
        ServerPlayer player = Game.player(server);
        ItemStack brush = new ItemStack(VietnamDelightModItems.PAINTBRUSH.get());
        ((PaintbrushItem) brush.m_41720_()).m_41115_(brush, 0x3366CC);
        assertEquals(0x3366CC, MC.getItemColors().m_92676_(brush, 0));
        BlockPos pos = new BlockPos(0, 64, 0);
        server.m_46597_(pos, VietnamDelightModBlocks.CERAMIC_CLAY_BLOCK.get().m_49966_());
        // The block colour is looked up against the server level, so the handler sees what the
        // brush use stored on the server block entity.
        assertEquals(0xFFFFFF, MC.m_91298_().m_92577_(server.m_8055_(pos), server, pos, 0));
        Game.useOn(player, brush, pos, Direction.UP);
        assertEquals(0x3366CC, MC.m_91298_().m_92577_(server.m_8055_(pos), server, pos, 0));

        ItemStack plate = new ItemStack(VietnamDelightModItems.CERAMIC_PLATE.get());
        assertEquals(0xFFFFFF, MC.getItemColors().m_92676_(plate, 0));
        plate.m_41784_().m_128405_("BlockColor", 0x884422);
        assertEquals(0x884422, MC.getItemColors().m_92676_(plate, 0));

        assertEquals(FoliageColor.m_46113_(), MC.m_91298_().m_92577_(VietnamDelightModBlocks.BANYAN_LEAVES.get().m_49966_(), server, pos, 0));
        assertEquals(FoliageColor.m_46113_(), MC.getItemColors().m_92676_(new ItemStack(VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get()), 0));
        BlockState trunk = VietnamDelightModBlocks.BOUGAINVILLEA_TRUNK.get().m_49966_();
        assertEquals(FoliageColor.m_46112_(), MC.m_91298_().m_92577_(trunk.m_61124_(BougainvilleaTrunkBlock.LEAF, BougainvilleaTrunkBlock.LeafType.BIRCH), server, pos, 0));
        assertEquals(0xFFFFFF, MC.m_91298_().m_92577_(trunk.m_61124_(BougainvilleaTrunkBlock.LEAF, BougainvilleaTrunkBlock.LeafType.PINK), server, pos, 0));
    }

    /**
     * Every vietnam_delight entity type, six in all, is created on the client level and drawn by
     * its renderer at (0, 0, 2). Each must write at least four vertices. The listed block entities
     * must also write at least four, and the plate is given a banana so it has an item to draw.
     */
    @Test
    void renderersAreRegisteredAndDrawTheirEntitiesAndBlockEntities() {
        ClientLevel level = client(Game.world());
        int n = 0;
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES) {
            if (!ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("vietnam_delight")) continue;
            Entity e = type.m_20615_(level);
            assertTrue(vertices(b -> MC.m_91290_().m_114384_(e, 0, 0, 2, 0F, 0F, new PoseStack(), b, 0xF000F0)) >= 4, type.toString());
            n++;
        }
        assertEquals(6, n);

        BlockPos pos = new BlockPos(0, 64, 0);
        for (var block : List.of(VietnamDelightModBlocks.BLOOMING_GOLDEN_FLAMBOYANT_LEAVES, VietnamDelightModBlocks.FLOWERING_GOLDEN_FLAMBOYANT_LEAVES, VietnamDelightModBlocks.DURIAN_SIGN,
                VietnamDelightModBlocks.DURIAN_HANGING_SIGN, VietnamDelightModBlocks.FLAMBOYANT_SIGN, VietnamDelightModBlocks.FLAMBOYANT_HANGING_SIGN, VietnamDelightModBlocks.CERAMIC_PLATE)) {
            level.m_46597_(pos, block.get().m_49966_());
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof CeramicPlateBlockEntity plate) plate.setStoredItem(new ItemStack(VietnamDelightModItems.BANANA.get()));
            assertTrue(vertices(b -> MC.m_167982_().m_112267_(be, 0F, new PoseStack(), b)) >= 4, block.getId().toString());
        }
        level.m_46597_(pos, VietnamDelightModBlocks.CERAMIC_CLAY_POT.get().m_49966_());
        CeramicClayPotBlockEntity pot = (CeramicClayPotBlockEntity) level.m_7702_(pos);
        pot.getItems().setStackInSlot(0, new ItemStack(VietnamDelightModItems.BANANA.get()));
        pot.getItems().setStackInSlot(6, new ItemStack(VietnamDelightModItems.BANANA.get(), 20));
        // With one banana in slot 0 and twenty in slot 6, the renderer must write exactly twelve
        // vertices.
        assertEquals(12, vertices(b -> MC.m_167982_().m_112267_(pot, 0F, new PoseStack(), b)));
        level.m_46597_(pos.m_7494_(), VietnamDelightModBlocks.CERAMIC_CLAY_LID.get().m_49966_()); // a lid hides the contents
        assertEquals(0, vertices(b -> MC.m_167982_().m_112267_(pot, 0F, new PoseStack(), b)));
    }

    /**
     * Using each block empty-handed opens a server menu. MenuScreens.m_96201_ is then called with
     * that menu's type and container id. The current screen must be the case's class wrapping a
     * menu of the same class. The first blit it records on render must be the case's texture, for
     * example textures/screens/fish_trap_gui.png.
     */
    @Test
    void potAndFishTrapScreensOpenOnTheirMenus() {
        ServerLevel server = Game.world();
        client(server);
        ServerPlayer player = Game.player(server);
        Object[][] cases = {{VietnamDelightModBlocks.CERAMIC_CLAY_POT.get(), CeramicClayPotGuiScreen.class, "ceramic_clay_pot_gui"}, {VietnamDelightModBlocks.FISH_TRAP.get(), FishTrapGuiScreen.class, "fish_trap_gui"}};
        for (Object[] c : cases) {
            BlockPos pos = new BlockPos(0, 64, 0);
            server.m_46597_(pos, ((Block) c[0]).m_49966_());
            Game.useOn(player, ItemStack.f_41583_, pos, Direction.UP);
            AbstractContainerMenu menu = player.f_36096_;
            MenuScreens.m_96201_(menu.m_6772_(), MC, menu.f_38840_, Component.m_237113_("x")); // the open-screen packet
            assertInstanceOf((Class<?>) c[1], MC.f_91080_);
            assertEquals(menu.getClass(), ((AbstractContainerScreen<?>) MC.f_91080_).m_6262_().getClass());
            GuiGraphics g = new GuiGraphics(MC, MC.m_91269_().m_110104_());
            MC.f_91080_.m_88315_(g, 0, 0, 0F);
            assertEquals("vietnam_delight:textures/screens/" + c[2] + ".png", g.blits.get(0).toString());
        }
    }

    /**
     * The blur and composite shaders must exist before any scan. After one client tick, the flower
     * two blocks away is already a cached glow source. After twenty more ticks the cache holds all
     * three shapes, compared after sorting, so in GlowShape's declaration order.
     */
    @Test
    void bloomGlowsAroundGoldenFlamboyantBlocksNearThePlayer() {
        ClientLevel level = client(Game.world());
        assertNotNull(BloomRenderer.blurShader);
        assertNotNull(BloomRenderer.compositeShader);
        level.m_46597_(new BlockPos(2, 0, 0), VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_FLOWER.get().m_49966_());
        level.m_46597_(new BlockPos(0, 1, 3), VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_PETALS.get().m_49966_());
        level.m_46597_(new BlockPos(20, 5, 0), VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_SAPLING.get().m_49966_()); // beyond the per-tick scan
        MC.m_91398_();
        assertTrue(FlamboyantGlowScanner.getCachedSources().stream().anyMatch(s -> s.shape() == GlowShape.FLOWER && s.pos().equals(new BlockPos(2, 0, 0))));
        for (int i = 0; i < 20; i++) MC.m_91398_();
        assertEquals(List.of(GlowShape.FLOWER, GlowShape.PETALS, GlowShape.SAPLING), FlamboyantGlowScanner.getCachedSources().stream().map(s -> s.shape()).sorted().toList());
        // The draw count is taken as a difference, so draws from earlier work do not count.
        int draws = BufferUploader.draws;
        frame();
        assertEquals(3 + 2 * 3, BufferUploader.draws - draws); // each glow, then per channel two blur passes and the composite
    }

    /**
     * After triggerShake(20), m_90590_ must be non-zero on every one of the next twenty frames and
     * take both signs. The twenty-first frame must leave both m_90590_ and m_90589_ at zero.
     */
    @Test
    void aShakeJoltsTheCameraBothWaysForItsFramesOnly() {
        client(Game.world());
        Camera camera = MC.f_91063_.m_109153_();
        ScreenShakeHandler.triggerShake(20);
        float min = 0, max = 0;
        for (int i = 0; i < 20; i++) {
            frame();
            assertNotEquals(0F, camera.m_90590_());
            min = Math.min(min, camera.m_90590_());
            max = Math.max(max, camera.m_90590_());
        }
        assertTrue(min < 0 && max > 0, min + " " + max);
        frame();
        assertEquals(0F, camera.m_90590_());
        assertEquals(0F, camera.m_90589_());
    }

    /**
     * With no effect, the heart overlay call records no blits. With SALTY and health 5 it records
     * thirteen, the first one salty_hearts.png. In creative the same call records none. The mode
     * is set back to SURVIVAL right after.
     */
    @Test
    void saltyPlayersSeeSaltyHeartsInSurvivalOnly() {
        client(Game.world());
        LocalPlayer player = MC.f_91074_;
        GuiGraphics g = new GuiGraphics(MC, MC.m_91269_().m_110104_());
        MC.f_91065_.m_280421_(g, 0F);
        assertEquals(List.of(), g.blits);
        player.m_7292_(new MobEffectInstance(VietnamDelightModMobEffects.SALTY.get(), 100));
        player.m_21153_(5F);
        MC.f_91065_.m_280421_(g, 0F);
        assertEquals(10 + 2 + 1, g.blits.size()); // ten hearts, two full, one half
        assertEquals("vietnam_delight:textures/screens/salty_hearts.png", g.blits.get(0).toString());
        // Cleared so only the creative render's blits are checked.
        g.blits.clear();
        MC.f_91072_.m_105279_(GameType.CREATIVE);
        MC.f_91065_.m_280421_(g, 0F);
        MC.f_91072_.m_105279_(GameType.SURVIVAL);
        assertEquals(List.of(), g.blits);
    }

    /**
     * Loading the launcher's packs must offer one whose id is builtin/vietnam_delight_legacy.
     */
    @Test
    void theLegacyResourcePackIsOffered() {
        StandInLauncher.load();
        assertTrue(StandInLauncher.PACKS.stream().anyMatch(p -> p.m_10446_().equals("builtin/vietnam_delight_legacy")));
    }

    /**
     * A neighbour change without power must start nothing: after a 300 ms pause and a server tick
     * the client has no particles. Once Blocks.f_50330_ is set above the block, the server ticks
     * every 50 ms for up to 40 rounds, about two seconds, until a particle shows. The only live
     * particle class must then be ChucmungparticleParticle.
     */
    @Test
    void aPoweredChucmungBlockStartsItsParticleShow() throws InterruptedException {
        ServerLevel server = Game.world();
        client(server);
        Game.player(server);
        BlockPos pos = new BlockPos(0, 64, 0);
        server.m_46597_(pos, VietnamDelightModBlocks.CHUCMUNG.get().m_49966_());
        server.m_46597_(pos.m_122029_(), Blocks.f_50493_.m_49966_()); // a neighbour change without power
        Thread.sleep(300);
        server.tick();
        assertEquals(List.of(), particleClasses());
        server.m_46597_(pos.m_7494_(), Blocks.f_50330_.m_49966_());
        for (int i = 0; i < 40 && MC.f_91061_.particles.isEmpty(); i++) {
            Thread.sleep(50);
            server.tick();
        }
        assertEquals(List.of(ChucmungparticleParticle.class.getSimpleName()), particleClasses());
    }
}
