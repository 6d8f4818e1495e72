/*
 * Declares the items of the vietnam_delight namespace as handles in one Forge DeferredRegister, so
 * that each item object is built only when the item registry event runs the supplier stored for
 * it. Entries come in three shapes: custom item classes built with no arguments, block items made
 * by block() or doubleBlock() from handles in VietnamDelightModBlocks, and a few inline vanilla or
 * Forge item classes given their own properties. Java runs the static initializers from top to
 * bottom, so REGISTRY exists before the first register call and the entries are handed to it in
 * field order. Every get() on a block handle sits inside a lambda, which defers it until the block
 * registry has been filled.
 */
package net.lansaza.vietnamdelight.init;

import net.lansaza.vietnamdelight.item.AppleSnailItem;
import net.lansaza.vietnamdelight.item.AssortedMooncakeItem;
import net.lansaza.vietnamdelight.item.BakedMooncakeItem;
import net.lansaza.vietnamdelight.item.BananaBarkItem;
import net.lansaza.vietnamdelight.item.BananaBlossomItem;
import net.lansaza.vietnamdelight.item.BananaBlossomSaladItem;
import net.lansaza.vietnamdelight.item.BananaBlossomShreddedItem;
import net.lansaza.vietnamdelight.item.BananaBlossomSourSoupItem;
import net.lansaza.vietnamdelight.item.BananaBoatItem;
import net.lansaza.vietnamdelight.item.BananaBunchItem;
import net.lansaza.vietnamdelight.item.BananaCakeItem;
import net.lansaza.vietnamdelight.item.BananaItem;
import net.lansaza.vietnamdelight.item.BananaLeafItem;
import net.lansaza.vietnamdelight.item.BananaPowderItem;
import net.lansaza.vietnamdelight.item.BananaRhizomeItem;
import net.lansaza.vietnamdelight.item.BananaStemItem;
import net.lansaza.vietnamdelight.item.BanyanFlowerTeaItem;
import net.lansaza.vietnamdelight.item.BeanSproutsItem;
import net.lansaza.vietnamdelight.item.BellFruitItem;
import net.lansaza.vietnamdelight.item.BirdEyeChilisItem;
import net.lansaza.vietnamdelight.item.BirdEyeChilisSeedsItem;
import net.lansaza.vietnamdelight.item.BlackPeppercornItem;
import net.lansaza.vietnamdelight.item.BougainvilleaTrunkItem;
import net.lansaza.vietnamdelight.item.BunchOfWaterHyacinthItem;
import net.lansaza.vietnamdelight.item.CaramelizedBraisedPorkItem;
import net.lansaza.vietnamdelight.item.CeramicClayItem;
import net.lansaza.vietnamdelight.item.CicadasBlockItem;
import net.lansaza.vietnamdelight.item.CoconutStickyRiceItem;
import net.lansaza.vietnamdelight.item.CookedPandanRiceItem;
import net.lansaza.vietnamdelight.item.DriedBananaLeafItem;
import net.lansaza.vietnamdelight.item.DurianIceCreamItem;
import net.lansaza.vietnamdelight.item.DurianShellItem;
import net.lansaza.vietnamdelight.item.DurianSweetSoupItem;
import net.lansaza.vietnamdelight.item.ExplosiveDurianShellItem;
import net.lansaza.vietnamdelight.item.FelspatItem;
import net.lansaza.vietnamdelight.item.FermentedPorkRollItem;
import net.lansaza.vietnamdelight.item.FishSauceItem;
import net.lansaza.vietnamdelight.item.FiveColoredStickyRiceItem;
import net.lansaza.vietnamdelight.item.FlamboyantFlowerBlockItem;
import net.lansaza.vietnamdelight.item.FriedBananaItem;
import net.lansaza.vietnamdelight.item.GacStickyRiceItem;
import net.lansaza.vietnamdelight.item.GarlicChiliSauceItem;
import net.lansaza.vietnamdelight.item.GarlicChivesItem;
import net.lansaza.vietnamdelight.item.GarlicItem;
import net.lansaza.vietnamdelight.item.GingerItem;
import net.lansaza.vietnamdelight.item.GoldenFlamboyantFlowerBlockItem;
import net.lansaza.vietnamdelight.item.GreenBananaBunchItem;
import net.lansaza.vietnamdelight.item.GreenKumquatItem;
import net.lansaza.vietnamdelight.item.GreenPeppercornItem;
import net.lansaza.vietnamdelight.item.GreenStickyRiceItem;
import net.lansaza.vietnamdelight.item.HibiscusFlowerBlockItem;
import net.lansaza.vietnamdelight.item.KumquatItem;
import net.lansaza.vietnamdelight.item.KumquatSeedsItem;
import net.lansaza.vietnamdelight.item.LanternRopeItem;
import net.lansaza.vietnamdelight.item.LemongrassItem;
import net.lansaza.vietnamdelight.item.LimeItem;
import net.lansaza.vietnamdelight.item.LimeSeedsItem;
import net.lansaza.vietnamdelight.item.LimeSliceItem;
import net.lansaza.vietnamdelight.item.LototLeafItem;
import net.lansaza.vietnamdelight.item.LototSeedsItem;
import net.lansaza.vietnamdelight.item.LotusEmbryoItem;
import net.lansaza.vietnamdelight.item.LotusEmbryoTeaItem;
import net.lansaza.vietnamdelight.item.LotusRhizomeItem;
import net.lansaza.vietnamdelight.item.LotusRhizomePorkSoupItem;
import net.lansaza.vietnamdelight.item.LotusRhizomeSliceItem;
import net.lansaza.vietnamdelight.item.LotusRhizomeSweetSoupItem;
import net.lansaza.vietnamdelight.item.LotusSeedMooncakeItem;
import net.lansaza.vietnamdelight.item.LotusSeedSweetSoupItem;
import net.lansaza.vietnamdelight.item.LotusSeedsItem;
import net.lansaza.vietnamdelight.item.LotusStemChickenPandanSoupItem;
import net.lansaza.vietnamdelight.item.LotusStemSaladItem;
import net.lansaza.vietnamdelight.item.MolassesItem;
import net.lansaza.vietnamdelight.item.MungBeanMooncakeItem;
import net.lansaza.vietnamdelight.item.MungBeanStickyRiceItem;
import net.lansaza.vietnamdelight.item.MungBeansItem;
import net.lansaza.vietnamdelight.item.NipaFleshItem;
import net.lansaza.vietnamdelight.item.NipaLeafItem;
import net.lansaza.vietnamdelight.item.NipaNutItem;
import net.lansaza.vietnamdelight.item.OvergrowMealItem;
import net.lansaza.vietnamdelight.item.PaintbrushItem;
import net.lansaza.vietnamdelight.item.PandanLeafItem;
import net.lansaza.vietnamdelight.item.PandanSproutItem;
import net.lansaza.vietnamdelight.item.PepperShakerItem;
import net.lansaza.vietnamdelight.item.PiaCakeItem;
import net.lansaza.vietnamdelight.item.PickledMustardGreensItem;
import net.lansaza.vietnamdelight.item.PlainStickyRiceItem;
import net.lansaza.vietnamdelight.item.PurpleLotusFlowerTeaItem;
import net.lansaza.vietnamdelight.item.PurpleStickyRiceItem;
import net.lansaza.vietnamdelight.item.RiceWithMelonItem;
import net.lansaza.vietnamdelight.item.SaltItem;
import net.lansaza.vietnamdelight.item.SaltShakerItem;
import net.lansaza.vietnamdelight.item.SaltedEggItem;
import net.lansaza.vietnamdelight.item.SaltedEggMooncakeItem;
import net.lansaza.vietnamdelight.item.ScallionItem;
import net.lansaza.vietnamdelight.item.ShallotItem;
import net.lansaza.vietnamdelight.item.SkyLanternItem;
import net.lansaza.vietnamdelight.item.SourSoupItem;
import net.lansaza.vietnamdelight.item.StirfriedBananaRhizomeItem;
import net.lansaza.vietnamdelight.item.SweetAndSourPorkRibsItem;
import net.lansaza.vietnamdelight.item.TamarindItem;
import net.lansaza.vietnamdelight.item.TaroMooncakeItem;
import net.lansaza.vietnamdelight.item.TurmericItem;
import net.lansaza.vietnamdelight.item.TurmericPowderItem;
import net.lansaza.vietnamdelight.item.TurmericPowderShakerItem;
import net.lansaza.vietnamdelight.item.UnbakedMooncakeItem;
import net.lansaza.vietnamdelight.item.WarningItem;
import net.lansaza.vietnamdelight.item.WhiteLotusFlowerTeaItem;
import net.lansaza.vietnamdelight.item.WhitePeppercornItem;
import net.lansaza.vietnamdelight.item.YellowLotusFlowerTeaItem;
import net.lansaza.vietnamdelight.item.YoungLotusStemItem;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state: the register and one handle per item. Nothing here is instantiated, and
 * no item object exists until the register's suppliers run. Other code reaches an item through a
 * field's get(), which returns a value only once the item registry event has filled the handle and
 * throws before that. So none of these fields may be read for the item itself during class loading
 * or in a block's own construction.
 */
