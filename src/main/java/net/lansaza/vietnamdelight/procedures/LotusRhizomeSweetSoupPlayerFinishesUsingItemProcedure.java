/*
 * Calls m_20095_ on the entity only when m_6060_ returns true; a null entity is ignored.
 */
package net.lansaza.vietnamdelight.procedures;

import net.minecraft.world.entity.Entity;

public class LotusRhizomeSweetSoupPlayerFinishesUsingItemProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6060_()) {
			entity.m_20095_();
		}
	}
}
