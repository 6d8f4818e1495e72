/*
 * Sets up the client-side look of the mod's blocks and items. Tint handlers color the ceramic
 * blocks from their block entities and color the bougainvillea trunk from its leaf state. Item
 * tints come from stack data or from the paintbrush. The class also registers block entity
 * renderers, including vanilla sign renderers, and assigns render layers to plants, leaves, doors
 * and trapdoors. Forge calls each static handler during its matching loading event, and none of
 * the handlers share state. The sign renderers depend on the two wood types added in
 * onClientSetup.
 */
package net.lansaza.vietnamdelight;

import net.lansaza.vietnamdelight.block.BougainvilleaTrunkBlock;
import net.lansaza.vietnamdelight.block.entity.BloomingGoldenFlamboyantLeavesBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicClayBlockBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicClayLidBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicClayPotBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicClaySlabBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicClayStairsBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicClayVaseBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicPlateBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicTilesBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicTilesSlabBlockEntity;
import net.lansaza.vietnamdelight.block.entity.CeramicTilesStairsBlockEntity;
import net.lansaza.vietnamdelight.block.entity.FloweringGoldenFlamboyantLeavesBlockEntity;
import net.lansaza.vietnamdelight.block.entity.IColorLayerBE;
import net.lansaza.vietnamdelight.client.renderer.BloomingGoldenFlamboyantLeavesRenderer;
import net.lansaza.vietnamdelight.client.renderer.CeramicClayPotRenderer;
import net.lansaza.vietnamdelight.client.renderer.CeramicPlateRenderer;
import net.lansaza.vietnamdelight.client.renderer.FloweringGoldenFlamboyantLeavesRenderer;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.init.VietnamDelightWoodTypes;
import net.lansaza.vietnamdelight.item.PaintbrushItem;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Forge finds this class through the annotation. With value CLIENT it is only subscribed on a
 * physical client, which keeps renderer and color classes off a dedicated server. Bus MOD routes
 * the registration and setup events handled here.
 */
