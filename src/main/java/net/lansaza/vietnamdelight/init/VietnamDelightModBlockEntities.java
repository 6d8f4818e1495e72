/*
 * Declares the mod's block entity types in a Forge DeferredRegister under the "vietnam_delight"
 * namespace. Each public field is a RegistryObject whose supplier runs only when the block entity
 * registry is filled, so the block.get() calls inside it see blocks that are already registered.
 * Most types go through the private register helper, which binds one block to one constructor. The
 * four sign types are built inline because each one serves a standing block and a wall block.
 * Nothing here is created until REGISTRY is registered on the mod event bus.
 */
package net.lansaza.vietnamdelight.init;

import net.lansaza.vietnamdelight.block.entity.BloomingGoldenFlamboyantLeavesBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicClayBlockBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicClayLidBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicClayPotBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicClaySlabBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicClayStairsBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicClayVaseBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicClayWallBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicPlateBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicTilesBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicTilesSlabBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicTilesStairsBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicTilesWallBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CicadasBlockEntity;
import net.lansaza.vietnamdelight.block.entity.DurianHangingSignBlockEntity;
import net.lansaza.vietnamdelight.block.entity.DurianSignBlockEntity;
import net.lansaza.vietnamdelight.block.entity.FermentedPorkBlockEntity;
import net.lansaza.vietnamdelight.block.entity.FishTrapBlockEntity;
import net.lansaza.vietnamdelight.block.entity.FlamboyantHangingSignBlockEntity;
import net.lansaza.vietnamdelight.block.entity.FlamboyantSignBlockEntity;
import net.lansaza.vietnamdelight.block.entity.FloweringGoldenFlamboyantLeavesBlockEntity;
import net.lansaza.vietnamdelight.block.entity.PolishedCeramicClayBlockEntity;
import net.lansaza.vietnamdelight.block.entity.PolishedCeramicClaySlabBlockEntity;
import net.lansaza.vietnamdelight.block.entity.PolishedCeramicClayStairsBlockEntity;
import net.lansaza.vietnamdelight.block.entity.PolishedCeramicClayWallBlockEntity;
import net.lansaza.vietnamdelight.block.entity.RopeNodesBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class VietnamDelightModBlockEntities {

	/**
	 * This has to stay the first static field. Static fields initialise in source order, and every
	 * field below calls REGISTRY.register, which would hit a null reference if REGISTRY were
	 * declared later.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES,
			"vietnam_delight");
	/**
	 * Registry names must be unique within REGISTRY, because DeferredRegister rejects a second
	 * entry with the same name. Helper-made fields are typed with a wildcard, so a caller that
	 * needs the concrete entity class has to cast.
	 */
	public static final RegistryObject<BlockEntityType<?>> CERAMIC_CLAY_BLOCK = register("ceramic_clay_block", VietnamDelightModBlocks.CERAMIC_CLAY_BLOCK,
			CeramicClayBlockBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CERAMIC_CLAY_STAIRS = register("ceramic_clay_stairs", VietnamDelightModBlocks.CERAMIC_CLAY_STAIRS,
			CeramicClayStairsBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CERAMIC_CLAY_SLAB = register("ceramic_clay_slab", VietnamDelightModBlocks.CERAMIC_CLAY_SLAB,
			CeramicClaySlabBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CERAMIC_TILES = register("ceramic_tiles", VietnamDelightModBlocks.CERAMIC_TILES,
			CeramicTilesBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CERAMIC_TILES_STAIRS = register("ceramic_tiles_stairs", VietnamDelightModBlocks.CERAMIC_TILES_STAIRS,
			CeramicTilesStairsBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CERAMIC_TILES_SLAB = register("ceramic_tiles_slab", VietnamDelightModBlocks.CERAMIC_TILES_SLAB,
			CeramicTilesSlabBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CERAMIC_PLATE = register("ceramic_plate", VietnamDelightModBlocks.CERAMIC_PLATE,
			CeramicPlateBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CERAMIC_CLAY_POT = register("ceramic_clay_pot", VietnamDelightModBlocks.CERAMIC_CLAY_POT,
			CeramicClayPotBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CERAMIC_CLAY_LID = register("ceramic_clay_lid", VietnamDelightModBlocks.CERAMIC_CLAY_LID,
			CeramicClayLidBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CERAMIC_CLAY_VASE = register("ceramic_clay_vase", VietnamDelightModBlocks.CERAMIC_CLAY_VASE,
			CeramicClayVaseBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ROPE_NODES = register("rope_nodes", VietnamDelightModBlocks.ROPE_NODES,
			RopeNodesBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> FISH_TRAP = register("fish_trap", VietnamDelightModBlocks.FISH_TRAP,
			FishTrapBlockEntity::new);
	/**
	 * Both golden flamboyant leaf variants get their own type, and each is valid only on the block
	 * of the same name.
	 */
	public static final RegistryObject<BlockEntityType<?>> BLOOMING_GOLDEN_FLAMBOYANT_LEAVES = register("blooming_golden_flamboyant_leaves",
			VietnamDelightModBlocks.BLOOMING_GOLDEN_FLAMBOYANT_LEAVES, BloomingGoldenFlamboyantLeavesBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> FLOWERING_GOLDEN_FLAMBOYANT_LEAVES = register("flowering_golden_flamboyant_leaves",
			VietnamDelightModBlocks.FLOWERING_GOLDEN_FLAMBOYANT_LEAVES, FloweringGoldenFlamboyantLeavesBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CICADAS = register("cicadas", VietnamDelightModBlocks.CICADAS,
			CicadasBlockEntity::new);
	/**
	 * This field is typed with the concrete entity class rather than a wildcard. It is bound to
	 * both the standing and the wall sign block, so one type is valid on either placement.
	 */
	public static final RegistryObject<BlockEntityType<DurianSignBlockEntity>> DURIAN_SIGN = REGISTRY.register("durian_sign",
			() -> BlockEntityType.Builder.m_155273_(DurianSignBlockEntity::new,
					VietnamDelightModBlocks.DURIAN_SIGN.get(), VietnamDelightModBlocks.DURIAN_WALL_SIGN.get())
				.m_58966_(null));
	/**
	 * Hanging signs follow the same pattern: the hanging block and the wall hanging block share
	 * this single type.
	 */
	public static final RegistryObject<BlockEntityType<DurianHangingSignBlockEntity>> DURIAN_HANGING_SIGN = REGISTRY.register("durian_hanging_sign",
			() -> BlockEntityType.Builder.m_155273_(DurianHangingSignBlockEntity::new,
					VietnamDelightModBlocks.DURIAN_HANGING_SIGN.get(), VietnamDelightModBlocks.DURIAN_WALL_HANGING_SIGN.get())
					.m_58966_(null));

	/**
	 * Flamboyant wood repeats the durian pair, so each sign wood needs a sign entry and a
	 * hanging-sign entry with two blocks each.
	 */
	public static final RegistryObject<BlockEntityType<FlamboyantSignBlockEntity>> FLAMBOYANT_SIGN = REGISTRY.register("flamboyant_sign",
					() -> BlockEntityType.Builder.m_155273_(FlamboyantSignBlockEntity::new,
									VietnamDelightModBlocks.FLAMBOYANT_SIGN.get(), VietnamDelightModBlocks.FLAMBOYANT_WALL_SIGN.get())
							.m_58966_(null));

	public static final RegistryObject<BlockEntityType<FlamboyantHangingSignBlockEntity>> FLAMBOYANT_HANGING_SIGN = REGISTRY.register("flamboyant_hanging_sign",
			() -> BlockEntityType.Builder.m_155273_(FlamboyantHangingSignBlockEntity::new,
							VietnamDelightModBlocks.FLAMBOYANT_HANGING_SIGN.get(), VietnamDelightModBlocks.FLAMBOYANT_WALL_HANGING_SIGN.get())
					.m_58966_(null));


	/**
	 * Walls, the polished variants and fermented pork go back to the one-block helper.
	 */
	public static final RegistryObject<BlockEntityType<?>> CERAMIC_CLAY_WALL = register("ceramic_clay_wall", VietnamDelightModBlocks.CERAMIC_CLAY_WALL,
					CeramicClayWallBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> POLISHED_CERAMIC_CLAY = register("polished_ceramic_clay", VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY,
			PolishedCeramicClayBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> POLISHED_CERAMIC_CLAY_STAIRS = register("polished_ceramic_clay_stairs", VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY_STAIRS,
			PolishedCeramicClayStairsBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> POLISHED_CERAMIC_CLAY_SLAB = register("polished_ceramic_clay_slab", VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY_SLAB,
			PolishedCeramicClaySlabBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> POLISHED_CERAMIC_CLAY_WALL = register("polished_ceramic_clay_wall", VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY_WALL,
			PolishedCeramicClayWallBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CERAMIC_TILES_WALL = register("ceramic_tiles_wall", VietnamDelightModBlocks.CERAMIC_TILES_WALL,
			CeramicTilesWallBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> FERMENTED_PORK = register("fermented_pork", VietnamDelightModBlocks.FERMENTED_PORK,
			FermentedPorkBlockEntity::new);





	/**
	 * Wraps the builder call in a supplier so that block.get() runs only during registration.
	 * Calling it when the class loads would fail because the block RegistryObject is not filled
	 * yet. The return type drops the concrete entity class that the supplier produces.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		return REGISTRY.register(registryname,
				() -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
