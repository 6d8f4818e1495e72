/*
 * Declares a food item that adds an extra effect for players after the inherited finishing-use
 * logic. When level.f_46443_ is false, it calls player.m_20301_ with player.m_6062_(), emits ten
 * particle calls half a block above the player's position and plays one sound at the player's
 * block. The tooltip always adds one blue line with the fixed text Oxygen supply.
 */
package net.lansaza.vietnamdelight.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BananaRhizomeItem extends Item {
	public BananaRhizomeItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.2f).m_38765_().m_38767_()));
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		ItemStack result = super.m_5922_(stack, level, entity);

		// The pattern-matching instanceof limits the effect to Player entities; any other living
		// entity gets only the superclass result.
		if (!level.f_46443_ && entity instanceof Player player) {
			player.m_20301_(player.m_6062_());

			// Each of the ten iterations sends a count of 1 with freshly drawn offsets, so every
			// burst spreads differently instead of one call sharing a single offset set.
			for (int i = 0; i < 10; i++) {
				// Worked numbers: a draw of 1.0 from m_188583_ gives dx = 0.02, and a draw of 0.5
				// from m_188500_ gives dy = 0.05.
				double dx = level.f_46441_.m_188583_() * 0.02;
				double dy = level.f_46441_.m_188500_() * 0.1;
				double dz = level.f_46441_.m_188583_() * 0.02;

				((ServerLevel) level).m_8767_(
						ParticleTypes.f_123795_,
						player.m_20185_(),
						player.m_20186_() + 0.5,
						player.m_20189_(),
						1,  // count
						dx, dy, dz, // offsets
						0.1 // speed
				);
			}
			level.m_5594_(
					null,
					player.m_20183_(),
					SoundEvents.f_11774_,
					SoundSource.PLAYERS,
					1.0f,
					1.0f
			);
		}

		// Returns the stack produced by the superclass call, not a new one.
		return result;
	}
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
		// The line is added whatever the stack, world or flag, and the world argument may be null
		// here.
		list.add(Component.m_237113_("Oxygen supply").m_130940_(ChatFormatting.BLUE));
	}

}
