/*
 * Gives dispensers a custom way to use a bunch of water hyacinth. It either adds a layer to a
 * water hyacinth layer block in front of the dispenser or places a new layer block there;
 * otherwise it falls back to the default dispense behaviour. register() reads the item's
 * RegistryObject, so it must be called after item registration.
 */
package net.lansaza.vietnamdelight.init;

import net.lansaza.vietnamdelight.block.WaterHyacinthLayerBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;

public class WaterHyacinthDispenserBehavior {
	public static void register() {
		DispenseItemBehavior behavior = new DefaultDispenseItemBehavior() {
			@Override
			protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
				Level level = source.m_7727_();
				Direction direction = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
				BlockPos targetPos = source.m_7961_().m_121945_(direction);
				BlockState targetState = level.m_8055_(targetPos);
				// Only a WaterHyacinthLayerBlock whose state passes the LAYERS test is stacked;
				// any other target goes on to the placement check below.
				if (targetState.m_60734_() instanceof WaterHyacinthLayerBlock && targetState.m_61138_(WaterHyacinthLayerBlock.LAYERS)) {
					
					int currentLayers = targetState.m_61143_(WaterHyacinthLayerBlock.LAYERS);
					// Layers cap at 8. For example, 3 layers become 4 and one item is used up, but
					// at 8 this branch is skipped and control falls through to placement, then to
					// super.
					if (currentLayers < 8) {
						level.m_7731_(targetPos, targetState.m_61124_(WaterHyacinthLayerBlock.LAYERS, currentLayers + 1), 3);
						level.m_5594_(null, targetPos, targetState.m_60827_().m_56777_(), SoundSource.BLOCKS, 1.0F, 1.0F);
						stack.m_41774_(1);
						return stack;
					}
				}
				
				// Placement needs the target to pass one of these two tests and the default layer
				// state to pass its check at targetPos.
				if (targetState.m_60795_() || targetState.m_247087_()) {
					BlockState newState = VietnamDelightModBlocks.WATER_HYACINTH_LAYER.get().m_49966_();
					if (newState.m_60710_(level, targetPos)) {
						level.m_7731_(targetPos, newState, 3);
						level.m_5594_(null, targetPos, newState.m_60827_().m_56777_(), SoundSource.BLOCKS, 1.0F, 1.0F);
						stack.m_41774_(1);
						return stack;
					}
				}
				
				// Neither branch applied, so the inherited default behaviour handles the stack.
				return super.m_7498_(source, stack);
			}
		};
		
		DispenserBlock.m_52672_(VietnamDelightModItems.BUNCH_OF_WATER_HYACINTH.get(), behavior);
	}
}
