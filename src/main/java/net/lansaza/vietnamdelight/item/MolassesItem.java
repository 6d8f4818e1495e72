/*
 * Drinking consumes one item and hands back a glass bottle, and crafting leaves a bottle in the
 * grid.
 */
package net.lansaza.vietnamdelight.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

// Drunk from a glass bottle, which is given back (also when used in crafting); the teas and sweet soups are drunk the same way.
public class MolassesItem extends Item {
	/**
	 * Molasses gives 2 nutrition and a 0.2 saturation modifier; subclasses pass their own values.
	 */
	public MolassesItem() {
		this(2, 0.2f);
	}

	/**
	 * Stacks to 16 and can be drunk even when the player is not hungry.
	 */
	protected MolassesItem(int nutrition, float saturation) {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON)
				.m_41489_(new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38765_().m_38767_()));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.DRINK;
	}

	/**
	 * Must return true, or the crafting grid ignores getCraftingRemainingItem and leaves no
	 * bottle.
	 */
	@Override
	public boolean m_41470_() {
		return true;
	}

	@Override
	public ItemStack getCraftingRemainingItem(ItemStack itemstack) {
		return new ItemStack(Items.f_42590_);
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack bottle = new ItemStack(Items.f_42590_);
		// Super applies the food and shrinks the stack by one, except for creative players.
		super.m_5922_(itemstack, world, entity);
		// The last item drunk: the bottle replaces the empty stack in the hand.
		if (itemstack.m_41619_())
			return bottle;
		// If the inventory is full, the bottle is dropped; creative players and non-player
		// entities get no bottle.
		if (entity instanceof Player player && !player.m_150110_().f_35937_ && !player.m_150109_().m_36054_(bottle))
			player.m_36176_(bottle, false);
		return itemstack;
	}
}