public class VietnamDelightModItems {
	/**
	 * Created first so that every later initializer finds it non-null, including the ones that go
	 * through block() and doubleBlock(). Java runs static initializers in textual order, so moving
	 * this line below any field would make that field's register call fail with a
	 * NullPointerException while the class loads. The string is the namespace for every id below,
	 * so "molasses" becomes vietnam_delight:molasses. DeferredRegister.register rejects a name
	 * already used in this register with an IllegalArgumentException, so each literal and each
	 * block-derived name must be unique.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "vietnam_delight");

	/**
	 * REGISTRY.register stores the name and the supplier and returns the handle at once. The
	 * lambda, and so the MolassesItem constructor, runs only later, when the item registry event
	 * fires. The name string, not the field name, is the id that saved worlds and recipes use for
	 * this item, so changing the string makes existing stacks and data stop matching it, while
	 * renaming the Java field does not.
	 */
	public static final RegistryObject<Item> MOLASSES = REGISTRY.register("molasses", () -> new MolassesItem());
	/**
	 * No arguments are passed to these custom item classes, so any stack size, food value or other
	 * property they have comes from their own constructors and not from this file. Changing such a
	 * property means editing that class, not this line.
	 */
	public static final RegistryObject<Item> WARNING = REGISTRY.register("warning", () -> new WarningItem());
	public static final RegistryObject<Item> GINGER = REGISTRY.register("ginger", () -> new GingerItem());
	public static final RegistryObject<Item> BIRD_EYE_CHILIS = REGISTRY.register("bird_eye_chilis", () -> new BirdEyeChilisItem());
	public static final RegistryObject<Item> BIRD_EYE_CHILIS_SEEDS = REGISTRY.register("bird_eye_chilis_seeds", () -> new BirdEyeChilisSeedsItem());

	public static final RegistryObject<Item> OVERGROW_MEAL = REGISTRY.register("overgrow_meal", () -> new OvergrowMealItem());
	/**
	 * block() builds the name from the block's own id, so this item is registered under whatever
	 * name VietnamDelightModBlocks gave OVERGROW_GINGER, not the field name here. Reading the
	 * static field also loads VietnamDelightModBlocks, whose handle has to be initialized at that
	 * point. The block object itself is fetched with get() only inside the deferred supplier.
	 */
	public static final RegistryObject<Item> OVERGROW_GINGER = block(VietnamDelightModBlocks.OVERGROW_GINGER);
	public static final RegistryObject<Item> PANDAN_LEAF = REGISTRY.register("pandan_leaf", () -> new PandanLeafItem());
	public static final RegistryObject<Item> PANDAN_SPROUT = REGISTRY.register("pandan_sprout", () -> new PandanSproutItem());
	public static final RegistryObject<Item> BELL_FRUIT = REGISTRY.register("bell_fruit", () -> new BellFruitItem());
	public static final RegistryObject<Item> LOTUS_SEEDS = REGISTRY.register("lotus_seeds", () -> new LotusSeedsItem());
	public static final RegistryObject<Item> LOTUS_STEM = block(VietnamDelightModBlocks.LOTUS_STEM);
	public static final RegistryObject<Item> LOTUS_LILYPAD = block(VietnamDelightModBlocks.LOTUS_LILYPAD);
	public static final RegistryObject<Item> LOTUS_FLOWER = block(VietnamDelightModBlocks.LOTUS_FLOWER);
	public static final RegistryObject<Item> LOTUS_ROOT = block(VietnamDelightModBlocks.LOTUS_ROOT);
	public static final RegistryObject<Item> LOTUS_RHIZOME = REGISTRY.register("lotus_rhizome", () -> new LotusRhizomeItem());
	public static final RegistryObject<Item> LOTUS_EMBRYO = REGISTRY.register("lotus_embryo", () -> new LotusEmbryoItem());
	public static final RegistryObject<Item> YOUNG_LOTUS_STEM = REGISTRY.register("young_lotus_stem", () -> new YoungLotusStemItem());
	public static final RegistryObject<Item> WHITE_LOTUS_FLOWER = block(VietnamDelightModBlocks.WHITE_LOTUS_FLOWER);
	public static final RegistryObject<Item> PURPLE_LOTUS_FLOWER = block(VietnamDelightModBlocks.PURPLE_LOTUS_FLOWER);
	public static final RegistryObject<Item> YELLOW_LOTUS_FLOWER = block(VietnamDelightModBlocks.YELLOW_LOTUS_FLOWER);
	public static final RegistryObject<Item> LOTUS_EMBRYO_TEA = REGISTRY.register("lotus_embryo_tea", () -> new LotusEmbryoTeaItem());
	public static final RegistryObject<Item> LOTUS_SEED_SWEET_SOUP = REGISTRY.register("lotus_seed_sweet_soup", () -> new LotusSeedSweetSoupItem());
	public static final RegistryObject<Item> LOTUS_STEM_SALAD = REGISTRY.register("lotus_stem_salad", () -> new LotusStemSaladItem());
	public static final RegistryObject<Item> LOTUS_RHIZOME_PORK_SOUP = REGISTRY.register("lotus_rhizome_pork_soup", () -> new LotusRhizomePorkSoupItem());
	public static final RegistryObject<Item> LOTUS_RHIZOME_SLICE = REGISTRY.register("lotus_rhizome_slice", () -> new LotusRhizomeSliceItem());
	public static final RegistryObject<Item> LOTUS_STEM_CHICKEN_PANDAN_SOUP = REGISTRY.register("lotus_stem_chicken_pandan_soup", () -> new LotusStemChickenPandanSoupItem());
	public static final RegistryObject<Item> LOTUS_RHIZOME_SWEET_SOUP = REGISTRY.register("lotus_rhizome_sweet_soup", () -> new LotusRhizomeSweetSoupItem());
	public static final RegistryObject<Item> WHITE_LOTUS_FLOWER_TEA = REGISTRY.register("white_lotus_flower_tea", () -> new WhiteLotusFlowerTeaItem());
	public static final RegistryObject<Item> PURPLE_LOTUS_FLOWER_TEA = REGISTRY.register("purple_lotus_flower_tea", () -> new PurpleLotusFlowerTeaItem());
	public static final RegistryObject<Item> YELLOW_LOTUS_FLOWER_TEA = REGISTRY.register("yellow_lotus_flower_tea", () -> new YellowLotusFlowerTeaItem());
	public static final RegistryObject<Item> COOKED_PANDAN_RICE = REGISTRY.register("cooked_pandan_rice", () -> new CookedPandanRiceItem());
	/**
	 * Crates, like the other blocks passed to block(), become ordinary BlockItems with default
	 * properties, which is all the helper can give. A crate that needs a different stack size or
	 * class has to be registered inline, as the candles further down are.
	 */
	public static final RegistryObject<Item> YOUNG_LOTUS_STEM_CRATE = block(VietnamDelightModBlocks.YOUNG_LOTUS_STEM_CRATE);
	public static final RegistryObject<Item> LOTUS_RHIZOME_CRATE = block(VietnamDelightModBlocks.LOTUS_RHIZOME_CRATE);
	public static final RegistryObject<Item> LEMONGRASS = REGISTRY.register("lemongrass", () -> new LemongrassItem());

	/**
	 * The wild plant blocks get items the same way as the crates. Because each name is copied from
	 * the block id, renaming a block in VietnamDelightModBlocks silently renames its item too, and
	 * that changes which saved stacks and data files match it.
	 */
	public static final RegistryObject<Item> WILD_LEMONGRASS = block(VietnamDelightModBlocks.WILD_LEMONGRASS);
	public static final RegistryObject<Item> WILD_PANDAN = block(VietnamDelightModBlocks.WILD_PANDAN);
	public static final RegistryObject<Item> WILD_BIRD_EYE_CHILIS = block(VietnamDelightModBlocks.WILD_BIRD_EYE_CHILIS);
	public static final RegistryObject<Item> WILD_GINGERS = block(VietnamDelightModBlocks.WILD_GINGERS);

