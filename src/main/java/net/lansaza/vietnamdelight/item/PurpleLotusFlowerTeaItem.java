package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.procedures.PurpleLotusFlowerTeaPlayerFinishesUsingItemProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Purple lotus flower tea: drunk like molasses, then runs its procedure on the drinker.
 */
public class PurpleLotusFlowerTeaItem extends MolassesItem {
	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		// There is no side check here, so the procedure runs on both client and server.
		PurpleLotusFlowerTeaPlayerFinishesUsingItemProcedure.execute(entity);
		return retval;
	}
}
