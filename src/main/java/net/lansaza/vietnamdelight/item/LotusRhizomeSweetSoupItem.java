/*
 * A lotus seed sweet soup that also runs its procedure on the drinker once the usual eating and
 * bottle return have happened.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.procedures.LotusRhizomeSweetSoupPlayerFinishesUsingItemProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LotusRhizomeSweetSoupItem extends LotusSeedSweetSoupItem {
	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		// There is no side check here, so the procedure runs on both client and server.
		LotusRhizomeSweetSoupPlayerFinishesUsingItemProcedure.execute(entity);
		return retval;
	}
}