	public static final RegistryObject<Item> GARLIC = REGISTRY.register("garlic", () -> new GarlicItem());
	public static final RegistryObject<Item> WILD_GARLIC = block(VietnamDelightModBlocks.WILD_GARLIC);
	public static final RegistryObject<Item> SHALLOT = REGISTRY.register("shallot", () -> new ShallotItem());
	public static final RegistryObject<Item> WILD_SHALLOT = block(VietnamDelightModBlocks.WILD_SHALLOT);
	public static final RegistryObject<Item> TURMERIC = REGISTRY.register("turmeric", () -> new TurmericItem());
	public static final RegistryObject<Item> WILD_TURMERIC = block(VietnamDelightModBlocks.WILD_TURMERIC);
	public static final RegistryObject<Item> SCALLION = REGISTRY.register("scallion", () -> new ScallionItem());
	public static final RegistryObject<Item> WILD_SCALLION = block(VietnamDelightModBlocks.WILD_SCALLION);
	public static final RegistryObject<Item> GINGER_CRATE = block(VietnamDelightModBlocks.GINGER_CRATE);
	public static final RegistryObject<Item> BIRD_EYE_CHILIS_CRATE = block(VietnamDelightModBlocks.BIRD_EYE_CHILIS_CRATE);
	public static final RegistryObject<Item> LEMONGRASS_CRATE = block(VietnamDelightModBlocks.LEMONGRASS_CRATE);
	public static final RegistryObject<Item> GARLIC_CRATE = block(VietnamDelightModBlocks.GARLIC_CRATE);
	public static final RegistryObject<Item> SHALLOT_CRATE = block(VietnamDelightModBlocks.SHALLOT_CRATE);
	public static final RegistryObject<Item> TURMERIC_CRATE = block(VietnamDelightModBlocks.TURMERIC_CRATE);
	public static final RegistryObject<Item> SCALLION_CRATE = block(VietnamDelightModBlocks.SCALLION_CRATE);

	/**
	 * The seed and leaf items here are custom classes named by literal strings, while the wild
	 * plant and the crate take their names from the block ids. The field names alone therefore do
	 * not show the ids. Look up the string in VietnamDelightModBlocks before referring to
	 * LOLOT_LEAF_CRATE's item by name elsewhere.
	 */
	public static final RegistryObject<Item> LOTOT_SEEDS = REGISTRY.register("lotot_seeds", () -> new LototSeedsItem());
	public static final RegistryObject<Item> WILD_LOTOT = block(VietnamDelightModBlocks.WILD_LOTOT);
	public static final RegistryObject<Item> LOTOT_LEAF = REGISTRY.register("lotot_leaf", () -> new LototLeafItem());
	public static final RegistryObject<Item> LOLOT_LEAF_CRATE = block(VietnamDelightModBlocks.LOLOT_LEAF_CRATE);

	public static final RegistryObject<Item> KUMQUAT = REGISTRY.register("kumquat", () -> new KumquatItem());
	public static final RegistryObject<Item> GREEN_KUMQUAT = REGISTRY.register("green_kumquat", () -> new GreenKumquatItem());
	public static final RegistryObject<Item> KUMQUAT_SEEDS = REGISTRY.register("kumquat_seeds", () -> new KumquatSeedsItem());
	/**
	 * Potted and wild variants are separate blocks, so each gets its own item through block(). Two
	 * blocks with the same id path would be rejected by the duplicate check in REGISTRY, even
	 * though the field names differ.
	 */
	public static final RegistryObject<Item> KUMQUAT_BUSH = block(VietnamDelightModBlocks.KUMQUAT_BUSH);
	public static final RegistryObject<Item> POTTED_KUMQUAT_BUSH = block(VietnamDelightModBlocks.POTTED_KUMQUAT_BUSH);
	public static final RegistryObject<Item> WILD_KUMQUAT_BUSH = block(VietnamDelightModBlocks.WILD_KUMQUAT_BUSH);
	public static final RegistryObject<Item> GREEN_KUMQUAT_CRATE = block(VietnamDelightModBlocks.GREEN_KUMQUAT_CRATE);
	public static final RegistryObject<Item> KUMQUAT_CRATE = block(VietnamDelightModBlocks.KUMQUAT_CRATE);

	public static final RegistryObject<Item> BLACK_PEPPERCORN = REGISTRY.register("black_peppercorn", () -> new BlackPeppercornItem());
	public static final RegistryObject<Item> GREEN_PEPPERCORN = REGISTRY.register("green_peppercorn", () -> new GreenPeppercornItem());
	public static final RegistryObject<Item> WHITE_PEPPERCORN = REGISTRY.register("white_peppercorn", () -> new WhitePeppercornItem());

	/**
	 * The three bags are block items while the peppercorns above are custom item classes, so bag
	 * and peppercorn are distinct registry entries with unrelated names. Nothing in this file
	 * links a bag to its contents.
	 */
	public static final RegistryObject<Item> BLACK_PEPPERCORN_BAG = block(VietnamDelightModBlocks.BLACK_PEPPERCORN_BAG);
	public static final RegistryObject<Item> GREEN_PEPPERCORN_BAG = block(VietnamDelightModBlocks.GREEN_PEPPERCORN_BAG);
	public static final RegistryObject<Item> WHITE_PEPPERCORN_BAG = block(VietnamDelightModBlocks.WHITE_PEPPERCORN_BAG);

	/**
	 * The four numbered lilypad variants are four separate blocks, each turned into its own item.
	 * The suffix in the field name reaches the registry only through the block id, so the item
	 * names are whatever ids those blocks carry.
	 */
	public static final RegistryObject<Item> WILD_LOTUS_LILYPAD_0 = block(VietnamDelightModBlocks.WILD_LOTUS_LILYPAD_0);
	public static final RegistryObject<Item> WILD_LOTUS_LILYPAD_1 = block(VietnamDelightModBlocks.WILD_LOTUS_LILYPAD_1);
	public static final RegistryObject<Item> WILD_LOTUS_LILYPAD_2 = block(VietnamDelightModBlocks.WILD_LOTUS_LILYPAD_2);
	public static final RegistryObject<Item> WILD_LOTUS_LILYPAD_3 = block(VietnamDelightModBlocks.WILD_LOTUS_LILYPAD_3);

	/**
	 * Bud, flower and seed pod stages are distinct blocks, so each stage becomes a separate
	 * placeable item. Every block() call here runs its block get() only at registration time, so
	 * this list may reference blocks declared anywhere in VietnamDelightModBlocks.
	 */
	public static final RegistryObject<Item> WILD_LOTUS_LEAF = block(VietnamDelightModBlocks.WILD_LOTUS_LEAF);
	public static final RegistryObject<Item> WILD_LOTUS_BUD = block(VietnamDelightModBlocks.WILD_LOTUS_BUD);
	public static final RegistryObject<Item> WILD_PURPLE_LOTUS_BUD = block(VietnamDelightModBlocks.WILD_PURPLE_LOTUS_BUD);
	public static final RegistryObject<Item> WILD_WHITE_LOTUS_BUD = block(VietnamDelightModBlocks.WILD_WHITE_LOTUS_BUD);
	public static final RegistryObject<Item> WILD_LOTUS_FLOWER = block(VietnamDelightModBlocks.WILD_LOTUS_FLOWER);
	public static final RegistryObject<Item> WILD_PURPLE_LOTUS_FLOWER = block(VietnamDelightModBlocks.WILD_PURPLE_LOTUS_FLOWER);
	public static final RegistryObject<Item> WILD_WHITE_LOTUS_FLOWER = block(VietnamDelightModBlocks.WILD_WHITE_LOTUS_FLOWER);
	public static final RegistryObject<Item> WILD_LOTUS_SEED_POD = block(VietnamDelightModBlocks.WILD_LOTUS_SEED_POD);
	public static final RegistryObject<Item> WILD_LOTUS_SEED_POD_2 = block(VietnamDelightModBlocks.WILD_LOTUS_SEED_POD_2);

