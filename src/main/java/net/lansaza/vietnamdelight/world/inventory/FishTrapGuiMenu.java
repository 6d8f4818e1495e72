package net.lansaza.vietnamdelight.world.inventory;

import net.lansaza.vietnamdelight.block.entity.FishTrapBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

// The trap's bait slot 0 and its 3x3 catch (slots 1-9, take only), then the player's inventory.
public class FishTrapGuiMenu extends AbstractBlockMenu {
	private final Container trap;

	// Without extra data (a client opened by player.openMenu) the slots are filled by slot sync.
	public FishTrapGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(VietnamDelightModMenus.FISH_TRAP_GUI.get(), id, 10, 1);
		Container trap = new SimpleContainer(10);
		if (extraData != null && inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()) instanceof FishTrapBlockEntity be)
			trap = be;
		this.trap = trap;
		this.m_38897_(new Slot(trap, 0, 26, 35) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return FishTrapGuiMenu.this.trap.m_7013_(0, stack);
			}
		});
		for (int i = 1; i < 10; i++)
			this.m_38897_(new Slot(trap, i, 62 + (i - 1) % 3 * 18, 17 + (i - 1) / 3 * 18) {
				@Override
				public boolean m_5857_(ItemStack stack) {
					return false;
				}
			});
		addPlayerInventory(inv);
	}

	@Override
	public boolean m_6875_(Player player) {
		return this.trap.m_6542_(player);
	}
}
