// Stand-in for net.minecraft.world.item.Items (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The vanilla items the mod names, the tools, dyes and fish the host's jobs use, registered as minecraft:&lt;name&gt;; every other vanilla block gets its BlockItem. */
public class Items {
    /**
     * A plain BlockItem, where the game registers an AirItem.
     */
    public static final Item f_41852_ = reg("air", new BlockItem(Blocks.f_50016_, new Item.Properties())); // AIR
    public static final Item f_42399_ = reg("bowl", new Item(new Item.Properties())); // BOWL
    public static final Item f_42590_ = reg("glass_bottle", new Item(new Item.Properties())); // GLASS_BOTTLE
    public static final Item f_42616_ = reg("emerald", new Item(new Item.Properties())); // EMERALD
    public static final Item f_42524_ = reg("clock", new Item(new Item.Properties())); // CLOCK
    /**
     * Plain items without food, like rotten flesh, golden apple and the fish below; the game's are
     * edible.
     */
    public static final Item f_42485_ = reg("porkchop", new Item(new Item.Properties())); // PORKCHOP
    public static final Item f_42583_ = reg("rotten_flesh", new Item(new Item.Properties())); // ROTTEN_FLESH
    /**
     * A plain Item with durability, not the game's ShearsItem.
     */
    public static final Item f_42574_ = reg("shears", new Item(new Item.Properties().m_41503_(238))); // SHEARS
    public static final Item f_42516_ = reg("paper", new Item(new Item.Properties())); // PAPER
    public static final Item f_42517_ = reg("book", new Item(new Item.Properties())); // BOOK
    public static final Item f_42587_ = reg("gold_nugget", new Item(new Item.Properties())); // GOLD_NUGGET
    public static final Item f_42749_ = reg("iron_nugget", new Item(new Item.Properties())); // IRON_NUGGET
    public static final Item f_42784_ = reg("honeycomb", new Item(new Item.Properties())); // HONEYCOMB
    public static final Item f_42415_ = reg("diamond", new Item(new Item.Properties())); // DIAMOND
    public static final Item f_42419_ = reg("netherite_scrap", new Item(new Item.Properties())); // NETHERITE_SCRAP
    public static final Item f_42436_ = reg("golden_apple", new Item(new Item.Properties().m_41497_(Rarity.RARE))); // GOLDEN_APPLE
    public static final Item f_42416_ = reg("iron_ingot", new Item(new Item.Properties())); // IRON_INGOT
    public static final Item f_42417_ = reg("gold_ingot", new Item(new Item.Properties())); // GOLD_INGOT
    public static final Item f_42525_ = reg("glowstone_dust", new Item(new Item.Properties())); // GLOWSTONE_DUST
    public static final Item f_42401_ = reg("string", new Item(new Item.Properties())); // STRING
    public static final Item f_42499_ = reg("bone_meal", new BoneMealItem(new Item.Properties())); // BONE_MEAL
    public static final Item f_42409_ = reg("flint_and_steel", new FlintAndSteelItem(new Item.Properties().m_41503_(64))); // FLINT_AND_STEEL
    public static final Item f_42386_ = reg("iron_axe", new AxeItem(Tiers.IRON, 6.0F, -3.1F, new Item.Properties())); // IRON_AXE
    public static final Item f_42387_ = reg("iron_hoe", new HoeItem(Tiers.IRON, -2, -1.0F, new Item.Properties())); // IRON_HOE

    static {
        for (DyeColor c : DyeColor.values()) reg(c.m_41065_() + "_dye", new DyeItem(c, new Item.Properties()));
        for (String fish : new String[] {"cod", "salmon", "tropical_fish", "pufferfish"}) reg(fish, new Item(new Item.Properties())); // Forge's #forge:raw_fishes (the fish trap's catch)
        Registry<Block> blocks = BuiltInRegistries.f_256975_;
        // Any minecraft block still lacking an item gets a BlockItem, even a block that the game
        // gives no item.
        for (Block b : blocks) {
            ResourceLocation id = blocks.m_7981_(b);
            if (id != null && "minecraft".equals(id.m_135827_()) && !Item.f_41373_.containsKey(b)) reg(id.m_135815_(), new BlockItem(b, new Item.Properties()));
        }
    }

    private static Item reg(String name, Item item) { return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(name), item); }
}
