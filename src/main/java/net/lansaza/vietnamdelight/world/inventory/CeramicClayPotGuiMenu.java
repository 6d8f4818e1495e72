/*
 * Builds the pot's menu over the pot block entity's item handler when the buffer names a pot's
 * position, and over a fresh 7-slot handler otherwise. Slots 0-5 come first, then output slot 6,
 * then the player's inventory. The menu stays valid only while m_38889_ accepts the pot block at
 * access.
 */
package net.lansaza.vietnamdelight.world.inventory;

import net.lansaza.vietnamdelight.block.entity.CeramicClayPotBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

// The pot's ingredient slots 0-5 (3x2) and its output slot 6 (take only), then the player's inventory.
public class CeramicClayPotGuiMenu extends AbstractBlockMenu {
	private final ContainerLevelAccess access;

	// The pot opens this menu with player.openMenu, so the client gets no extra data: its slots are filled by slot sync.
	public CeramicClayPotGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		// With 6 insert slots, shift-clicked player items never reach output slot 6.
		super(VietnamDelightModMenus.CERAMIC_CLAY_POT_GUI.get(), id, 7, 6);
		IItemHandler items = new ItemStackHandler(7);
		ContainerLevelAccess access = ContainerLevelAccess.f_39287_;
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			access = ContainerLevelAccess.m_39289_(inv.f_35978_.m_9236_(), pos);
			// If the position holds no pot, the slots fall back to the fresh handler while access
			// still points at that position.
			if (inv.f_35978_.m_9236_().m_7702_(pos) instanceof CeramicClayPotBlockEntity pot)
				items = pot.getItems();
		}
		this.access = access;
		for (int i = 0; i < 6; i++)
			this.m_38897_(new SlotItemHandler(items, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
		this.m_38897_(new SlotItemHandler(items, 6, 124, 26) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}
		});
		addPlayerInventory(inv);
	}

	@Override
	public boolean m_6875_(Player player) {
		return AbstractContainerMenu.m_38889_(this.access, player, VietnamDelightModBlocks.CERAMIC_CLAY_POT.get());
	}
}
