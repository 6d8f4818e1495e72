// Stand-in for net.minecraft.world.entity.Mob (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation();
    private boolean noAi;
    protected int f_21364_; // xpReward

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /**
     * The game adds follow range at 16, so mobs get 32 here, the attribute's default.
     */
    public static AttributeSupplier.Builder m_21552_() { // createMobAttributes
        return LivingEntity.m_21183_().m_22266_(Attributes.f_22277_).m_22266_(Attributes.f_22282_);
    }

    public PathNavigation m_21573_() { // getNavigation
        return navigation;
    }

    public void m_21557_(boolean noAi) { // setNoAi
        this.noAi = noAi;
    }

    /**
     * The game stores this step height; this stub ignores it.
     */
    public void m_274367_(float step) { // setMaxUpStep
    }

    @Override
    public boolean m_21515_() {
        return super.m_21515_() && !noAi;
    }

    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) { // interact
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { // mobInteract
        return InteractionResult.PASS;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("NoAI", noAi);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        noAi = tag.m_128471_("NoAI");
    }
}