	public static final RegistryObject<Item> GARLIC_CHIVES = REGISTRY.register("garlic_chives", () -> new GarlicChivesItem());
	public static final RegistryObject<Item> WILD_GARLIC_CHIVES = block(VietnamDelightModBlocks.WILD_GARLIC_CHIVES);
	public static final RegistryObject<Item> WILD_GARLIC_CHIVES_BUD = block(VietnamDelightModBlocks.WILD_GARLIC_CHIVES_BUD);
	public static final RegistryObject<Item> WILD_GARLIC_CHIVES_FLOWER = block(VietnamDelightModBlocks.WILD_GARLIC_CHIVES_FLOWER);
	public static final RegistryObject<Item> GARLIC_CHIVES_CRATE = block(VietnamDelightModBlocks.GARLIC_CHIVES_CRATE);

	public static final RegistryObject<Item> WILD_BLACK_PEPPERCORN = block(VietnamDelightModBlocks.WILD_BLACK_PEPPERCORN);
	public static final RegistryObject<Item> WILD_GREEN_PEPPERCORN = block(VietnamDelightModBlocks.WILD_GREEN_PEPPERCORN);

	public static final RegistryObject<Item> LIME = REGISTRY.register("lime", () -> new LimeItem());
	public static final RegistryObject<Item> LIME_SEEDS = REGISTRY.register("lime_seeds", () -> new LimeSeedsItem());
	/**
	 * LIME_TREE and WILD_LIME_TREE are plain BlockItems made by block(), while LIME_SEEDS is a
	 * custom class. Which of them plants the tree is decided in those classes and blocks, not
	 * here.
	 */
	public static final RegistryObject<Item> LIME_TREE = block(VietnamDelightModBlocks.LIME_TREE);
	public static final RegistryObject<Item> LIME_SLICE = REGISTRY.register("lime_slice", () -> new LimeSliceItem());
	public static final RegistryObject<Item> WILD_LIME_TREE = block(VietnamDelightModBlocks.WILD_LIME_TREE);
	public static final RegistryObject<Item> LIME_CRATE = block(VietnamDelightModBlocks.LIME_CRATE);

	/**
	 * Banana plant parts, bundles and bruised fruit placed through block() share one pattern. Only
	 * the entries built from a literal string and a custom class, such as BANANA or BANANA_BUNCH,
	 * can have their own item behaviour defined in this package.
	 */
	public static final RegistryObject<Item> BANANA_PSEUDOSTEM = block(VietnamDelightModBlocks.BANANA_PSEUDOSTEM);
	public static final RegistryObject<Item> BANANA = REGISTRY.register("banana", () -> new BananaItem());
	public static final RegistryObject<Item> BANANA_BUNCH = REGISTRY.register("banana_bunch", () -> new BananaBunchItem());
	public static final RegistryObject<Item> BANANA_BLOSSOM = REGISTRY.register("banana_blossom", () -> new BananaBlossomItem());
	public static final RegistryObject<Item> BANANA_FROND = block(VietnamDelightModBlocks.BANANA_FROND);
	public static final RegistryObject<Item> BANANA_LEAF = REGISTRY.register("banana_leaf", () -> new BananaLeafItem());
	public static final RegistryObject<Item> WALL_BANANA_FROND = block(VietnamDelightModBlocks.WALL_BANANA_FROND);
	public static final RegistryObject<Item> DRIED_BANANA_LEAF = REGISTRY.register("dried_banana_leaf", () -> new DriedBananaLeafItem());
	public static final RegistryObject<Item> BANANA_FLOWER = block(VietnamDelightModBlocks.BANANA_FLOWER);
	public static final RegistryObject<Item> BANANA_BUNDLE = block(VietnamDelightModBlocks.BANANA_BUNDLE);
	public static final RegistryObject<Item> GREEN_BANANA_BUNDLE = block(VietnamDelightModBlocks.GREEN_BANANA_BUNDLE);
	public static final RegistryObject<Item> WAXED_GREEN_BANANA_BUNDLE = block(VietnamDelightModBlocks.WAXED_GREEN_BANANA_BUNDLE);
	public static final RegistryObject<Item> GREEN_BANANA_BUNCH = REGISTRY.register("green_banana_bunch", () -> new GreenBananaBunchItem());
	public static final RegistryObject<Item> BANANA_ROOT = block(VietnamDelightModBlocks.BANANA_ROOT);
	public static final RegistryObject<Item> BANANA_RHIZOME = REGISTRY.register("banana_rhizome", () -> new BananaRhizomeItem());
	public static final RegistryObject<Item> BANANA_SUCKER = block(VietnamDelightModBlocks.BANANA_SUCKER);
	public static final RegistryObject<Item> BRUISED_BANANA = block(VietnamDelightModBlocks.BRUISED_BANANA);
	public static final RegistryObject<Item> BRUISED_GREEN_BANANA = block(VietnamDelightModBlocks.BRUISED_GREEN_BANANA);
	public static final RegistryObject<Item> BANANA_SPROUT = block(VietnamDelightModBlocks.BANANA_SPROUT);
	/**
	 * Registered exactly like the other blocks. The item name is the block's id and the item has
	 * default BlockItem properties.
	 */
	public static final RegistryObject<Item> JUNIMO = block(VietnamDelightModBlocks.JUNIMO);

	public static final RegistryObject<Item> BANANA_STEM = REGISTRY.register("banana_stem", () -> new BananaStemItem());
	public static final RegistryObject<Item> BANANA_BARK = REGISTRY.register("banana_bark", () -> new BananaBarkItem());

	public static final RegistryObject<Item> BANANA_BLOSSOM_SHREDDED = REGISTRY.register("banana_blossom_shredded", () -> new BananaBlossomShreddedItem());
	public static final RegistryObject<Item> BANANA_BLOSSOM_SALAD = REGISTRY.register("banana_blossom_salad", () -> new BananaBlossomSaladItem());
	public static final RegistryObject<Item> BANANA_BLOSSOM_SOUR_SOUP = REGISTRY.register("banana_blossom_sour_soup", () -> new BananaBlossomSourSoupItem());

	public static final RegistryObject<Item> COCONUT_STICKY_RICE = REGISTRY.register("coconut_sticky_rice", () -> new CoconutStickyRiceItem());
	public static final RegistryObject<Item> GAC_STICKY_RICE = REGISTRY.register("gac_sticky_rice", () -> new GacStickyRiceItem());
	public static final RegistryObject<Item> GREEN_STICKY_RICE = REGISTRY.register("green_sticky_rice", () -> new GreenStickyRiceItem());
	public static final RegistryObject<Item> MUNG_BEAN_STICKY_RICE = REGISTRY.register("mung_bean_sticky_rice", () -> new MungBeanStickyRiceItem());
	public static final RegistryObject<Item> PLAIN_STICKY_RICE = REGISTRY.register("plain_sticky_rice", () -> new PlainStickyRiceItem());
	public static final RegistryObject<Item> PURPLE_STICKY_RICE = REGISTRY.register("purple_sticky_rice", () -> new PurpleStickyRiceItem());
	public static final RegistryObject<Item> RICE_WITH_MELON = REGISTRY.register("rice_with_melon", () -> new RiceWithMelonItem());

	public static final RegistryObject<Item> FIVE_COLORED_STICKY_RICE = REGISTRY.register("five_colored_sticky_rice", () -> new FiveColoredStickyRiceItem());

	public static final RegistryObject<Item> CARAMELIZED_BRAISED_PORK = REGISTRY.register("caramelized_braised_pork", () -> new CaramelizedBraisedPorkItem());
	public static final RegistryObject<Item> SOUR_SOUP = REGISTRY.register("sour_soup", () -> new SourSoupItem());
	public static final RegistryObject<Item> SWEET_AND_SOUR_PORK_RIBS = REGISTRY.register("sweet_and_sour_pork_ribs", () -> new SweetAndSourPorkRibsItem());

	public static final RegistryObject<Item> BANANA_POWDER = REGISTRY.register("banana_powder", () -> new BananaPowderItem());
	public static final RegistryObject<Item> FRIED_BANANA = REGISTRY.register("fried_banana", () -> new FriedBananaItem());
	public static final RegistryObject<Item> BANANA_CAKE = REGISTRY.register("banana_cake", () -> new BananaCakeItem());
	public static final RegistryObject<Item> STIRFRIED_BANANA_RHIZOME = REGISTRY.register("stirfried_banana_rhizome", () -> new StirfriedBananaRhizomeItem());
	public static final RegistryObject<Item> BANANA_BOAT = REGISTRY.register("banana_boat", () -> new BananaBoatItem());

