/*
 * Right-clicking throws an explosive durian shell, following the same flow as the plain shell but
 * spawning a different projectile type. The sound plays on both sides, while the entity is spawned
 * only on the server. Afterwards the use stat is awarded and one item is consumed, except for
 * instant-build players.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.entity.ExplosiveDurianShellProjectileEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExplosiveDurianShellItem extends Item {
	public ExplosiveDurianShellItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);

		// The pitch is 0.4 divided by a random value in [0.8, 1.2); a random float of 0 gives 0.4
		// / 0.8 = 0.5.
		world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_,
				SoundSource.NEUTRAL, 0.5F, 0.4F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));
		if (!world.f_46443_) {
			ExplosiveDurianShellProjectileEntity projectileThrown = new ExplosiveDurianShellProjectileEntity(world, player);
			// The held stack is passed to the projectile before the count is reduced.
			projectileThrown.m_37446_(itemstack);
			Vec3 look = player.m_20154_();
			// The projectile starts half a block out along the horizontal look vector and just
			// under eye height, moved by 0.2 of the vertical look component.
			projectileThrown.m_6034_(player.m_20185_() + look.f_82479_ * 0.5d, player.m_20188_() - 0.1d + look.f_82480_ * 0.2d, player.m_20189_() + look.f_82481_ * 0.5d);
			// The launch speed is 1.5 with inaccuracy 1.0, following the player's current
			// rotation.
			projectileThrown.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
			world.m_7967_(projectileThrown);
		}

		player.m_36246_(Stats.f_12982_.m_12902_(this));
		if (!player.m_150110_().f_35937_) {
			itemstack.m_41774_(1);
		}
		// The success result depends on the side: client and server report different success
		// types.
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
