/*
 * Spawns a BananaBoateEntity when the item is used while aimed at a block. The ray test uses
 * ClipContext.Fluid.ANY, so it can stop on fluid, and the fluid state at the hit position must
 * pass m_76170_ before anything else happens. Creating, positioning and pushing the entity and
 * reducing the stack happen only when level.f_46443_ is false. The result holder returned after
 * the fluid test is built the same way whatever that flag is.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.entity.BananaBoateEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BananaBoatItem extends Item {
    public BananaBoatItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        HitResult hit = m_41435_(level, player, ClipContext.Fluid.ANY);

        if (hit.m_6662_() == HitResult.Type.BLOCK) {

            BlockHitResult bhr = (BlockHitResult) hit;
            BlockPos pos = bhr.m_82425_();

            if (level.m_6425_(pos).m_76170_()) {

                if (!level.f_46443_) {

                    BananaBoateEntity boat =
                            new BananaBoateEntity(
                                    VietnamDelightModEntities.BANANA_BOATE.get(), level);

                    // The spawn point comes from the position above the hit block, so the boat
                    // appears one block higher than the fluid that was hit.
                    Vec3 spawn = Vec3.m_82539_(pos.m_7494_());
                    boat.m_7678_(
                            spawn.f_82479_,
                            spawn.f_82480_,
                            spawn.f_82481_,
                            player.m_146908_(),
                            0
                    );

                    boat.m_146922_(player.m_146908_());
                    boat.m_146926_(0);

                    // give boat forward velocity
                    float yawRad = (float) Math.toRadians(player.m_146908_());
                    double speed = 0.1;
                    // Worked example: yaw 0 gives yawRad 0, so vx = -sin(0) × 0.1 = 0 and vz =
                    // cos(0) × 0.1 = 0.1. Yaw 90 gives vx = -0.1 and vz ≈ 0. The push always
                    // follows the player's yaw with a horizontal magnitude of 0.1.
                    double vx = -Math.sin(yawRad) * speed;
                    double vz = Math.cos(yawRad) * speed;

                    // The vertical component is 0, so only horizontal motion is set at spawn.
                    boat.m_20334_(vx, 0, vz);

                    level.m_7967_(boat);

                    // The stack shrinks only on the branch that actually added the entity, and
                    // only when f_35937_ on player.m_150110_() is false.
                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }
                }

                // This return is reached whenever the fluid test passed, even where f_46443_
                // skipped the spawn. The flag comes from level.m_5776_().
                return InteractionResultHolder.m_19092_(stack, level.m_5776_());
            }
        }

        // Reached when the ray hit no block or the fluid test failed; nothing is spawned and the
        // stack is returned untouched.
        return InteractionResultHolder.m_19098_(stack);
    }
}
