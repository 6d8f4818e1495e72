// Stand-in for net.minecraft.world.item.ItemStack (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.item;

import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0); // EMPTY
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    private ItemStack(CompoundTag t) {
        item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(t.m_128461_("id")));
        count = t.m_128445_("Count");
        if (t.m_128425_("tag", 10)) tag = t.m_128469_("tag").m_6426_();
    }

    public static ItemStack m_41712_(CompoundTag t) { return new ItemStack(t); } // of

    public CompoundTag m_41739_(CompoundTag t) { // save
        t.m_128359_("id", String.valueOf(BuiltInRegistries.f_257033_.m_7981_(m_41720_())));
        // Forge's save also writes capabilities under ForgeCaps; none are written here.
        t.m_128344_("Count", (byte) count);
        if (tag != null) t.m_128365_("tag", tag.m_6426_());
        return t;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; } // isEmpty
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; } // getItem
    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount
    public void m_41764_(int n) { count = n; } // setCount
    public void m_41769_(int n) { count += n; } // grow
    public void m_41774_(int n) { count -= n; } // shrink
    public int m_41741_() { return m_41720_().m_41459_(); } // getMaxStackSize
    public boolean m_41753_() { return m_41741_() > 1 && !m_41763_(); } // isStackable

    public ItemStack m_41777_() { // copy
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = tag.m_6426_();
        return s;
    }
    public ItemStack m_255036_(int n) { ItemStack s = m_41777_(); if (!s.m_41619_()) s.m_41764_(n); return s; } // copyWithCount
    public ItemStack m_41620_(int n) { int k = Math.min(n, m_41613_()); ItemStack s = m_255036_(k); m_41774_(k); return s; } // split

    public boolean m_150930_(Item i) { return m_41720_() == i; } // is
    public boolean m_204117_(TagKey<Item> t) { return BuiltInRegistries.f_257033_.m_263177_(m_41720_()).m_203656_(t); } // is

    public static boolean m_150942_(ItemStack a, ItemStack b) { // isSameItemSameTags
        return a.m_150930_(b.m_41720_()) && (a.m_41619_() && b.m_41619_() || java.util.Objects.equals(a.tag, b.tag));
    }

    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); } // hasTag
    @Nullable public CompoundTag m_41783_() { return tag; } // getTag
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; } // getOrCreateTag
    public void m_41751_(@Nullable CompoundTag t) { tag = t; } // setTag
    @Nullable public CompoundTag m_41737_(String key) { return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null; } // getTagElement
    public CompoundTag m_41698_(String key) { // getOrCreateTagElement
        if (tag != null && tag.m_128425_(key, 10)) return tag.m_128469_(key);
        CompoundTag t = new CompoundTag();
        m_41784_().m_128365_(key, t);
        return t;
    }

    public boolean m_41763_() { return !m_41619_() && m_41720_().m_41465_() && (tag == null || !tag.m_128471_("Unbreakable")); } // isDamageableItem
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); } // getDamageValue
    public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); } // setDamageValue
    public int m_41776_() { return m_41720_().m_41462_(); } // getMaxDamage

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) { // hurtAndBreak (enchantments not rebuilt)
        if (entity.m_9236_().f_46443_ || entity instanceof Player p && p.m_150110_().f_35937_ || !m_41763_()) return;
        m_41721_(m_41773_() + amount);
        // Unlike the game, breaking here awards no item-broken statistic and triggers no
        // durability advancement criterion.
        if (m_41773_() >= m_41776_()) { onBroken.accept(entity); m_41774_(1); m_41721_(0); }
    }

    /**
     * Unlike the game, no adventure-mode placement check is made and no item-used statistic is
     * awarded on success.
     */
    public InteractionResult m_41661_(UseOnContext ctx) { return m_41720_().m_6225_(ctx); } // useOn
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); } // use
    public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); } // finishUsingItem
    public int m_41779_() { return m_41720_().m_8105_(this); } // getUseDuration

    @Nullable public FoodProperties getFoodProperties(@Nullable LivingEntity entity) { return m_41720_().getFoodProperties(this, entity); }
    public int getBurnTime(@Nullable RecipeType<?> type) { return m_41720_().getBurnTime(this, type); }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
