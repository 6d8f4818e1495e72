/*
 * A rabbit variant with two timers and a feeding reward. On the server, during the first half of
 * each 24000-tick day cycle, it fades out, goes invisible and then removes itself. A player
 * holding a baked mooncake can feed it once per cooldown, which drops one random reward item. Each
 * update counts lastFeedTime down and counts disappearTimer up during daytime, resetting it at
 * other times. Both counters are saved to and restored from the entity tag, so a fade or cooldown
 * in progress continues after reload.
 */
package net.lansaza.vietnamdelight.entity;

import net.lansaza.vietnamdelight.init.VietnamDelightModEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.init.VietnamDelightModParticleTypes;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class JadeRabbitEntity extends Rabbit {
    /**
     * A successful feed writes this value into lastFeedTime, and each update takes one off it.
     */
    private static final int COOLDOWN_TICKS = 300; // 15 seconds cooldown
    /**
     * Despite its name, this holds the cooldown ticks still remaining, not a time of feeding; zero
     * means the rabbit can be fed.
     */
    private int lastFeedTime = 0;
    /**
     * Counts consecutive daytime updates on the server. Any positive value blocks all player
     * interaction.
     */
    private int disappearTimer = 0;
    private static final int DISAPPEAR_DURATION = 60; // 3 seconds to disappear

    /**
     * The spawn packet's contents are not read; the registered type is used instead.
     */
    public JadeRabbitEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(VietnamDelightModEntities.JADE_RABBIT.get(), world);
    }

    public JadeRabbitEntity(EntityType<? extends Rabbit> type, Level world) {
        super((EntityType<? extends Rabbit>) type, world);
        // Step height
        m_274367_(0.6F);
        // Experience reward
        f_21364_ = 2;

        // Keep AI enabled
        m_21557_(false);
        m_6210_();
    }

    @Override
    public void m_8119_() {
        // The parent update runs first, so the vanilla rabbit behaviour happens before the timers
        // below.
        super.m_8119_();

        if (lastFeedTime > 0) {
            lastFeedTime--;
        }

        // Only the server runs this branch, which is why the level can be cast to ServerLevel
        // inside it.
        if (!m_9236_().f_46443_) {
            // Example: a day time of 30500 gives 6500, which is daytime; 37000 gives 13000, which
            // is not. A negative remainder also counts as not daytime.
            long dayTime = m_9236_().m_46468_() % 24000L;
            boolean isDaytime = dayTime >= 0L && dayTime < 12000L;

            if (isDaytime) {
                // Particles appear every 4th update (4, 8, … 60, so 15 bursts). The rabbit is
                // invisible from update 31 onward, since 31 > 60 / 2.
                disappearTimer++;
                // Spooky effects before disappearing
                if (disappearTimer > 0 && disappearTimer <= DISAPPEAR_DURATION) {
                    // Spawn particles
                    if (disappearTimer % 4 == 0) {
                        ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123796_,
                                this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                                3, 0.3, 0.2, 0.3, 0.02);
                    }
                    // Turn invisible for the second half
                    this.m_6842_(disappearTimer > DISAPPEAR_DURATION / 2);
                }

                // The entity is removed at exactly 60, so within one daytime run the timer never
                // goes past DISAPPEAR_DURATION.
                if (disappearTimer >= DISAPPEAR_DURATION) {
                    // Disappear with poof effect
                    ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123759_,
                            this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                            8, 0.5, 0.3, 0.5, 0.1);
                    m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                            SoundEvents.f_11914_, this.m_5720_(), 0.5F, 1.2F);
                    this.m_146870_();
                }
            } else {
                // If night arrives partway through a fade, for example at 40, the rabbit becomes
                // visible again and can be interacted with.
                disappearTimer = 0;
                this.m_6842_(false);
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The keys must match the ones read back in m_7378_.
        compound.m_128405_("LastFeedTime", this.lastFeedTime);
        compound.m_128405_("DisappearTimer", this.disappearTimer);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.lastFeedTime = compound.m_128451_("LastFeedTime");
        this.disappearTimer = compound.m_128451_("DisappearTimer");
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Don't interact if disappearing
        if (disappearTimer > 0) {
            return InteractionResult.PASS;
        }

        if (stack.m_150930_(VietnamDelightModItems.BAKED_MOONCAKE.get())) {
            // While on cooldown, the mooncake is not consumed and no reward is given.
            if (lastFeedTime > 0) {
                return InteractionResult.PASS;
            }

            // The item is kept when the player's abilities flag is set.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }

            // The cooldown is set on both sides, so both sides reject a second feed in the same
            // window.
            lastFeedTime = COOLDOWN_TICKS;

            this.m_5496_(SoundEvents.f_11947_, 1.0F, 1.0F);

            // The reward roll and the particles happen only on the server. A copy of the rolled
            // stack is passed to m_19983_.
            if (!m_9236_().f_46443_) {
                // Give random reward
                ItemStack reward = getRandomReward();
                this.m_19983_(reward.m_41777_());

                // Spawn jade particles
                ((ServerLevel) m_9236_()).m_8767_(VietnamDelightModParticleTypes.JADE_DROP.get(),
                        this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                        5, 0.3, 0.2, 0.3, 0.1);
            }

            // The result is built from the client-side flag through m_19078_.
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }

        // Any other held item falls through to the vanilla rabbit handling.
        return super.m_6071_(player, hand);
    }

    /**
     * One roll from 0 to 99 picks the tier, and a second uniform pick selects the entry within
     * that tier. Example: a roll of 7 lands in 5 to 9, the epic tier; a roll of 45 lands in 40 to
     * 59, the uncommon tier. Each of the four rare entries therefore has a 7.5% overall chance.
     * Every stack in the chosen tier is built, random counts included, before one is picked.
     */
    private ItemStack getRandomReward() {
        int roll = f_19796_.m_188503_(100);

        if (roll < 5) { // 5% Legendary
            ItemStack[] legendary = {
                    new ItemStack(Items.f_42415_),
                    new ItemStack(Items.f_42419_)
            };
            return legendary[f_19796_.m_188503_(legendary.length)];
        } else if (roll < 10) { // 5% Epic
            ItemStack[] epic = {
                    new ItemStack(Items.f_42616_, f_19796_.m_188503_(2) + 1),
                    new ItemStack(Items.f_42436_)
            };
            return epic[f_19796_.m_188503_(epic.length)];
        } else if (roll < 40) { // 30% Rare
            ItemStack[] rare = {
                    new ItemStack(Items.f_42417_, f_19796_.m_188503_(2) + 1),
                    new ItemStack(Items.f_42525_, f_19796_.m_188503_(2) + 1),
                    new ItemStack(VietnamDelightModItems.ASSORTED_MOONCAKE.get()),
                    new ItemStack(VietnamDelightModItems.MUNG_BEAN_MOONCAKE.get())
            };
            return rare[f_19796_.m_188503_(rare.length)];
        } else if (roll < 60) { // 20% Uncommon
            ItemStack[] uncommon = {
                    new ItemStack(Items.f_42416_, f_19796_.m_188503_(2) + 1),
                    new ItemStack(VietnamDelightModItems.LOTUS_SEED_MOONCAKE.get()),
                    new ItemStack(VietnamDelightModItems.TARO_MOONCAKE.get()),
                    new ItemStack(VietnamDelightModItems.SALTED_EGG_MOONCAKE.get())
            };
            return uncommon[f_19796_.m_188503_(uncommon.length)];
        } else { // 40% Common
            ItemStack[] common = {
                    new ItemStack(Items.f_42401_, f_19796_.m_188503_(6) + 3),
                    new ItemStack(VietnamDelightModItems.LOTUS_SEEDS.get(), f_19796_.m_188503_(2) + 1),
                    new ItemStack(VietnamDelightModItems.BANYAN_SAPLING.get()),
                    new ItemStack(VietnamDelightModItems.BANYAN_FLOWER.get(), f_19796_.m_188503_(2) + 1)
            };
            return common[f_19796_.m_188503_(common.length)];
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {

        return NetworkHooks.getEntitySpawningPacket(this);

    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {

        // Every pose gets the same fixed 0.5 by 0.5 box.
        return EntityDimensions.m_20395_(0.5f, 0.5f);

    }

    public static void init() {
    }

    /**
     * Starts from the parent rabbit's attributes and overrides two of them with the values 5 and
     * 3.
     */
    public static AttributeSupplier.Builder m_29717_() {
        AttributeSupplier.Builder builder = Rabbit.m_29717_();
        builder = builder.m_22268_(Attributes.f_22276_, 5);
        builder = builder.m_22268_(Attributes.f_22281_, 3);
        return builder;
    }
}