	/**
	 * The flag and the felspat building blocks below use block(). FELSPAT itself, the raw item, is
	 * a custom class with a literal name, so the block and the item are separate entries even
	 * though they share a stem.
	 */
	public static final RegistryObject<Item> VIET_NAM_FLAG = block(VietnamDelightModBlocks.VIET_NAM_FLAG);
	public static final RegistryObject<Item> FELSPAT = REGISTRY.register("felspat", () -> new FelspatItem());
	public static final RegistryObject<Item> FELSPAT_BLOCK = block(VietnamDelightModBlocks.FELSPAT_BLOCK);
	public static final RegistryObject<Item> FELSPAT_STAIRS = block(VietnamDelightModBlocks.FELSPAT_STAIRS);
	public static final RegistryObject<Item> FELSPAT_SLAB = block(VietnamDelightModBlocks.FELSPAT_SLAB);
	public static final RegistryObject<Item> FELSPAT_BRICKS = block(VietnamDelightModBlocks.FELSPAT_BRICKS);
	public static final RegistryObject<Item> FELSPAT_BRICK_STAIRS = block(VietnamDelightModBlocks.FELSPAT_BRICK_STAIRS);
	public static final RegistryObject<Item> FELSPAT_BRICK_SLAB = block(VietnamDelightModBlocks.FELSPAT_BRICK_SLAB);
	public static final RegistryObject<Item> CERAMIC_CLAY = REGISTRY.register("ceramic_clay", () -> new CeramicClayItem());
	public static final RegistryObject<Item> PAINTBRUSH = REGISTRY.register("paintbrush", () -> new PaintbrushItem());

	public static final RegistryObject<Item> CERAMIC_CLAY_BLOCK = block(VietnamDelightModBlocks.CERAMIC_CLAY_BLOCK);
	public static final RegistryObject<Item> CERAMIC_CLAY_STAIRS = block(VietnamDelightModBlocks.CERAMIC_CLAY_STAIRS);
	public static final RegistryObject<Item> CERAMIC_CLAY_SLAB = block(VietnamDelightModBlocks.CERAMIC_CLAY_SLAB);
	public static final RegistryObject<Item> CERAMIC_TILES = block(VietnamDelightModBlocks.CERAMIC_TILES);
	public static final RegistryObject<Item> CERAMIC_TILES_STAIRS = block(VietnamDelightModBlocks.CERAMIC_TILES_STAIRS);
	public static final RegistryObject<Item> CERAMIC_TILES_SLAB = block(VietnamDelightModBlocks.CERAMIC_TILES_SLAB);
	public static final RegistryObject<Item> CERAMIC_PLATE = block(VietnamDelightModBlocks.CERAMIC_PLATE);

	/**
	 * SALT_BLOCK and SALT are separate entries with separate names. Only the custom SaltItem class
	 * can add item behaviour, because block() always gives a bare BlockItem.
	 */
	public static final RegistryObject<Item> SALT_BLOCK = block(VietnamDelightModBlocks.SALT_BLOCK);
	public static final RegistryObject<Item> SALT = REGISTRY.register("salt", () -> new SaltItem());
	public static final RegistryObject<Item> SALT_CLUSTER = block(VietnamDelightModBlocks.SALT_CLUSTER);
	public static final RegistryObject<Item> SALT_LANTERN = block(VietnamDelightModBlocks.SALT_LANTERN);
	public static final RegistryObject<Item> CERAMIC_CLAY_POT = block(VietnamDelightModBlocks.CERAMIC_CLAY_POT);
	public static final RegistryObject<Item> CERAMIC_CLAY_LID = block(VietnamDelightModBlocks.CERAMIC_CLAY_LID);

	public static final RegistryObject<Item> PICKLED_MUSTARD_GREENS = REGISTRY.register("pickled_mustard_greens", () -> new PickledMustardGreensItem());
	/**
	 * The three shakers and the other seasonings are custom item classes. Any interaction between
	 * them, for example one shaker producing another item, has to live in those classes, since
	 * this file only registers them.
	 */
	public static final RegistryObject<Item> SALT_SHAKER = REGISTRY.register("salt_shaker", () -> new SaltShakerItem());
	public static final RegistryObject<Item> CERAMIC_CLAY_VASE = block(VietnamDelightModBlocks.CERAMIC_CLAY_VASE);

	public static final RegistryObject<Item> GARLIC_CHILI_SAUCE = REGISTRY.register("garlic_chili_sauce", () -> new GarlicChiliSauceItem());

	public static final RegistryObject<Item> TURMERIC_POWDER_SHAKER = REGISTRY.register("turmeric_powder_shaker", () -> new TurmericPowderShakerItem());
	public static final RegistryObject<Item> TURMERIC_POWDER = REGISTRY.register("turmeric_powder", () -> new TurmericPowderItem());

	public static final RegistryObject<Item> PEPPER_SHAKER = REGISTRY.register("pepper_shaker", () -> new PepperShakerItem());

	public static final RegistryObject<Item> FISH_SAUCE = REGISTRY.register("fish_sauce", () -> new FishSauceItem());

	public static final RegistryObject<Item> BANYAN_LEAVES = block(VietnamDelightModBlocks.BANYAN_LEAVES);
	public static final RegistryObject<Item> ROPE_NODES = block(VietnamDelightModBlocks.ROPE_NODES);
	public static final RegistryObject<Item> LANTERN_ROPE = REGISTRY.register("lantern_rope", () -> new LanternRopeItem());
	public static final RegistryObject<Item> PAPER_LANTERN = block(VietnamDelightModBlocks.PAPER_LANTERN);
	public static final RegistryObject<Item> STAR_LANTERN = block(VietnamDelightModBlocks.STAR_LANTERN);

	public static final RegistryObject<Item> SKY_LANTERN = REGISTRY.register("sky_lantern", () -> new SkyLanternItem());

	public static final RegistryObject<Item> UNBAKED_MOONCAKE = REGISTRY.register("unbaked_mooncake", () -> new UnbakedMooncakeItem());
	public static final RegistryObject<Item> BAKED_MOONCAKE = REGISTRY.register("baked_mooncake", () -> new BakedMooncakeItem());
	public static final RegistryObject<Item> ASSORTED_MOONCAKE = REGISTRY.register("assorted_mooncake", () -> new AssortedMooncakeItem());
	public static final RegistryObject<Item> LOTUS_SEED_MOONCAKE = REGISTRY.register("lotus_seed_mooncake", () -> new LotusSeedMooncakeItem());
	public static final RegistryObject<Item> MUNG_BEAN_MOONCAKE = REGISTRY.register("mung_bean_mooncake", () -> new MungBeanMooncakeItem());
	public static final RegistryObject<Item> TARO_MOONCAKE = REGISTRY.register("taro_mooncake", () -> new TaroMooncakeItem());
	public static final RegistryObject<Item> SALTED_EGG_MOONCAKE = REGISTRY.register("salted_egg_mooncake", () -> new SaltedEggMooncakeItem());
	public static final RegistryObject<Item> PIA_CAKE = REGISTRY.register("pia_cake", () -> new PiaCakeItem());
	public static final RegistryObject<Item> SALTED_EGG = REGISTRY.register("salted_egg", () -> new SaltedEggItem());

	public static final RegistryObject<Item> BANYAN_VINE = block(VietnamDelightModBlocks.BANYAN_VINE);
	public static final RegistryObject<Item> BANYAN_ROOTS = block(VietnamDelightModBlocks.BANYAN_ROOTS);
	public static final RegistryObject<Item> BANYAN_ROOTS_PLANT = block(VietnamDelightModBlocks.BANYAN_ROOTS_PLANT);
	public static final RegistryObject<Item> FLOWERING_BANYAN_LEAVES = block(VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES);
	public static final RegistryObject<Item> BANYAN_SAPLING = block(VietnamDelightModBlocks.BANYAN_SAPLING);

	/**
	 * ForgeSpawnEggItem takes the entity handle itself rather than its get(), so the entity type
	 * is read only when the egg is used. The entity may therefore be registered after the items.
	 * The two int arguments are the egg's two tint colours in the order the constructor expects
	 * them, and the properties are left at defaults.
	 */
	public static final RegistryObject<Item> JADE_RABBIT_SPAWN_EGG = REGISTRY.register("jade_rabbit_spawn_egg", () -> new ForgeSpawnEggItem(VietnamDelightModEntities.JADE_RABBIT, -1, -9506640, new Item.Properties()));

