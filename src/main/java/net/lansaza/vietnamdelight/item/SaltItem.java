/*
 * Each use plays a throw sound, spawns one SaltEntityEntity on the server along the player's view,
 * counts the use, and consumes one salt unless the player is in creative.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.entity.SaltEntityEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

// Thrown like a snowball; the salt that hits a living entity makes it Salty.
public class SaltItem extends Item {
	public SaltItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		// The random value r lies in [0, 1), so the pitch 0.4 / (r * 0.4 + 0.8) falls between
		// about 0.33 and 0.5.
		world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_,
				SoundSource.NEUTRAL, 0.5F, 0.4F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));
		// The entity is spawned on the server only; the client sees it through normal entity sync.
		if (!world.f_46443_) {
			SaltEntityEntity salt = new SaltEntityEntity(world, player);
			// The thrown entity shows the thrown stack as its item.
			salt.m_37446_(itemstack);
			// Aimed by pitch and yaw with no extra roll, at speed 1.5 and spread 1.0.
			salt.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
			world.m_7967_(salt);
		}
		player.m_36246_(Stats.f_12982_.m_12902_(this));
		if (!player.m_150110_().f_35937_)
			itemstack.m_41774_(1);
		// Success on the client makes the hand swing; the server gets a consume result.
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
