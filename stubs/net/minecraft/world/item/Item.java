// Stand-in for net.minecraft.world.item.Item (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Forge's IForgeItem methods the mod overrides or the host calls are declared here directly. */
public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>(); // BY_BLOCK
    private final int maxStackSize, maxDamage;
    @Nullable private final FoodProperties foodProperties;

    /**
     * Only stack size, durability and food are kept; the game's item also keeps rarity, crafting
     * remainder and fire resistance.
     */
    public Item(Properties p) {
        maxStackSize = p.maxStackSize; maxDamage = p.maxDamage;
        foodProperties = p.foodProperties;
    }

    public static Item m_41439_(Block block) { return f_41373_.getOrDefault(block, Items.f_41852_); } // byBlock

    @Override public Item m_5456_() { return this; } // asItem

    public int m_41459_() { return maxStackSize; } // getMaxStackSize
    public int m_41462_() { return maxDamage; } // getMaxDamage
    public boolean m_41465_() { return maxDamage > 0; } // canBeDepleted
    public boolean m_41472_() { return foodProperties != null; } // isEdible
    @Nullable public FoodProperties m_41473_() { return foodProperties; } // getFoodProperties
    @Nullable public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) { return m_41473_(); }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; } // useOn

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
        ItemStack stack = player.m_21120_(hand);
        if (m_41472_()) {
            if (player.m_36391_(stack.getFoodProperties(player).m_38747_())) {
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(stack);
            }
            return InteractionResultHolder.m_19100_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { // finishUsingItem
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    public UseAnim m_6164_(ItemStack stack) { return stack.m_41720_().m_41472_() ? UseAnim.EAT : UseAnim.NONE; } // getUseAnimation

    public int m_8105_(ItemStack stack) { // getUseDuration
        return stack.m_41720_().m_41472_() ? (stack.getFoodProperties(null).m_38748_() ? 16 : 32) : 0;
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {} // appendHoverText

    public boolean m_41470_() { return false; } // hasCraftingRemainingItem (no Properties here give a remainder)

    public ItemStack getCraftingRemainingItem(ItemStack stack) { return ItemStack.f_41583_; }
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> type) { return -1; } // -1: the vanilla fuel table decides

    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) { // getPlayerPOVHitResult
        Vec3 eye = player.m_146892_();
        Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(5.0));
        return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, fluid, player));
    }

    /**
     * Gives the full namespaced id, where the game's toString gives only the id's path.
     */
    @Override public String toString() { return String.valueOf(net.minecraft.core.registries.BuiltInRegistries.f_257033_.m_7981_(this)); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        @Nullable FoodProperties foodProperties;

        public Properties m_41489_(FoodProperties food) { foodProperties = food; return this; } // food
        public Properties m_41487_(int n) { // stacksTo
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = n; return this;
        }
        public Properties m_41499_(int d) { return maxDamage == 0 ? m_41503_(d) : this; } // defaultDurability
        public Properties m_41503_(int d) { maxDamage = d; maxStackSize = 1; return this; } // durability
        /**
         * Rarity is dropped here; the game stores it and uses it to color the item's name.
         */
        public Properties m_41497_(Rarity r) { return this; } // rarity
    }
}
