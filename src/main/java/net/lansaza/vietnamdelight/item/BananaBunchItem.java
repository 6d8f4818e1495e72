/*
 * Breaks a banana bunch into loose bananas when it is used on a block. When level.f_46443_ is
 * false, it plays one of two crack sounds picked by a random boolean and gives the player a random
 * count of BANANA. It then shrinks the held stack unless player.m_7500_() is true. Finally it may
 * set a BRUISED_BANANA block on the position above. SUCCESS is returned either way.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.init.VietnamDelightModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BananaBunchItem extends Item {
    public BananaBunchItem() {
        super(new Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The player from the context is used below without a null check, so this path requires a
        // player in the context.
        Player player = context.m_43723_();
        BlockPos clickedPos = context.m_8083_();
        ItemStack stack = context.m_43722_();
        RandomSource random = level.m_213780_();

        if (!level.f_46443_) {
            // Play random crack sound
            SoundEvent sound = random.m_188499_() ? VietnamDelightModSounds.CRACK_1.get() : VietnamDelightModSounds.CRACK_2.get();
            level.m_5594_(null, clickedPos,sound, SoundSource.PLAYERS, 1.0f, 1.0f);

            // Give 1-3 bananas
            int count = 1 + random.m_188503_(3); // 1 to 3 bananas
            // Example: if m_188503_(3) yields 2, count is 3 and one stack of three bananas is
            // built and handed over in a single m_36176_ call.
            ItemStack drop = new ItemStack(VietnamDelightModItems.BANANA.get(), count);
            player.m_36176_(drop, false);

            if (!player.m_7500_()) {
                stack.m_41774_(1);
            }

            // Place a bruised banana above the clicked block if it's solid and the space above is empty
            BlockState clickedState = level.m_8055_(clickedPos);
            BlockPos abovePos = clickedPos.m_7494_();
            BlockState aboveState = level.m_8055_(abovePos);

            // Both states were read before any change. The block is set only when the clicked
            // state passes m_60804_ and the state above passes m_60795_; otherwise the bananas are
            // still given and the stack still shrinks.
            if (clickedState.m_60804_(level, clickedPos) && aboveState.m_60795_()) {
                level.m_7731_(abovePos, VietnamDelightModBlocks.BRUISED_BANANA.get().m_49966_(), 3);
            }
        }

        // SUCCESS is returned even where f_46443_ skipped all of the work above and even when no
        // block was placed.
        return InteractionResult.SUCCESS;
    }
}
