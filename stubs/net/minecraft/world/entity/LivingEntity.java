// Stand-in for net.minecraft.world.entity.LivingEntity (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final Brain<?> brain = new Brain<>();
    private float health;
    protected float f_20898_; // lastHurt
    public int f_20919_; // deathTime
    public int f_19802_; // invulnerableTime
    public float f_20885_; // yHeadRot
    public int f_20916_; // hurtTime
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        supplier = DefaultAttributes.m_22297_(type);
        health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() { // createLivingAttributes
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    @Override
    protected void m_8097_() {
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { // getAttribute: from the type's supplier, made on first use
        if (!attributes.containsKey(attribute) && supplier.m_22258_(attribute)) {
            AttributeInstance i = new AttributeInstance(attribute, x -> {});
            i.m_22100_(supplier.m_22245_(attribute));
            attributes.put(attribute, i);
        }
        return attributes.get(attribute);
    }

    /**
     * A missing attribute falls back to its default here, while the game throws an
     * IllegalArgumentException for an attribute the entity's supplier lacks.
     */
    public double m_21133_(Attribute attribute) { // getAttributeValue
        AttributeInstance i = m_21051_(attribute);
        return i == null ? attribute.m_22082_() : i.m_22135_();
    }

    public Brain<?> m_6274_() { // getBrain
        return brain;
    }

    public MobType m_6336_() { // getMobType
        return MobType.f_21640_;
    }

    public boolean m_6162_() { // isBaby
        return false;
    }

    // ---- health ----
    public float m_21223_() { // getHealth
        return health;
    }

    public final float m_21233_() { // getMaxHealth
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_21153_(float health) { // setHealth
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public boolean m_21224_() { // isDeadOrDying
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    public void m_5634_(float amount) { // heal: LivingHealEvent first
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        if (event.getAmount() > 0 && health > 0) m_21153_(health + event.getAmount());
    }

    /**
     * Unlike the game, this stub posts no LivingAttackEvent and does no invulnerability check, so
     * only the fire check and the 10-tick window guard the damage; armor, absorption and knockback
     * are not applied either.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (m_9236_().f_46443_ || m_21224_()) return false;
        if (source.m_269533_(DamageTypeTags.f_268745_) && m_21023_(MobEffects.f_19607_)) return false;
        f_20916_ = 10;
        if (f_19802_ > 10) {
            if (amount <= f_20898_) return false;
            m_6475_(source, amount - f_20898_);
        } else {
            f_19802_ = 20;
            m_6475_(source, amount);
        }
        f_20898_ = amount;
        if (m_21224_()) m_6667_(source);
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) { // actuallyHurt: LivingHurtEvent may cancel or change it
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return;
        m_21153_(health - event.getAmount());
    }

    /**
     * Empty in this stub; in the game this posts LivingDeathEvent, drops loot and marks the entity
     * dead.
     */
    public void m_6667_(DamageSource source) { // die
    }

    protected void m_6153_() { // tickDeath
        if (++f_20919_ >= 20 && !m_213877_()) m_142687_(RemovalReason.KILLED);
    }

    // ---- effects ----
    public boolean m_7292_(MobEffectInstance effect) { // addEffect
        return m_147207_(effect, null);
    }

    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) { // addEffect
        if (!m_7301_(effect)) return false;
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null) {
            activeEffects.put(effect.m_19544_(), effect);
            return true;
        }
        return old.m_19558_(effect);
    }

    /**
     * Forge lets an ALLOW result force acceptance, and the game then refuses regeneration and
     * poison on undead mobs; here only DENY matters and there is no undead check.
     */
    public boolean m_7301_(MobEffectInstance effect) { // canBeAffected: MobEffectEvent.Applicable decides first
        MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() != Event.Result.DENY;
    }

    public boolean m_21023_(MobEffect effect) { // hasEffect
        return activeEffects.containsKey(effect);
    }

    public Collection<MobEffectInstance> m_21220_() { // getActiveEffects
        return activeEffects.values();
    }

    public boolean m_21219_() { // removeAllEffects
        if (m_9236_().f_46443_ || activeEffects.isEmpty()) return false;
        activeEffects.clear();
        return true;
    }

    protected void m_21217_() { // tickEffects
        if (m_9236_().f_46443_) return;
        Iterator<MobEffectInstance> it = activeEffects.values().iterator();
        while (it.hasNext()) {
            if (!it.next().m_19552_(this, () -> {})) it.remove();
        }
    }

    // ---- hands, eating ----
    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return hands[hand.ordinal()];
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
        hands[hand.ordinal()] = stack;
    }

    public ItemStack m_21205_() { // getMainHandItem
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public void m_21190_(InteractionHand hand) { // broadcastBreakEvent: only the client's break animation
    }

    public void m_6672_(InteractionHand hand) { // startUsingItem: finished after its use duration by the tick
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.m_41779_();
    }

    public boolean m_6117_() { // isUsingItem
        return !useItem.m_41619_();
    }

    private void updateUsingItem() {
        if (!m_6117_()) return;
        // The game compares by item type, so a new stack of the same item keeps being used, and it
        // posts use tick and finish events; here any other stack reference stops the use.
        if (m_21120_(usedHand) != useItem) useItem = ItemStack.f_41583_;
        else if (--useItemRemaining <= 0) {
            ItemStack used = useItem;
            useItem = ItemStack.f_41583_;
            m_21008_(usedHand, used.m_41671_(m_9236_(), this));
        }
    }

    public ItemStack m_5584_(Level level, ItemStack stack) { // eat: the food's effects by their chance, then one is used up
        FoodProperties food = stack.getFoodProperties(this);
        if (food != null) {
            if (!level.f_46443_) {
                for (var pair : food.m_38749_()) {
                    if (pair.getFirst() != null && f_19796_.m_188501_() < pair.getSecond()) {
                        m_7292_(new MobEffectInstance(pair.getFirst()));
                    }
                }
            }
            if (!(this instanceof Player p) || !p.m_150110_().f_35937_) stack.m_41774_(1);
        }
        return stack;
    }

    // ---- tick ----
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (f_19802_ > 0) --f_19802_;
        if (f_20916_ > 0) --f_20916_;
        if (m_21224_()) m_6153_();
        m_21217_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        updateUsingItem();
        m_8107_();
    }

    /**
     * The game's travel also applies movement input, speed, block friction and fluids; here a
     * resting entity in the air goes from 0 to −0.08 and, after the move, to −0.0784 vertical
     * speed.
     */
    public void m_8107_() { // aiStep: plain travel with gravity and drag when the entity moves itself
        if (!m_21515_()) return;
        {
            var d = m_20184_();
            double dy = m_20096_() || m_20068_() ? d.f_82480_ : d.f_82480_ - 0.08;
            m_20334_(d.f_82479_, dy, d.f_82481_);
            m_6478_(MoverType.SELF, m_20184_());
            d = m_20184_();
            m_20334_(d.f_82479_ * 0.91, d.f_82480_ * 0.98, d.f_82481_ * 0.91);
        }
    }

    public boolean m_21515_() { // isEffectiveAi
        return !m_9236_().f_46443_;
    }

    /**
     * Only health and death time are saved here; effects, attributes, absorption and hurt timers
     * are lost on reload, unlike in the game.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
        tag.m_128405_("DeathTime", f_20919_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) health = tag.m_128457_("Health");
        f_20919_ = tag.m_128451_("DeathTime");
    }
}