@Mod.EventBusSubscriber(modid = "vietnam_delight", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEvents {

    /**
     * Each call below passes a tint lambda plus the blocks it covers. The lambda receives the
     * block state, a world view, a position and the tint index, and returns an RGB int that
     * multiplies the tinted faces of the model.
     */
    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        // Ceramic Clay Block color handler
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            // The world and pos can be null, so the entity lookup is skipped then and the block
            // renders white. The tint index is ignored, so every tinted face of these ceramic
            // blocks gets the same stored color.
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                // The pattern match must name the exact entity class for this block. If the world
                // returns another entity or none at pos, the code falls through to white rather
                // than failing on a cast.
                if (blockEntity instanceof CeramicClayBlockBlockEntity ceramicClayBlockBlockEntity) {
                    return ceramicClayBlockBlockEntity.getCurrentColor();
                }
            }
            // Tints multiply each channel by value/255, so 0xFFFFFF leaves the texture unchanged;
            // for example, a texel of 0x806040 stays 0x806040.
            return 0xFFFFFF; // Default color (white)
        }, VietnamDelightModBlocks.CERAMIC_CLAY_BLOCK.get());
        // This is the same lookup repeated once per entity class. A new ceramic block with its own
        // entity class needs its own copy, or it must implement the interface matched by the
        // shared handler further down.
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof CeramicClayStairsBlockEntity ceramicClayStairsBlockEntity) {
                    return ceramicClayStairsBlockEntity.getCurrentColor();
                }
            }
            return 0xFFFFFF; // Default color (white)
        }, VietnamDelightModBlocks.CERAMIC_CLAY_STAIRS.get());
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof CeramicClaySlabBlockEntity ceramicClaySlabBlockEntity) {
                    return ceramicClaySlabBlockEntity.getCurrentColor();
                }
            }
            return 0xFFFFFF; // Default color (white)
        }, VietnamDelightModBlocks.CERAMIC_CLAY_SLAB.get());
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof CeramicTilesBlockEntity ceramicTilesBlockEntity) {
                    return ceramicTilesBlockEntity.getCurrentColor();
                }
            }
            return 0xFFFFFF; // Default color (white)
        }, VietnamDelightModBlocks.CERAMIC_TILES.get());
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof CeramicTilesStairsBlockEntity ceramicTilesStairsBlockEntity) {
                    return ceramicTilesStairsBlockEntity.getCurrentColor();
                }
            }
            return 0xFFFFFF; // Default color (white)
        }, VietnamDelightModBlocks.CERAMIC_TILES_STAIRS.get());
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof CeramicTilesSlabBlockEntity ceramicTilesSlabBlockEntity) {
                    return ceramicTilesSlabBlockEntity.getCurrentColor();
                }
            }
            return 0xFFFFFF; // Default color (white)
        }, VietnamDelightModBlocks.CERAMIC_TILES_SLAB.get());
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof CeramicPlateBlockEntity ceramicPlateBlockEntity) {
                    return ceramicPlateBlockEntity.getCurrentColor();
                }
            }
            return 0xFFFFFF; // Default color (white)
        }, VietnamDelightModBlocks.CERAMIC_PLATE.get());
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof CeramicClayPotBlockEntity ceramicClayPotBlockEntity) {
                    return ceramicClayPotBlockEntity.getCurrentColor();
                }
            }
            return 0xFFFFFF; // Default color (white)
        }, VietnamDelightModBlocks.CERAMIC_CLAY_POT.get());
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof CeramicClayLidBlockEntity ceramicClayLidBlockEntity) {
                    return ceramicClayLidBlockEntity.getCurrentColor();
                }
            }
            return 0xFFFFFF; // Default color (white)
        }, VietnamDelightModBlocks.CERAMIC_CLAY_LID.get());
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof CeramicClayVaseBlockEntity ceramicClayVaseBlockEntity) {
                    return ceramicClayVaseBlockEntity.getCurrentColor();
                }
            }
            return 0xFFFFFF; // Default color (white)
        }, VietnamDelightModBlocks.CERAMIC_CLAY_VASE.get());
        // One handler serves six blocks by matching the IColorLayerBE interface instead of a
        // concrete class. Any of these blocks whose entity implements it shows its stored color,
        // and any other entity shows white.
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof IColorLayerBE colorLayerBELayerBE) {
                    return colorLayerBELayerBE.getCurrentColor();
                }
            }
            return 0xFFFFFF; // Default color (white)
        }, VietnamDelightModBlocks.CERAMIC_CLAY_WALL.get()
                , VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY.get()
                , VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY_STAIRS.get()
                , VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY_SLAB.get()
                , VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY_WALL.get()
                , VietnamDelightModBlocks.CERAMIC_TILES_WALL.get()
        );
        // The bougainvillea trunk's tint depends only on its block state, not on a block entity.
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            // Only tint index 0 gets a foliage color. Faces with any other index keep their
            // texture colors.
            if (tintIndex != 0) return 0xFFFFFF;  // Default color (white)
            // The LEAF property of the state picks the color, so no block entity lookup is needed
            // and the result is the same for every trunk with the same LEAF value.
            BougainvilleaTrunkBlock.LeafType leafType = state.m_61143_(BougainvilleaTrunkBlock.LEAF);
            // Birch and spruce each take a fixed FoliageColor value that does not change with the
            // biome.
            if (leafType == BougainvilleaTrunkBlock.LeafType.BIRCH) {
                return FoliageColor.m_46112_();
            } else if (leafType == BougainvilleaTrunkBlock.LeafType.SPRUCE) {
                return FoliageColor.m_46106_();
            } else if (leafType == BougainvilleaTrunkBlock.LeafType.OAK ||
                    leafType == BougainvilleaTrunkBlock.LeafType.JUNGLE ||
                    leafType == BougainvilleaTrunkBlock.LeafType.ACACIA ||
                    leafType == BougainvilleaTrunkBlock.LeafType.DARK_OAK ||
                    leafType == BougainvilleaTrunkBlock.LeafType.MANGROVE) {
                // These five leaf types follow the biome foliage color at pos. When either world
                // or pos is null, a fixed FoliageColor value is used instead, so the biome lookup
                // never receives a null.
                return world != null && pos != null ? BiomeColors.m_108804_(world, pos) : FoliageColor.m_46113_();
            }

            // Any LEAF value not named above renders untinted.
            return 0xFFFFFF; // Default color (white)
        }, VietnamDelightModBlocks.BOUGAINVILLEA_TRUNK.get()
        );
    }

    /**
     * Item tints are registered apart from block tints, so a placed plate and its item each need a
     * handler. Here the color comes from the stack's own data, because an item stack has no block
     * entity.
     */
    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        ItemColors itemColors = event.getItemColors();

        // Register ceramic plate item color based on NBT data
        itemColors.m_92689_((stack, tintIndex) -> {
            // The color is read only when the stack carries a tag that holds the BlockColor key. A
            // stack without one shows white.
            if (stack.m_41782_()) {
                CompoundTag tag = stack.m_41783_();
                // The key "BlockColor" must match the name used wherever the color is written to
                // the stack. A different spelling silently falls back to white. The stored integer
                // is returned for every tint index.
                if (tag.m_128441_("BlockColor")) {
                    // Return the color from the NBT data
                    return tag.m_128451_("BlockColor"); // Returns the ARGB value
                }
            }
            return 0xFFFFFF; // Default white color
        }, VietnamDelightModItems.CERAMIC_PLATE.get());

        // The vase item uses the same BlockColor lookup as the plate.
        itemColors.m_92689_((stack, tintIndex) -> {
            if (stack.m_41782_()) {
                CompoundTag tag = stack.m_41783_();
                if (tag.m_128441_("BlockColor")) {
                    // Return the color from the NBT data
                    return tag.m_128451_("BlockColor"); // Returns the ARGB value
                }
            }
            return 0xFFFFFF; // Default white color
        }, VietnamDelightModItems.CERAMIC_CLAY_VASE.get());

        // The paintbrush color comes from the item itself through getBrushColor, which receives
        // the stack, rather than from a tag read here.
        itemColors.m_92689_((stack, tintIndex) -> {
            Item item = stack.m_41720_();
            if (item instanceof PaintbrushItem paintbrushItem) {
                // Only layer 0 is tinted with the brush color. Every other layer keeps its texture
                // colors.
                if (tintIndex == 0) {
                    return paintbrushItem.getBrushColor(stack);
                }
                // -1 has every bit set, that is, opaque white 0xFFFFFFFF, so the layer is left
                // unchanged. The same value is returned below if the stack's item is not a
                // PaintbrushItem.
                return -1;
            }
            return -1;
        }, VietnamDelightModItems.PAINTBRUSH.get());
    }


    /**
     * Renderers are registered per block entity type. Each constructor reference is called later
     * with the renderer context to build the renderer for that type.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The casts give registerBlockEntityRenderer the concrete entity type that each renderer's
        // constructor is declared for, so the generic types line up.
        event.registerBlockEntityRenderer((BlockEntityType<CeramicPlateBlockEntity>) VietnamDelightModBlockEntities.CERAMIC_PLATE.get(), CeramicPlateRenderer::new);
        event.registerBlockEntityRenderer((BlockEntityType<CeramicClayPotBlockEntity>) VietnamDelightModBlockEntities.CERAMIC_CLAY_POT.get(), CeramicClayPotRenderer::new);
        event.registerBlockEntityRenderer((BlockEntityType<BloomingGoldenFlamboyantLeavesBlockEntity>) VietnamDelightModBlockEntities.BLOOMING_GOLDEN_FLAMBOYANT_LEAVES.get(), BloomingGoldenFlamboyantLeavesRenderer::new);
        event.registerBlockEntityRenderer((BlockEntityType<FloweringGoldenFlamboyantLeavesBlockEntity>) VietnamDelightModBlockEntities.FLOWERING_GOLDEN_FLAMBOYANT_LEAVES.get(), FloweringGoldenFlamboyantLeavesRenderer::new);
        // The sign types need no cast. Both wood families share the vanilla SignRenderer and
        // HangingSignRenderer, which rely on the wood types added in onClientSetup to find their
        // sign materials.
        event.registerBlockEntityRenderer(VietnamDelightModBlockEntities.DURIAN_SIGN.get(), SignRenderer::new);
        event.registerBlockEntityRenderer(VietnamDelightModBlockEntities.DURIAN_HANGING_SIGN.get(), HangingSignRenderer::new);
        event.registerBlockEntityRenderer(VietnamDelightModBlockEntities.FLAMBOYANT_SIGN.get(), SignRenderer::new);
        event.registerBlockEntityRenderer(VietnamDelightModBlockEntities.FLAMBOYANT_HANGING_SIGN.get(), HangingSignRenderer::new);
    }

    /**
     * Client setup runs after registration, so every block and wood type referenced here already
     * exists when the queued work runs.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the body to the main thread. Setup events may run in parallel across
        // mods, and the Sheets and render-layer tables are shared game state.
        event.enqueueWork(() -> {
            // Durian
            Sheets.addWoodType(VietnamDelightWoodTypes.DURIAN);
            // Flamboyant
            Sheets.addWoodType(VietnamDelightWoodTypes.FLAMBOYANT);

            // Two RenderType layers are assigned here. One goes to doors, trapdoors, saplings,
            // potted plants, flowers and the durian blocks. The other goes to every leaves block
            // and the bougainvillea trunk. A block not listed keeps its default layer, so a new
            // plant or leaves block must be added here to render like its siblings.
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.DURIAN_DOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.DURIAN_TRAPDOOR.get(), RenderType.m_110463_());
            // The durian leaves take the second layer, like the hibiscus and bougainvillea leaves
            // further down.
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.DURIAN_LEAVES.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.DURIAN_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.POTTED_DURIAN_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.DURIAN_BUD.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.DURIAN.get(), RenderType.m_110463_());

            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.FLAMBOYANT_DOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.FLAMBOYANT_TRAPDOOR.get(), RenderType.m_110463_());

            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.MARIGOLD.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.POTTED_MARIGOLD.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.MARIGOLD_BUSH.get(), RenderType.m_110463_());

            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.HIBISCUS_FLOWER.get(), RenderType.m_110463_());
            // Both the plain and the flowering hibiscus leaves use the leaves layer, so they
            // render alike.
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.HIBISCUS_LEAVES.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.FLOWERING_HIBISCUS_LEAVES.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.HIBISCUS_SAPLING.get(), RenderType.m_110463_());

            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.BOUGAINVILLEA_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.POTTED_BOUGAINVILLEA_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.BOUGAINVILLEA.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.DRIED_BOUGAINVILLEA.get(), RenderType.m_110463_());
            // All five bougainvillea leaves variants share the leaves layer, whatever their flower
            // color.
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.BOUGAINVILLEA_LEAVES.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.FLOWERING_ORANGE_BOUGAINVILLEA_LEAVES.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.FLOWERING_PINK_BOUGAINVILLEA_LEAVES.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.WHITE_BOUGAINVILLEA_LEAVES.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.FLOWERING_RED_BOUGAINVILLEA_LEAVES.get(), RenderType.m_110457_());
            // The trunk uses the same layer as the leaves, matching the foliage tint its color
            // handler gives to tint index 0.
            ItemBlockRenderTypes.setRenderLayer(VietnamDelightModBlocks.BOUGAINVILLEA_TRUNK.get(), RenderType.m_110457_());
        });
    }
}