	public static final RegistryObject<Item> BANYAN_FLOWER = block(VietnamDelightModBlocks.BANYAN_FLOWER);
	public static final RegistryObject<Item> WILD_MUNG_BEAN = block(VietnamDelightModBlocks.WILD_MUNG_BEAN);
	public static final RegistryObject<Item> MUNG_BEANS = REGISTRY.register("mung_beans", () -> new MungBeansItem());
	public static final RegistryObject<Item> MUNG_BEANS_BAG = block(VietnamDelightModBlocks.MUNG_BEANS_BAG);
	public static final RegistryObject<Item> LOTUS_SEEDS_BAG = block(VietnamDelightModBlocks.LOTUS_SEEDS_BAG);
	public static final RegistryObject<Item> BEAN_SPROUTS = REGISTRY.register("bean_sprouts", () -> new BeanSproutsItem());
	public static final RegistryObject<Item> BEAN_SPROUTS_BAG = block(VietnamDelightModBlocks.BEAN_SPROUTS_BAG);


	public static final RegistryObject<Item> BANYAN_FLOWER_TEA = REGISTRY.register("banyan_flower_tea", () -> new BanyanFlowerTeaItem());

	public static final RegistryObject<Item> NIPA_LEAF = REGISTRY.register("nipa_leaf", () -> new NipaLeafItem());
	/**
	 * The nipa parts are all placed through block() except NIPA_LEAF, NIPA_NUT and NIPA_FLESH,
	 * which are custom classes. Loose drops and placeable parts can therefore differ in behaviour
	 * even within one plant.
	 */
	public static final RegistryObject<Item> NIPA_FROND = block(VietnamDelightModBlocks.NIPA_FROND);
	public static final RegistryObject<Item> NIPA_ROOT = block(VietnamDelightModBlocks.NIPA_ROOT);
	public static final RegistryObject<Item> NIPA_ROOTS = block(VietnamDelightModBlocks.NIPA_ROOTS);
	public static final RegistryObject<Item> NIPA_POST = block(VietnamDelightModBlocks.NIPA_POST);
	public static final RegistryObject<Item> NIPA_FROND_POST = block(VietnamDelightModBlocks.NIPA_FROND_POST);
	public static final RegistryObject<Item> NIPA_FROND_SIDES = block(VietnamDelightModBlocks.NIPA_FROND_SIDES);
	public static final RegistryObject<Item> NIPA_FRUIT = block(VietnamDelightModBlocks.NIPA_FRUIT);
	public static final RegistryObject<Item> NIPA_NUT = REGISTRY.register("nipa_nut", () -> new NipaNutItem());
	public static final RegistryObject<Item> NIPA_FLESH = REGISTRY.register("nipa_flesh", () -> new NipaFleshItem());
	public static final RegistryObject<Item> MUDDY_NIPA_ROOTS = block(VietnamDelightModBlocks.MUDDY_NIPA_ROOTS);
	public static final RegistryObject<Item> NIPA_PROPAGULE = block(VietnamDelightModBlocks.NIPA_PROPAGULE);
	public static final RegistryObject<Item> CHUCMUNG = block(VietnamDelightModBlocks.CHUCMUNG);

	public static final RegistryObject<Item> TAMARIND = REGISTRY.register("tamarind", () -> new TamarindItem());

	public static final RegistryObject<Item> TAMARIND_LEAVES = block(VietnamDelightModBlocks.TAMARIND_LEAVES);
	public static final RegistryObject<Item> TAMARIND_FLOWERS = block(VietnamDelightModBlocks.TAMARIND_FLOWERS);
	public static final RegistryObject<Item> FLOWERING_TAMARIND_LEAVES = block(VietnamDelightModBlocks.FLOWERING_TAMARIND_LEAVES);
	public static final RegistryObject<Item> TAMARIND_SAPLING = block(VietnamDelightModBlocks.TAMARIND_SAPLING);

	public static final RegistryObject<Item> FISH_TRAP = block(VietnamDelightModBlocks.FISH_TRAP);
	/**
	 * APPLE_SNAILS is the block item named after the block, while APPLE_SNAIL is a separate custom
	 * item with a literal name. The two differ by one letter, so a lookup by string must use the
	 * exact id.
	 */
	public static final RegistryObject<Item> APPLE_SNAILS = block(VietnamDelightModBlocks.APPLE_SNAILS);
	public static final RegistryObject<Item> APPLE_SNAIL = REGISTRY.register("apple_snail", () -> new AppleSnailItem());

	public static final RegistryObject<Item> WATER_LETTUCE = block(VietnamDelightModBlocks.WATER_LETTUCE);
	public static final RegistryObject<Item> DUCKWEED = block(VietnamDelightModBlocks.DUCKWEED);
	public static final RegistryObject<Item> WATER_PRIMROSE = block(VietnamDelightModBlocks.WATER_PRIMROSE);
	public static final RegistryObject<Item> WATER_PRIMROSE_FLOWER = block(VietnamDelightModBlocks.WATER_PRIMROSE_FLOWER);
	public static final RegistryObject<Item> WATER_PRIMROSE_YELLOW_FLOWER = block(VietnamDelightModBlocks.WATER_PRIMROSE_YELLOW_FLOWER);
	public static final RegistryObject<Item> WATER_HYACINTH = block(VietnamDelightModBlocks.WATER_HYACINTH);
	public static final RegistryObject<Item> WATER_HYACINTH_FLOWER = block(VietnamDelightModBlocks.WATER_HYACINTH_FLOWER);
	public static final RegistryObject<Item> WATER_HYACINTH_FLOWER_STEM = block(VietnamDelightModBlocks.WATER_HYACINTH_FLOWER_STEM);
	public static final RegistryObject<Item> WATER_HYACINTH_STEM = block(VietnamDelightModBlocks.WATER_HYACINTH_STEM);
	public static final RegistryObject<Item> BUNCH_OF_WATER_HYACINTH = REGISTRY.register("bunch_of_water_hyacinth", () -> new BunchOfWaterHyacinthItem());
	public static final RegistryObject<Item> WATER_HYACINTH_LAYER = block(VietnamDelightModBlocks.WATER_HYACINTH_LAYER);

	public static final RegistryObject<Item> PANDAN_LEAF_BUNDLE = block(VietnamDelightModBlocks.PANDAN_LEAF_BUNDLE);

	/**
	 * Registered through block() like any other block, so it has a placeable default BlockItem.
	 */
	public static final RegistryObject<Item> HINT = block(VietnamDelightModBlocks.HINT);

	public static final RegistryObject<Item> FLAMBOYANT_LEAVES = block(VietnamDelightModBlocks.FLAMBOYANT_LEAVES);
	public static final RegistryObject<Item> FLOWERING_FLAMBOYANT_LEAVES = block(VietnamDelightModBlocks.FLOWERING_FLAMBOYANT_LEAVES);
	public static final RegistryObject<Item> BLOOMING_FLAMBOYANT_LEAVES = block(VietnamDelightModBlocks.BLOOMING_FLAMBOYANT_LEAVES);
	public static final RegistryObject<Item> FLAMBOYANT_SAPLING = block(VietnamDelightModBlocks.FLAMBOYANT_SAPLING);
	/**
	 * Written inline instead of through block() because a custom item class replaces the plain
	 * BlockItem. The block handle's get() stays inside the lambda, so it is resolved only when
	 * this supplier runs, after the block registry has been filled. Calling get() outside the
	 * lambda, during field initialization, would throw because the block would not exist yet.
	 */
	public static final RegistryObject<Item> FLAMBOYANT_FLOWER = REGISTRY.register("flamboyant_flower", () -> new FlamboyantFlowerBlockItem(VietnamDelightModBlocks.FLAMBOYANT_FLOWER.get()));
	public static final RegistryObject<Item> FLAMBOYANT_PETALS = block(VietnamDelightModBlocks.FLAMBOYANT_PETALS);
	public static final RegistryObject<Item> FLOWERING_GOLDEN_FLAMBOYANT_LEAVES = block(VietnamDelightModBlocks.FLOWERING_GOLDEN_FLAMBOYANT_LEAVES);
	public static final RegistryObject<Item> BLOOMING_GOLDEN_FLAMBOYANT_LEAVES = block(VietnamDelightModBlocks.BLOOMING_GOLDEN_FLAMBOYANT_LEAVES);
	public static final RegistryObject<Item> GOLDEN_FLAMBOYANT_SAPLING = block(VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_SAPLING);
	/**
	 * Follows the same inline pattern as FLAMBOYANT_FLOWER. The name is a literal here rather than
	 * the block id, so it has to be kept unique by hand against every name block() derives.
	 */
	public static final RegistryObject<Item> GOLDEN_FLAMBOYANT_FLOWER = REGISTRY.register("golden_flamboyant_flower", () -> new GoldenFlamboyantFlowerBlockItem(VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_FLOWER.get()));
	public static final RegistryObject<Item> GOLDEN_FLAMBOYANT_PETALS = block(VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_PETALS);

