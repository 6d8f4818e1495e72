/*
 * Places a bruised green banana block on top of the clicked block when this item is used on it.
 * Server side only, it plays one of two crack sounds. Placement needs the clicked block to pass
 * the solidity check and the space above to be air. A successful placement uses up one item unless
 * the player is in creative mode.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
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

public class GreenBananaBunchItem extends Item {
    public GreenBananaBunchItem() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }

    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        BlockPos pos = context.m_8083_();
        ItemStack stack = context.m_43722_();
        RandomSource random = level.m_213780_();
        // Only the server runs this branch, yet both sides fall through to SUCCESS.
        if (!level.f_46443_) {
            // A random boolean chooses between the two crack sounds, about half each.
            SoundEvent crackSound = random.m_188499_() ? VietnamDelightModSounds.CRACK_1.get() : VietnamDelightModSounds.CRACK_2.get();
            level.m_5594_(null, pos, crackSound, SoundSource.PLAYERS, 1.0F, 1.0F);
            // This is the clicked block itself, which lies below the placement position.
            BlockState stateBelow = level.m_8055_(pos);
            BlockPos posAbove = pos.m_7494_();
            BlockState stateAbove = level.m_8055_(posAbove);
            // The sound has already played, so a failed check still cracks audibly but places
            // nothing and keeps the item.
            if (stateBelow.m_60804_(level, pos) && stateAbove.m_60795_()) {
                level.m_7731_(posAbove, VietnamDelightModBlocks.BRUISED_GREEN_BANANA.get().m_49966_(), 3);
                if (!player.m_7500_()) {
                    stack.m_41774_(1);
                }
            }
        }

        return InteractionResult.SUCCESS;
    }
}
