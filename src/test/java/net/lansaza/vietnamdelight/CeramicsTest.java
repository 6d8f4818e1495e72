/*
 * Exercises the ceramic clay pot, paintbrush colouring, the ceramic plate and the JEI plugin
 * through block use, ticking and stubbed registration. Every test works at the fixed position POS,
 * with LID the spot that must hold the lid block, and reads results from the pot's item handler,
 * block entities and the item entities that takeDrops gathers. The pot tests put ingredients in
 * lower slots, expect output in slot 6, and expect cooking only with a lid at LID for 200 ticks.
 */
package net.lansaza.vietnamdelight;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.lansaza.vietnamdelight.block.entity.CeramicClayPotBlockEntity;
import net.lansaza.vietnamdelight.block.entity.IColorLayerBE;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.item.PaintbrushItem;
import net.lansaza.vietnamdelight.jei.CeramicClayPotCategory;
import net.lansaza.vietnamdelight.jei.ModJEIRecipeTypes;
import net.lansaza.vietnamdelight.world.inventory.CeramicClayPotGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class CeramicsTest {
    /**
     * A pot at POS cooks only while LID holds CERAMIC_CLAY_LID, as the first test shows.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0), LID = POS.m_7494_();

    @Test
    void potCooksUnderItsLidAndOpensItsMenuWithoutOne() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        CeramicClayPotBlockEntity pot = pot(level);
        // With no lid, an empty-hand use opens the pot's menu, which the cast on the next line
        // depends on.
        Game.useOn(player, ItemStack.f_41583_, POS, Direction.UP);
        CeramicClayPotGuiMenu menu = (CeramicClayPotGuiMenu) player.f_36096_;
        // Items go in through menu slots 0 and 4; the later counts on the pot's own slots 0 and 4
        // show that the two share indices.
        menu.f_38839_.get(0).m_5852_(new ItemStack(VietnamDelightModItems.LOTUS_RHIZOME.get(), 2));
        menu.f_38839_.get(4).m_5852_(new ItemStack(Items.f_42485_));
        // 200 ticks with no lid produce nothing.
        Game.ticks(level, 200);
        assertTrue(pot.getItems().getStackInSlot(6).m_41619_());
        level.m_7731_(LID, VietnamDelightModBlocks.CERAMIC_CLAY_LID.get().m_49966_(), 3);
        // With the lid in place the same use returns PASS instead of opening the menu.
        assertEquals(InteractionResult.PASS, Game.useOn(player, ItemStack.f_41583_, POS, Direction.UP));
        // 199 ticks after the lid leave slot 6 empty and the 200th fills it, so the ticks spent
        // without a lid did not count toward cooking.
        Game.ticks(level, 199);
        assertTrue(pot.getItems().getStackInSlot(6).m_41619_());
        level.tick();
        assertEquals(VietnamDelightModItems.LOTUS_RHIZOME_PORK_SOUP.get(), pot.getItems().getStackInSlot(6).m_41720_());
        // One of the two rhizomes and the single item in slot 4 are used up by the soup.
        assertEquals(1, pot.getItems().getStackInSlot(0).m_41613_());
        assertTrue(pot.getItems().getStackInSlot(4).m_41619_());
        level.m_7731_(POS, Blocks.f_50016_.m_49966_(), 3); // taken away in creative: the contents drop, not the pot
        // takeDrops also removes the entities, so the next check sees only the mined pot's drop.
        assertEquals(List.of(VietnamDelightModItems.LOTUS_RHIZOME.get(), VietnamDelightModItems.LOTUS_RHIZOME_PORK_SOUP.get()), takeDrops(level));
        BlockState state = pot(level).m_58900_();
        // The freshly placed pot is empty, so mining it yields the pot item alone.
        state.m_60734_().m_6240_(level, player, POS, state, null, ItemStack.f_41583_); // mined
        assertEquals(List.of(VietnamDelightModItems.CERAMIC_CLAY_POT.get()), takeDrops(level));
    }

    private static List<Item> takeDrops(ServerLevel level) {
        List<Item> items = new ArrayList<>();
        // Scans one block around POS and discards each entity after recording its item, so later
        // calls start empty.
        for (ItemEntity e : level.m_6443_(ItemEntity.class, new AABB(POS).m_82400_(1), e -> true)) {
            items.add(e.m_32055_().m_41720_());
            e.m_146870_();
        }
        return items;
    }

    private static CeramicClayPotBlockEntity pot(ServerLevel level) {
        level.m_7731_(POS, VietnamDelightModBlocks.CERAMIC_CLAY_POT.get().m_49966_(), 3);
        return (CeramicClayPotBlockEntity) level.m_7702_(POS);
    }

    @Test
    void potCooksOnlyTheExactIngredientsIntoRoomInItsOutput() {
        ServerLevel level = Game.world();
        // A fresh pot with the lid set directly; slots are filled through the item handler, not
        // through a menu.
        CeramicClayPotBlockEntity pot = pot(level);
        level.m_7731_(LID, VietnamDelightModBlocks.CERAMIC_CLAY_LID.get().m_49966_(), 3);
        var items = pot.getItems();
        items.setStackInSlot(0, new ItemStack(VietnamDelightModItems.LOTUS_RHIZOME.get()));
        Game.ticks(level, 200);
        // The second ingredient is added twice, in slots 5 and 2; with the extra copy the contents
        // no longer match the recipe exactly, and 200 ticks give no output.
        items.setStackInSlot(5, new ItemStack(Items.f_42485_));
        items.setStackInSlot(2, new ItemStack(Items.f_42485_));
        Game.ticks(level, 200);
        assertTrue(items.getStackInSlot(6).m_41619_());
        // Removing the extra copy leaves an exact match, but slot 6 is first filled to its max
        // stack size.
        items.setStackInSlot(2, ItemStack.f_41583_);
        ItemStack soup = new ItemStack(VietnamDelightModItems.LOTUS_RHIZOME_PORK_SOUP.get());
        items.setStackInSlot(6, soup.m_255036_(soup.m_41741_()));
        Game.ticks(level, 200);
        // Nothing is added to the full output, and the rhizome in slot 0 is kept.
        assertEquals(soup.m_41741_(), items.getStackInSlot(6).m_41613_());
        assertFalse(items.getStackInSlot(0).m_41619_());
        // Once slot 6 is cleared a single tick finishes the soup, so progress built up while the
        // output was blocked.
        items.setStackInSlot(6, ItemStack.f_41583_);
        level.tick();
        assertEquals(1, items.getStackInSlot(6).m_41613_());
        assertTrue(items.getStackInSlot(0).m_41619_());
    }

    @Test
    void jeiShowsThePotRecipesWithLidAndPotAsCatalysts() {
        ServerLevel level = Game.world();
        // A client level over the server level's m_7465_() is set on Minecraft before the plugin
        // runs.
        Minecraft.m_91087_().f_91073_ = new ClientLevel(level.m_46472_(), level.m_7465_());
        VietnamDelightJEIPlugin plugin = new VietnamDelightJEIPlugin();
        List<Object> got = new ArrayList<>();
        // The registration stub records categories, and its helpers return null drawables, so the
        // category is checked only for its recipe type.
        plugin.registerCategories(new IRecipeCategoryRegistration() {
            public void addRecipeCategories(IRecipeCategory<?>... c) { got.addAll(List.of(c)); }
            public IJeiHelpers getJeiHelpers() {
                return () -> new IGuiHelper() {
                    public IDrawableStatic createDrawable(ResourceLocation r, int u, int v, int w, int h) { return null; }
                    public IDrawable createDrawableItemStack(ItemStack s) { return null; }
                };
            }
        });
        assertEquals(ModJEIRecipeTypes.CERAMIC_CLAY_POT, ((CeramicClayPotCategory) got.remove(0)).getRecipeType());
        // Each catalyst call must name exactly the pot recipe type; its item is recorded in call
        // order, lid then pot.
        plugin.registerRecipeCatalysts((s, types) -> { assertArrayEquals(new RecipeType<?>[] {ModJEIRecipeTypes.CERAMIC_CLAY_POT}, types); got.add(s.m_41720_()); });
        assertEquals(List.of(VietnamDelightModItems.CERAMIC_CLAY_LID.get(), VietnamDelightModItems.CERAMIC_CLAY_POT.get()), got);
        got.clear();
        // Recipes are collected into got; exactly one is expected, with id
        // lotus_rhizome_pork_soup.
        plugin.registerRecipes(new IRecipeRegistration() {
            public <T> void addRecipes(RecipeType<T> type, List<T> recipes) { assertSame(ModJEIRecipeTypes.CERAMIC_CLAY_POT, type); got.addAll(recipes); }
        });
        assertEquals(List.of(new ResourceLocation("vietnam_delight", "lotus_rhizome_pork_soup")), got.stream().map(r -> ((CeramicClayPotRecipe) r).m_6423_()).toList());
    }

    @Test
    void paintbrushColoursEveryCeramicBlockAndWaterCleansIt() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        player.m_20260_(true); // sneaking, so the plate does not take the brush
        // The brush is dyed red through the leather dye helper, and getBrushColor must then differ
        // from white 0xFFFFFF, the colour the water check expects at the end.
        ItemStack brush = DyeableLeatherItem.m_41118_(new ItemStack(VietnamDelightModItems.PAINTBRUSH.get()), List.of(DyeItem.m_41082_(DyeColor.RED)));
        PaintbrushItem item = (PaintbrushItem) brush.m_41720_();
        int red = item.getBrushColor(brush);
        assertNotEquals(0xFFFFFF, red);
        // Each of the sixteen ceramic blocks is painted, its block entity data saved, the block
        // replaced, and the data loaded into the new block entity, so the colour must survive a
        // save and reload.
        for (RegistryObject<Block> b : List.of(VietnamDelightModBlocks.CERAMIC_CLAY_BLOCK, VietnamDelightModBlocks.CERAMIC_CLAY_STAIRS,
                VietnamDelightModBlocks.CERAMIC_CLAY_SLAB, VietnamDelightModBlocks.CERAMIC_CLAY_WALL, VietnamDelightModBlocks.CERAMIC_TILES,
                VietnamDelightModBlocks.CERAMIC_TILES_STAIRS, VietnamDelightModBlocks.CERAMIC_TILES_SLAB, VietnamDelightModBlocks.CERAMIC_TILES_WALL,
                VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY, VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY_STAIRS,
                VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY_SLAB, VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY_WALL, VietnamDelightModBlocks.CERAMIC_PLATE,
                VietnamDelightModBlocks.CERAMIC_CLAY_POT, VietnamDelightModBlocks.CERAMIC_CLAY_LID, VietnamDelightModBlocks.CERAMIC_CLAY_VASE)) {
            level.m_7731_(POS, b.get().m_49966_(), 3);
            Game.useOn(player, brush, POS, Direction.UP);
            CompoundTag saved = level.m_7702_(POS).m_187480_();
            level.m_7731_(POS, Blocks.f_50016_.m_49966_(), 3);
            level.m_7731_(POS, b.get().m_49966_(), 3);
            level.m_7702_(POS).m_142466_(saved);
            assertEquals(red, ((IColorLayerBE) level.m_7702_(POS)).getCurrentColor(), b.getId().toString());
            // The block colour handler, reading the placed state with tint index 0, must also give
            // red.
            assertEquals(red, Minecraft.m_91087_().m_91298_().m_92577_(level.m_8055_(POS), level, POS, 0), b.getId().toString());
        }
        // Using the brush on the block placed here resets its colour to white, the cleaning named
        // in the test.
        level.m_7731_(POS, Blocks.f_152476_.m_49966_(), 3);
        Game.useOn(player, brush, POS, Direction.UP);
        assertEquals(0xFFFFFF, item.getBrushColor(brush));
        // an explosion meets the stairs with the resistance of the polished block they are cut from
        assertEquals(6, VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY_STAIRS.get().m_7325_());
    }

    @Test
    void plateHoldsOneItemAndItsColourGoesWithTheDroppedPlate() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        ItemStack plate = new ItemStack(VietnamDelightModItems.CERAMIC_PLATE.get());
        // The plate item's BlockColor tag, 0x3366CC, is carried into the placed plate's block
        // entity.
        plate.m_41784_().m_128405_("BlockColor", 0x3366CC);
        level.m_7731_(POS.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
        Game.useOn(player, plate, POS.m_7495_(), Direction.UP);
        assertEquals(0x3366CC, ((IColorLayerBE) level.m_7702_(POS)).getCurrentColor());
        ItemStack bananas = new ItemStack(VietnamDelightModItems.BANANA.get(), 3);
        // Two uses with three bananas leave two: the plate takes one and refuses the second.
        Game.useOn(player, bananas, POS, Direction.UP);
        Game.useOn(player, bananas, POS, Direction.UP);
        assertEquals(2, bananas.m_41613_());
        // An empty hand takes the banana back into the main hand, one item.
        Game.useOn(player, ItemStack.f_41583_, POS, Direction.UP);
        assertEquals(VietnamDelightModItems.BANANA.get(), player.m_21205_().m_41720_());
        assertEquals(1, player.m_21205_().m_41613_());
        BlockState state = level.m_8055_(POS);
        // The plate is empty again, so the only item entity found after m_5707_ is the plate, and
        // it keeps BlockColor.
        state.m_60734_().m_5707_(level, POS, state, player);
        ItemStack dropped = level.m_6443_(ItemEntity.class, new AABB(POS).m_82400_(1), e -> true).get(0).m_32055_();
        assertEquals(VietnamDelightModItems.CERAMIC_PLATE.get(), dropped.m_41720_());
        assertEquals(0x3366CC, dropped.m_41783_().m_128451_("BlockColor"));
    }
}