	/**
	 * Same deferred pattern: the custom block item class gets the CICADAS block through get() only
	 * when the item supplier runs.
	 */
	public static final RegistryObject<Item> CICADAS = REGISTRY.register("cicadas", () -> new CicadasBlockItem(VietnamDelightModBlocks.CICADAS.get()));

	public static final RegistryObject<Item> DURIAN_LOG = block(VietnamDelightModBlocks.DURIAN_LOG);
	public static final RegistryObject<Item> DURIAN_WOOD = block(VietnamDelightModBlocks.DURIAN_WOOD);
	public static final RegistryObject<Item> STRIPPED_DURIAN_LOG = block(VietnamDelightModBlocks.STRIPPED_DURIAN_LOG);
	public static final RegistryObject<Item> STRIPPED_DURIAN_WOOD = block(VietnamDelightModBlocks.STRIPPED_DURIAN_WOOD);
	public static final RegistryObject<Item> DURIAN_PLANKS = block(VietnamDelightModBlocks.DURIAN_PLANKS);
	public static final RegistryObject<Item> DURIAN_STAIRS = block(VietnamDelightModBlocks.DURIAN_STAIRS);
	public static final RegistryObject<Item> DURIAN_SLAB = block(VietnamDelightModBlocks.DURIAN_SLAB);
	public static final RegistryObject<Item> DURIAN_FENCE = block(VietnamDelightModBlocks.DURIAN_FENCE);
	public static final RegistryObject<Item> DURIAN_FENCE_GATE = block(VietnamDelightModBlocks.DURIAN_FENCE_GATE);
	/**
	 * Doors go through doubleBlock() instead of block() because they are two blocks tall, and
	 * DoubleHighBlockItem is the vanilla item for placing such blocks. A plain BlockItem would not
	 * handle the second half.
	 */
	public static final RegistryObject<Item> DURIAN_DOOR = doubleBlock(VietnamDelightModBlocks.DURIAN_DOOR);
	public static final RegistryObject<Item> DURIAN_TRAPDOOR = block(VietnamDelightModBlocks.DURIAN_TRAPDOOR);
	public static final RegistryObject<Item> DURIAN_PRESSURE_PLATE = block(VietnamDelightModBlocks.DURIAN_PRESSURE_PLATE);
	public static final RegistryObject<Item> DURIAN_BUTTON = block(VietnamDelightModBlocks.DURIAN_BUTTON);
	/**
	 * SignItem takes the properties first and then the standing block and the wall block, all
	 * resolved inside the lambda. m_41487_ is given 16 on fresh properties. Both sign blocks must
	 * be registered, because get() on either one throws if it is absent.
	 */
	public static final RegistryObject<Item> DURIAN_SIGN = REGISTRY.register("durian_sign", () -> new SignItem((new Item.Properties()).m_41487_(16), VietnamDelightModBlocks.DURIAN_SIGN.get(), VietnamDelightModBlocks.DURIAN_WALL_SIGN.get()));
	public static final RegistryObject<Item> DURIAN_HANGING_SIGN = REGISTRY.register("durian_hanging_sign", () -> new HangingSignItem(VietnamDelightModBlocks.DURIAN_HANGING_SIGN.get(), VietnamDelightModBlocks.DURIAN_WALL_HANGING_SIGN.get(), (new Item.Properties()).m_41487_(16)));
	public static final RegistryObject<Item> DURIAN_LEAVES = block(VietnamDelightModBlocks.DURIAN_LEAVES);
	public static final RegistryObject<Item> DURIAN = block(VietnamDelightModBlocks.DURIAN);
	public static final RegistryObject<Item> DURIAN_BUD = block(VietnamDelightModBlocks.DURIAN_BUD);
	/**
	 * The only plain vanilla Item in this file. Its properties get a FoodProperties made by a
	 * builder chain with the values 2 and 1.0F, and that result is passed to m_41489_. Any other
	 * food behaviour would need a custom class like the ones used for the dishes.
	 */
	public static final RegistryObject<Item> DURIAN_FLESH = REGISTRY.register("durian_flesh", () -> new Item((new Item.Properties()).m_41489_((new FoodProperties.Builder()).m_38760_(2).m_38758_(1.0F).m_38767_())));
	/**
	 * Unlike the no-argument custom classes, these two shell classes receive their properties from
	 * here. m_41487_(16) is set on this line, and changing that number changes both shells
	 * independently.
	 */
	public static final RegistryObject<Item> DURIAN_SHELL = REGISTRY.register("durian_shell", () -> new DurianShellItem((new Item.Properties()).m_41487_(16)));
	public static final RegistryObject<Item> EXPLOSIVE_DURIAN_SHELL = REGISTRY.register("explosive_durian_shell", () -> new ExplosiveDurianShellItem((new Item.Properties()).m_41487_(16)));
	/**
	 * ItemNameBlockItem places DURIAN_SAPLING while keeping its own name, durian_seed, rather than
	 * the block's. That is why it is registered inline and not through block(), which would copy
	 * the sapling's id.
	 */
	public static final RegistryObject<Item> DURIAN_SEED = REGISTRY.register("durian_seed", () -> new ItemNameBlockItem(VietnamDelightModBlocks.DURIAN_SAPLING.get(), new Item.Properties()));

	public static final RegistryObject<Item> DURIAN_SWEET_SOUP = REGISTRY.register("durian_sweet_soup", () -> new DurianSweetSoupItem());
	public static final RegistryObject<Item> DURIAN_ICE_CREAM = REGISTRY.register("durian_ice_cream", () -> new DurianIceCreamItem());

	public static final RegistryObject<Item> FLAMBOYANT_LOG = block(VietnamDelightModBlocks.FLAMBOYANT_LOG);
	public static final RegistryObject<Item> FLAMBOYANT_WOOD = block(VietnamDelightModBlocks.FLAMBOYANT_WOOD);
	public static final RegistryObject<Item> STRIPPED_FLAMBOYANT_LOG = block(VietnamDelightModBlocks.STRIPPED_FLAMBOYANT_LOG);
	public static final RegistryObject<Item> STRIPPED_FLAMBOYANT_WOOD = block(VietnamDelightModBlocks.STRIPPED_FLAMBOYANT_WOOD);
	public static final RegistryObject<Item> FLAMBOYANT_PLANKS = block(VietnamDelightModBlocks.FLAMBOYANT_PLANKS);
	public static final RegistryObject<Item> FLAMBOYANT_STAIRS = block(VietnamDelightModBlocks.FLAMBOYANT_STAIRS);
	public static final RegistryObject<Item> FLAMBOYANT_SLAB = block(VietnamDelightModBlocks.FLAMBOYANT_SLAB);
	public static final RegistryObject<Item> FLAMBOYANT_FENCE = block(VietnamDelightModBlocks.FLAMBOYANT_FENCE);
	public static final RegistryObject<Item> FLAMBOYANT_FENCE_GATE = block(VietnamDelightModBlocks.FLAMBOYANT_FENCE_GATE);
	public static final RegistryObject<Item> FLAMBOYANT_DOOR = doubleBlock(VietnamDelightModBlocks.FLAMBOYANT_DOOR);
	public static final RegistryObject<Item> FLAMBOYANT_TRAPDOOR = block(VietnamDelightModBlocks.FLAMBOYANT_TRAPDOOR);
	public static final RegistryObject<Item> FLAMBOYANT_PRESSURE_PLATE = block(VietnamDelightModBlocks.FLAMBOYANT_PRESSURE_PLATE);
	public static final RegistryObject<Item> FLAMBOYANT_BUTTON = block(VietnamDelightModBlocks.FLAMBOYANT_BUTTON);
	/**
	 * Mirrors the durian signs. The same argument orders apply, and the same m_41487_(16) is
	 * passed for the standing and the hanging variant.
	 */
	public static final RegistryObject<Item> FLAMBOYANT_SIGN = REGISTRY.register("flamboyant_sign", () -> new SignItem((new Item.Properties()).m_41487_(16), VietnamDelightModBlocks.FLAMBOYANT_SIGN.get(), VietnamDelightModBlocks.FLAMBOYANT_WALL_SIGN.get()));
	public static final RegistryObject<Item> FLAMBOYANT_HANGING_SIGN = REGISTRY.register("flamboyant_hanging_sign", () -> new HangingSignItem(VietnamDelightModBlocks.FLAMBOYANT_HANGING_SIGN.get(), VietnamDelightModBlocks.FLAMBOYANT_WALL_HANGING_SIGN.get(), (new Item.Properties()).m_41487_(16)));

