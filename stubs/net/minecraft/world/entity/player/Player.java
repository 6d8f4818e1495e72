// Stand-in for net.minecraft.world.entity.player.Player (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    protected FoodData f_36097_ = new FoodData(); // foodData
    public AbstractContainerMenu f_36096_; // containerMenu (the real one starts as the inventory menu)
    @Nullable
    public Component lastClientMessage; // host record: the last displayClientMessage, for tests to read

    // The real constructor takes a GameProfile; the name stands for it (nothing reads it here).
    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
    }

    public static AttributeSupplier.Builder m_36340_() { // createAttributes
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
    }

    public abstract boolean m_7500_(); // isCreative

    public Inventory m_150109_() { // getInventory
        return inventory;
    }

    public Abilities m_150110_() { // getAbilities
        return abilities;
    }

    public FoodData m_36324_() { // getFoodData
        return f_36097_;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }

    @Override
    public boolean m_21515_() { // moved by its client, not by the server's travel
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return !abilities.f_35934_ && super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        f_36097_.eat(stack.m_41720_(), stack, this);
        return super.m_5584_(level, stack);
    }

    public boolean m_36391_(boolean canAlwaysEat) { // canEat
        return abilities.f_35934_ || canAlwaysEat || f_36097_.m_38721_();
    }

    public boolean m_36356_(ItemStack stack) { // addItem
        return inventory.m_36054_(stack);
    }

    // interactOn: PlayerInteractEvent.EntityInteract first (a cancel returns its result), then the entity's interact.
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) { // interactOn
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        return entity.m_6096_(this, hand);
    }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) { // drop: thrown forward from the eyes
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_32010_(40);
        item.m_20256_(m_20154_().m_82490_(0.3));
        m_9236_().m_7967_(item);
        return item;
    }

    public void m_36246_(Stat<?> stat) { // awardStat: statistics are not kept here
    }

    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        lastClientMessage = message;
    }

    public OptionalInt m_5893_(@Nullable MenuProvider provider) { // openMenu
        return OptionalInt.empty();
    }
}
