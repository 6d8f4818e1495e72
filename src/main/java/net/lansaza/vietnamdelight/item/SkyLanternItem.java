/*
 * Item that releases sky lantern entities through m_7203_. Sneaking on the server makes one spawn
 * attempt per item in the stack, each at a random surface column around the player, and spends the
 * whole stack. Otherwise a block hit within 5.0 spawns one lantern above it, facing the player's
 * yaw, and spends one item. Spawning happens only on the server, while both sides return a holder
 * built from level.m_5776_().
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.entity.SkyLanternsEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class SkyLanternItem extends Item {
    public SkyLanternItem() {
        super(new Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (player.m_6144_()) {
            // Sneaking releases the whole stack at random surface spots around the player
            if (!level.f_46443_) {
                // count is read before any shrink, so the loop makes one attempt per held item.
                int count = stack.m_41613_();
                int radius = 64;
                for (int i = 0; i < count; i++) {
                    // Each offset is a draw bounded by radius * 2, shifted down by radius; a draw
                    // of 100 gives player x + 36, and a draw of 10 gives player x - 54.
                    int dx = player.m_146903_() + level.f_46441_.m_188503_(radius * 2) - radius;
                    int dz = player.m_146907_() + level.f_46441_.m_188503_(radius * 2) - radius;
                    // The player's own height is replaced by the top of the
                    // MOTION_BLOCKING_NO_LEAVES heightmap, and the lantern starts one block above
                    // it.
                    BlockPos basePos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(dx, player.m_146904_(), dz));
                    BlockPos spawnPos = basePos.m_7494_();

                    // Two free blocks are required; failed columns are skipped but still count
                    // toward the stack spent below.
                    if (level.m_46859_(spawnPos) && level.m_46859_(spawnPos.m_7494_())) {
                        SkyLanternsEntity lantern = VietnamDelightModEntities.SKY_LANTERNS.get().m_20615_(level);
                        if (lantern != null) {
                            // Yaw is m_188501_ times 360.0F, so each lantern faces its own random
                            // direction.
                            lantern.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
                            level.m_7967_(lantern);
                        }
                    }
                }

                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(count);
                }
            }
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        } else {
            HitResult hit = player.m_19907_(5.0, 0.0F, false);
            if (hit.m_6662_() == HitResult.Type.BLOCK) {
                BlockHitResult bhr = (BlockHitResult) hit;
                // The lantern goes one block above the hit block, whichever face was clicked.
                BlockPos pos = bhr.m_82425_().m_7494_();
                if (!level.f_46443_) {
                    SkyLanternsEntity lantern = VietnamDelightModEntities.SKY_LANTERNS.get().m_20615_(level);
                    if (lantern != null) {
                        lantern.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, player.m_146908_(), 0.0F);
                        level.m_7967_(lantern);
                    }
                    // One item is spent per placed lantern unless the player's f_35937_ flag is
                    // set.
                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }
                }
                return InteractionResultHolder.m_19092_(stack, level.m_5776_());
            }
            // Any non-block hit leaves the stack untouched and returns it through m_19098_.
            return InteractionResultHolder.m_19098_(stack);
        }
    }
}
