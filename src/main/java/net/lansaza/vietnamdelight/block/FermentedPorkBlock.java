/*
 * Fermented pork is a block whose STAGE property moves through RAW, WRAPPED, WRAPPED_FERMENTED and
 * FERMENTED, paired with a FermentedPorkBlockEntity that holds a tick timer. Right-clicking with
 * Items.f_42524_ reads out the time left, a banana leaf wraps RAW meat, and WRAPPED_FERMENTED meat
 * is unwrapped. Wrapping and unwrapping both reset the timer. The entity is ticked through
 * FermentedPorkBlockEntity.serverTick, fly particles show once the timer reaches 6000, and the
 * drops depend on the stage.
 */
package net.lansaza.vietnamdelight.block;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.block.entity.FermentedPorkBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.init.VietnamDelightModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class FermentedPorkBlock extends Block implements EntityBlock {
    /**
     * Serialized under "stage" using the enum's lowercase names; the constructor makes RAW the
     * default.
     */
    public static final EnumProperty<FermentedPorkStage> STAGE = EnumProperty.m_61587_("stage", FermentedPorkStage.class);

    public FermentedPorkBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56750_).m_60978_(0.8F));
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(STAGE, FermentedPorkStage.RAW));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // STAGE is the only property declared, so each state is exactly one of the four stages.
        builder.m_61104_(STAGE);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        FermentedPorkStage stage = state.m_61143_(STAGE);
        // WRAPPED meat never shows flies, whatever its timer reads.
        if (stage == FermentedPorkStage.WRAPPED) return;

        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof FermentedPorkBlockEntity porkEntity) {
            // Flies need a timer of at least 6000 ticks and a state at pos.m_7494_() that fails
            // m_60804_. If the entity is missing or of another class, nothing happens.
            if (porkEntity.getTimer() >= 6000 && !level.m_8055_(pos.m_7494_()).m_60804_(level, pos.m_7494_())) {
                if (random.m_188501_() < 0.025F) {
                    // Passes only when m_188501_ returns under 0.025F. For a draw r, x = pos.x +
                    // 0.5 + (r - 0.5) * 0.4, so r = 0.9 gives pos.x + 0.66, and y sits 1.05 plus
                    // up to 0.15 times a draw above the base.
                    double px = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.4;
                    double py = pos.m_123342_() + 1.05 + random.m_188500_() * 0.15;
                    double pz = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.4;

                    level.m_7106_(VietnamDelightModParticleTypes.FLIES.get(), px, py, pz, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        FermentedPorkStage stage = state.m_61143_(STAGE);
        ItemStack held = player.m_21120_(hand);

        // This check comes before any stage test, so the item works in every stage and is never
        // consumed.
        if (held.m_150930_(Items.f_42524_)) {
            // The message is sent only when level.f_46443_ is false, but both sides return the
            // same m_19078_ result.
            if (!level.f_46443_) {
                BlockEntity blockEntity = level.m_7702_(pos);
                if (blockEntity instanceof FermentedPorkBlockEntity porkEntity) {
                    // Remaining time is 12000 minus the timer, clamped at 0, at 20 ticks per
                    // second. A timer of 3000 leaves 9000 ticks, which is 450 s and shows as "7p
                    // 30s"; a timer past 12000 shows "0p 00s".
                    int totalTicks = 12000;
                    int remainingTicks = totalTicks - porkEntity.getTimer();
                    remainingTicks = Math.max(0, remainingTicks);
                    int seconds = remainingTicks / 20;
                    int mins = seconds / 60;
                    int secs = seconds % 60;

                    // Seconds below 10 get a leading zero, so 5 seconds becomes "05s".
                    String timeStr = mins + "p " + (secs < 10 ? "0" : "") + secs + "s";

                    player.m_5661_(Component.m_237113_(timeStr), true);
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        if (stage == FermentedPorkStage.RAW) {
            // Only a banana leaf acts on RAW meat; with any other item the call falls through to
            // super.
            if (held.m_150930_(VietnamDelightModItems.BANANA_LEAF.get())) {
                if (!level.f_46443_) {
                    // One leaf is used up unless the player's m_150110_().f_35937_ flag is set.
                    if (!player.m_150110_().f_35937_) {
                        held.m_41774_(1);
                    }
                    // The stage is changed before the entity is looked up, and the timer is reset
                    // so the wrapped stage counts from zero.
                    level.m_7731_(pos, state.m_61124_(STAGE, FermentedPorkStage.WRAPPED), 3);
                    BlockEntity blockEntity = level.m_7702_(pos);
                    if (blockEntity instanceof FermentedPorkBlockEntity porkEntity) {
                        porkEntity.resetTimer();
                    }
                    level.m_5594_(null, pos, SoundEvents.f_11991_, SoundSource.BLOCKS, 1.0F, 1.0F);
                }
                return InteractionResult.m_19078_(level.f_46443_);
            }
        } else if (stage == FermentedPorkStage.WRAPPED_FERMENTED) {
            if (!level.f_46443_) {
                level.m_7731_(pos, state.m_61124_(STAGE, FermentedPorkStage.FERMENTED), 3);
                BlockEntity blockEntity = level.m_7702_(pos);
                if (blockEntity instanceof FermentedPorkBlockEntity porkEntity) {
                    porkEntity.resetTimer();
                }
                level.m_5594_(null, pos, SoundEvents.f_11675_, SoundSource.BLOCKS, 1.0F, 1.2F);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The drop list is built from the stage. Each of the four stages adds at least one stack,
        // so the list is never empty.
        List<ItemStack> drops = new ArrayList<>();
        FermentedPorkStage stage = state.m_61143_(STAGE);
        RandomSource random = builder.m_287258_().m_213780_();

        if (stage == FermentedPorkStage.RAW) {
            // A RAW block drops itself as a single item.
            drops.add(new ItemStack(this));
        } else if (stage == FermentedPorkStage.WRAPPED) {
            drops.add(new ItemStack(VietnamDelightModItems.BANANA_LEAF.get()));
            // A WRAPPED block returns the banana leaf plus 2 + m_188503_(2) of Items.f_42485_.
            // Five separate m_188499_ rolls below each may add one seasoning, so the drop holds
            // two to seven stacks.
            drops.add(new ItemStack(Items.f_42485_, 2 + random.m_188503_(2)));

            if (random.m_188499_()) drops.add(new ItemStack(VietnamDelightModItems.GARLIC.get()));
            if (random.m_188499_()) drops.add(new ItemStack(VietnamDelightModItems.BIRD_EYE_CHILIS.get()));
            if (random.m_188499_()) drops.add(new ItemStack(VietnamDelightModItems.BLACK_PEPPERCORN.get()));
            if (random.m_188499_()) drops.add(new ItemStack(VietnamDelightModItems.SALT.get()));
            if (random.m_188499_()) drops.add(new ItemStack(VietnamDelightModItems.FISH_SAUCE.get()));
        } else if (stage == FermentedPorkStage.WRAPPED_FERMENTED || stage == FermentedPorkStage.FERMENTED) {
            // Both fermented stages yield 3 + m_188503_(7) pork rolls, so a draw of 4 gives 7.
            int amount = 3 + random.m_188503_(7);
            drops.add(new ItemStack(VietnamDelightModItems.FERMENTED_PORK_ROLL.get(), amount));
        }

        return drops;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed block gets its own FermentedPorkBlockEntity, which holds the timer the other
        // methods read and reset.
        return new FermentedPorkBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned when level.f_46443_ is true. Otherwise there is a ticker only for
        // the FERMENTED_PORK entity type, and it forwards to FermentedPorkBlockEntity.serverTick
        // with the entity cast to that class.
        return level.f_46443_ ? null : createTickerHelper(type, VietnamDelightModBlockEntities.FERMENTED_PORK.get(),
                (lvl, pos, st, be) -> FermentedPorkBlockEntity.serverTick(lvl, pos, st, (FermentedPorkBlockEntity) be));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    protected static <T extends BlockEntity> BlockEntityTicker<T> createTickerHelper(
            BlockEntityType<T> expected, BlockEntityType<?> actual, BlockEntityTicker<? super FermentedPorkBlockEntity> ticker) {
        // The unchecked cast holds because the ticker is returned only when the requested type is
        // the very same object as the expected one. Any other type gets null.
        return actual == expected ? (BlockEntityTicker<T>) ticker : null;
    }
}