	public static final RegistryObject<Item> FELSPAT_WALL = block(VietnamDelightModBlocks.FELSPAT_WALL);
	public static final RegistryObject<Item> POLISHED_FELSPAT = block(VietnamDelightModBlocks.POLISHED_FELSPAT);
	public static final RegistryObject<Item> POLISHED_FELSPAT_STAIRS = block(VietnamDelightModBlocks.POLISHED_FELSPAT_STAIRS);
	public static final RegistryObject<Item> POLISHED_FELSPAT_SLAB = block(VietnamDelightModBlocks.POLISHED_FELSPAT_SLAB);
	public static final RegistryObject<Item> POLISHED_FELSPAT_WALL = block(VietnamDelightModBlocks.POLISHED_FELSPAT_WALL);
	public static final RegistryObject<Item> FELSPAT_BRICK_WALL = block(VietnamDelightModBlocks.FELSPAT_BRICK_WALL);

	public static final RegistryObject<Item> CERAMIC_CLAY_WALL = block(VietnamDelightModBlocks.CERAMIC_CLAY_WALL);
	public static final RegistryObject<Item> POLISHED_CERAMIC_CLAY = block(VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY);
	public static final RegistryObject<Item> POLISHED_CERAMIC_CLAY_STAIRS = block(VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY_STAIRS);
	public static final RegistryObject<Item> POLISHED_CERAMIC_CLAY_SLAB = block(VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY_SLAB);
	public static final RegistryObject<Item> POLISHED_CERAMIC_CLAY_WALL = block(VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY_WALL);
	public static final RegistryObject<Item> CERAMIC_TILES_WALL = block(VietnamDelightModBlocks.CERAMIC_TILES_WALL);

	/**
	 * The candle holder and the three candles are written inline only to pass a non-default value
	 * to m_41487_. The holder gets 16 and each candle gets 1, which block() cannot express because
	 * it always uses new Item.Properties().
	 */
	public static final RegistryObject<Item> CANDLE_HOLDER = REGISTRY.register("candle_holder", () -> new BlockItem(VietnamDelightModBlocks.CANDLE_HOLDER.get(), (new Item.Properties()).m_41487_(16)));
	public static final RegistryObject<Item> RAGE_CANDLE = REGISTRY.register("rage_candle", () -> new BlockItem(VietnamDelightModBlocks.RAGE_CANDLE.get(), (new Item.Properties()).m_41487_(1)));
	public static final RegistryObject<Item> ARID_CANDLE = REGISTRY.register("arid_candle", () -> new BlockItem(VietnamDelightModBlocks.ARID_CANDLE.get(), (new Item.Properties()).m_41487_(1)));
	public static final RegistryObject<Item> SUNBURST_CANDLE = REGISTRY.register("sunburst_candle", () -> new BlockItem(VietnamDelightModBlocks.SUNBURST_CANDLE.get(), (new Item.Properties()).m_41487_(1)));

	public static final RegistryObject<Item> MARIGOLD = block(VietnamDelightModBlocks.MARIGOLD);
	/**
	 * The marigold bush goes through doubleBlock() like the doors, since it is treated as a
	 * two-block-tall block. The single MARIGOLD above uses block().
	 */
	public static final RegistryObject<Item> MARIGOLD_BUSH = doubleBlock(VietnamDelightModBlocks.MARIGOLD_BUSH);

	/**
	 * Same inline custom block item pattern as the flamboyant flowers, with the block resolved by
	 * get() at registration time.
	 */
	public static final RegistryObject<Item> HIBISCUS_FLOWER = REGISTRY.register("hibiscus_flower", () -> new HibiscusFlowerBlockItem(VietnamDelightModBlocks.HIBISCUS_FLOWER.get()));
	public static final RegistryObject<Item> HIBISCUS_LEAVES = block(VietnamDelightModBlocks.HIBISCUS_LEAVES);
	public static final RegistryObject<Item> FLOWERING_HIBISCUS_LEAVES = block(VietnamDelightModBlocks.FLOWERING_HIBISCUS_LEAVES);
	public static final RegistryObject<Item> HIBISCUS_SAPLING = block(VietnamDelightModBlocks.HIBISCUS_SAPLING);

	public static final RegistryObject<Item> BOUGAINVILLEA_SAPLING = block(VietnamDelightModBlocks.BOUGAINVILLEA_SAPLING);
	public static final RegistryObject<Item> BOUGAINVILLEA = block(VietnamDelightModBlocks.BOUGAINVILLEA);
	public static final RegistryObject<Item> DRIED_BOUGAINVILLEA = block(VietnamDelightModBlocks.DRIED_BOUGAINVILLEA);
	public static final RegistryObject<Item> BOUGAINVILLEA_LEAVES = block(VietnamDelightModBlocks.BOUGAINVILLEA_LEAVES);
	public static final RegistryObject<Item> FLOWERING_ORANGE_BOUGAINVILLEA_LEAVES = block(VietnamDelightModBlocks.FLOWERING_ORANGE_BOUGAINVILLEA_LEAVES);
	public static final RegistryObject<Item> FLOWERING_PINK_BOUGAINVILLEA_LEAVES = block(VietnamDelightModBlocks.FLOWERING_PINK_BOUGAINVILLEA_LEAVES);
	public static final RegistryObject<Item> WHITE_BOUGAINVILLEA_LEAVES = block(VietnamDelightModBlocks.WHITE_BOUGAINVILLEA_LEAVES);
	public static final RegistryObject<Item> FLOWERING_RED_BOUGAINVILLEA_LEAVES = block(VietnamDelightModBlocks.FLOWERING_RED_BOUGAINVILLEA_LEAVES);
	/**
	 * BougainvilleaTrunkItem receives the trunk block and fresh default properties from here. Its
	 * name is a literal, so it does not follow the block id the way the block() entries above it
	 * do.
	 */
	public static final RegistryObject<Item> BOUGAINVILLEA_TRUNK = REGISTRY.register("bougainvillea_trunk", () -> new BougainvilleaTrunkItem(VietnamDelightModBlocks.BOUGAINVILLEA_TRUNK.get(), new Item.Properties()));

	public static final RegistryObject<Item> FERMENTED_PORK = block(VietnamDelightModBlocks.FERMENTED_PORK);
	public static final RegistryObject<Item> ROTTEN_FERMENTED_PORK = block(VietnamDelightModBlocks.ROTTEN_FERMENTED_PORK);
	/**
	 * The fermented pork blocks are placeable items from block(), and the roll is a custom class.
	 * As the last field, this is the last entry handed to REGISTRY before the helper methods,
	 * which are only ever called from the initializers above.
	 */
	public static final RegistryObject<Item> FERMENTED_PORK_ROLL = REGISTRY.register("fermented_pork_roll", () -> new FermentedPorkRollItem());

	/**
	 * Shared by most block-backed entries. The item's name is the string m_135815_ returns for the
	 * block's id, and it is placed in REGISTRY's namespace whatever namespace the block's id has.
	 * getId() works before the block exists, so the name is fixed during class loading, while the
	 * block itself is read later.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// block.get() runs inside the supplier, so it happens at item registration. The block's
		// handle must already be filled by then or get() throws. Each call builds fresh default
		// properties, so no stack size or food data can be set through this helper.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}

	/**
	 * Identical to block() apart from the item class. It is used for the doors and the marigold
	 * bush, whose blocks occupy two spaces.
	 */
	private static RegistryObject<Item> doubleBlock(RegistryObject<Block> block) {
		// DoubleHighBlockItem gets the block lazily through get() and fresh default properties. A
		// name taken from the block id collides with any literal name already used in REGISTRY,
		// and the duplicate check rejects it.
		return REGISTRY.register(block.getId().m_135815_(), () -> new DoubleHighBlockItem(block.get(), new Item.Properties()));
	}
}
