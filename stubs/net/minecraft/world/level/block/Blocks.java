// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers a subset of vanilla blocks under the minecraft namespace in field order, and several
 * of them use plainer classes than the game does.
 */
public class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock(of().m_60910_().m_60996_().m_280574_())); // AIR
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, of().m_284180_(MapColor.f_283864_).m_280574_().m_60910_().m_60978_(100.0F).m_278166_(PushReaction.DESTROY))); // WATER
    /**
     * A plain Block here, so it has no snowy state and does not spread, unlike the game's grass
     * block.
     */
    public static final Block f_50440_ = register("grass_block", new Block(of().m_284180_(MapColor.f_283824_).m_60978_(0.6F).m_60918_(SoundType.f_56740_))); // GRASS_BLOCK
    public static final Block f_50493_ = register("dirt", new Block(of().m_284180_(MapColor.f_283825_).m_60978_(0.5F).m_60918_(SoundType.f_56739_))); // DIRT
    public static final Block f_50546_ = register("coarse_dirt", new Block(of().m_284180_(MapColor.f_283825_).m_60978_(0.5F).m_60918_(SoundType.f_56739_))); // COARSE_DIRT
    public static final Block f_50599_ = register("podzol", new Block(of().m_284180_(MapColor.f_283825_).m_60978_(0.5F).m_60918_(SoundType.f_56739_))); // PODZOL
    public static final Block f_152549_ = register("rooted_dirt", new Block(of().m_284180_(MapColor.f_283825_).m_60978_(0.5F).m_60918_(SoundType.f_56739_))); // ROOTED_DIRT
    public static final Block f_220864_ = register("mud", new Block(of().m_284180_(MapColor.f_283825_).m_60978_(0.5F).m_60918_(SoundType.f_222468_))); // MUD
    public static final Block f_50093_ = register("farmland", new FarmBlock(of().m_284180_(MapColor.f_283825_).m_60977_().m_60978_(0.6F).m_60918_(SoundType.f_56739_))); // FARMLAND
    /**
     * A plain falling block, whereas the game gives sand and gravel their own subclasses, sand
     * with a dust colour.
     */
    public static final Block f_49992_ = register("sand", new FallingBlock(of().m_284180_(MapColor.f_283761_).m_60978_(0.5F).m_60918_(SoundType.f_56746_))); // SAND
    public static final Block f_49994_ = register("gravel", new FallingBlock(of().m_284180_(MapColor.f_283947_).m_60978_(0.6F).m_60918_(SoundType.f_56739_))); // GRAVEL
    /**
     * The grower always gives the oak feature key and ignores the random source and nearby
     * flowers, unlike the game's oak grower.
     */
    public static final Block f_50746_ = register("oak_sapling", new SaplingBlock(new AbstractTreeGrower() { protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource r, boolean flowers) { return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("oak")); } }, plant().m_60977_())); // OAK_SAPLING
    public static final Block f_50002_ = register("jungle_log", log()); // JUNGLE_LOG
    public static final Block f_50003_ = register("acacia_log", log()); // ACACIA_LOG
    public static final Block f_50015_ = register("acacia_wood", log()); // ACACIA_WOOD
    public static final Block f_220832_ = register("mangrove_log", log()); // MANGROVE_LOG
    public static final Block f_220834_ = register("muddy_mangrove_roots", new RotatedPillarBlock(of().m_284180_(MapColor.f_283825_).m_60978_(0.7F).m_60918_(SoundType.f_222468_))); // MUDDY_MANGROVE_ROOTS
    public static final Block f_220836_ = register("mangrove_wood", log()); // MANGROVE_WOOD
    public static final Block f_50050_ = register("oak_leaves", leaves()); // OAK_LEAVES
    public static final Block f_50051_ = register("spruce_leaves", leaves()); // SPRUCE_LEAVES
    public static final Block f_50052_ = register("birch_leaves", leaves()); // BIRCH_LEAVES
    public static final Block f_50053_ = register("jungle_leaves", leaves()); // JUNGLE_LEAVES
    public static final Block f_50054_ = register("acacia_leaves", leaves()); // ACACIA_LEAVES
    public static final Block f_50055_ = register("dark_oak_leaves", leaves()); // DARK_OAK_LEAVES
    public static final Block f_152470_ = register("azalea_leaves", leaves()); // AZALEA_LEAVES
    public static final Block f_152471_ = register("flowering_azalea_leaves", leaves()); // FLOWERING_AZALEA_LEAVES
    public static final Block f_220838_ = register("mangrove_leaves", leaves()); // MANGROVE_LEAVES
    public static final Block f_271115_ = register("cherry_leaves", leaves()); // CHERRY_LEAVES
    /**
     * A plain bush, not the game's tall-grass class, so bone meal cannot grow it into tall grass.
     */
    public static final Block f_50034_ = register("grass", new BushBlock(plant().m_280574_().m_222979_(BlockBehaviour.OffsetType.XYZ).m_278183_())); // GRASS
    public static final Block f_50359_ = register("tall_grass", new DoublePlantBlock(plant().m_280574_().m_222979_(BlockBehaviour.OffsetType.XZ).m_278183_())); // TALL_GRASS
    public static final Block f_50191_ = register("vine", new VineBlock(of().m_284180_(MapColor.f_283915_).m_280574_().m_60910_().m_60978_(0.2F).m_60918_(SoundType.f_56760_).m_278183_().m_278166_(PushReaction.DESTROY))); // VINE
    public static final Block f_50083_ = register("fire", new FireBlock(of().m_280574_().m_60910_().m_60966_().m_60953_(s -> 15).m_278166_(PushReaction.DESTROY))); // FIRE
    public static final Block f_50276_ = register("flower_pot", new FlowerPotBlock(f_50016_, pot())); // FLOWER_POT
    public static final Block f_50277_ = register("potted_oak_sapling", new FlowerPotBlock(f_50746_, pot())); // POTTED_OAK_SAPLING
    /**
     * A plain Block without the game's six side properties.
     */
    public static final Block f_50233_ = register("brown_mushroom_block", new Block(of().m_284180_(MapColor.f_283825_).m_60978_(0.2F).m_60918_(SoundType.f_56736_).m_278183_())); // BROWN_MUSHROOM_BLOCK
    public static final Block f_50717_ = register("bee_nest", new BeehiveBlock(of().m_284180_(MapColor.f_283832_).m_60978_(0.3F).m_60918_(SoundType.f_56736_).m_278183_())); // BEE_NEST
    /**
     * Both cauldrons are plain blocks here, with none of the game's fill level or interactions.
     */
    public static final Block f_152476_ = register("water_cauldron", new Block(of().m_284180_(MapColor.f_283947_).m_60999_().m_60978_(2.0F).m_60955_())); // WATER_CAULDRON
    public static final Block f_152477_ = register("lava_cauldron", new Block(of().m_284180_(MapColor.f_283947_).m_60999_().m_60978_(2.0F).m_60955_().m_60953_(s -> 15))); // LAVA_CAULDRON
    /**
     * A plain Block without the game's tip-direction and thickness states.
     */
    public static final Block f_152588_ = register("pointed_dripstone", new Block(of().m_284180_(MapColor.f_283825_).m_60955_().m_60918_(SoundType.f_154660_).m_60913_(1.5F, 3.0F).m_222979_(BlockBehaviour.OffsetType.XZ).m_278166_(PushReaction.DESTROY))); // POINTED_DRIPSTONE
    public static final Block f_50061_ = register("dispenser", new DispenserBlock(of().m_284180_(MapColor.f_283947_).m_60978_(3.5F))); // DISPENSER
    public static final Block f_50330_ = register("redstone_block", new PoweredBlock(of().m_284180_(MapColor.f_283913_).m_60913_(5.0F, 6.0F))); // REDSTONE_BLOCK (a test's power source)
    public static final Block f_50683_ = register("campfire", new CampfireBlock(true, 1, of().m_60978_(2.0F).m_60918_(SoundType.f_56736_).m_60955_())); // CAMPFIRE

    private static BlockBehaviour.Properties of() { return BlockBehaviour.Properties.m_284310_(); }
    private static BlockBehaviour.Properties plant() { return of().m_284180_(MapColor.f_283915_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_278166_(PushReaction.DESTROY); }
    private static BlockBehaviour.Properties pot() { return of().m_60966_().m_60955_().m_278166_(PushReaction.DESTROY); }
    private static Block log() { return new RotatedPillarBlock(of().m_284180_(MapColor.f_283748_).m_60978_(2.0F).m_60918_(SoundType.f_56736_).m_278183_()); }
    private static Block leaves() {
        return new LeavesBlock(of().m_284180_(MapColor.f_283915_).m_60978_(0.2F).m_60977_().m_60918_(SoundType.f_56740_).m_60955_().m_60922_((s, l, p, e) -> false)
                .m_60960_((s, l, p) -> false).m_60971_((s, l, p) -> false).m_278183_().m_278166_(PushReaction.DESTROY).m_60924_((s, l, p) -> false));
    }
    private static Block register(String id, Block block) { // minecraft:<id> in the block registry
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
