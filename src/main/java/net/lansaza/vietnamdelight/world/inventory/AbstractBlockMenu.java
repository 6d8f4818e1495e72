/*
 * Subclasses add the block's slots first and then call addPlayerInventory, so block slots hold the
 * indices below blockSlots and the 36 player slots follow them. m_7648_ relies on that split to
 * send a stack from one side to the other.
 */
package net.lansaza.vietnamdelight.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

// A block's slots, then the player's inventory; shift-click moves between the two.
public abstract class AbstractBlockMenu extends AbstractContainerMenu {
	private final int blockSlots;
	private final int insertSlots;

	// Shift-click puts player items into the block's first insertSlots slots.
	protected AbstractBlockMenu(MenuType<?> type, int id, int blockSlots, int insertSlots) {
		super(type, id);
		this.blockSlots = blockSlots;
		this.insertSlots = insertSlots;
	}

	// Called once the block's slots are added.
	protected void addPlayerInventory(Inventory inv) {
		// Rows hold inventory indices 9-35; for example row 1, col 2 is index 20, drawn at (44,
		// 102).
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				this.m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; col++)
			this.m_38897_(new Slot(inv, col, 8 + col * 18, 142));
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = this.f_38839_.get(index);
		if (!slot.m_6657_())
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack copy = stack.m_41777_();
		// A stack in a block slot is offered to indices blockSlots to the end, and a player stack
		// only to 0 to insertSlots-1. If none of it moves, an empty stack is returned.
		if (index < blockSlots ? !this.m_38903_(stack, blockSlots, this.f_38839_.size(), true) : !this.m_38903_(stack, 0, insertSlots, false))
			return ItemStack.f_41583_;
		if (stack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		return copy;
	}
}
