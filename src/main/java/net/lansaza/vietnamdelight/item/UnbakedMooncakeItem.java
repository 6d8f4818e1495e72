package net.lansaza.vietnamdelight.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

// Raw mooncake dough; its filling type (set by the typed crafting recipe) decides what the typed smelting recipe bakes it into.
public class UnbakedMooncakeItem extends Item {
	private static final String TYPE_TAG = "MooncakeType";

	public UnbakedMooncakeItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	public static ItemStack setMooncakeType(ItemStack stack, String type) {
		stack.m_41784_().m_128359_(TYPE_TAG, type);
		return stack;
	}

	// Dough without a type tag is plain.
	public static String getMooncakeType(ItemStack stack) {
		return stack.m_41782_() && stack.m_41783_().m_128441_(TYPE_TAG) ? stack.m_41783_().m_128461_(TYPE_TAG) : "plain";
	}
}
