/*
 * Declares a deferred registry of container menu types in the vietnam_delight namespace, with the
 * two menus it holds.
 */
package net.lansaza.vietnamdelight.init;

import net.lansaza.vietnamdelight.world.inventory.CeramicClayPotGuiMenu;
import net.lansaza.vietnamdelight.world.inventory.FishTrapGuiMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class VietnamDelightModMenus {
	/**
	 * Nothing here is created until REGISTRY is attached to the mod event bus; each menu type is
	 * built lazily from its supplier.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "vietnam_delight");
	/**
	 * IForgeMenuType.create lets the menu constructor receive the extra data buffer sent along
	 * when the menu opens.
	 */
	public static final RegistryObject<MenuType<CeramicClayPotGuiMenu>> CERAMIC_CLAY_POT_GUI = REGISTRY.register("ceramic_clay_pot_gui", () -> IForgeMenuType.create(CeramicClayPotGuiMenu::new));
	public static final RegistryObject<MenuType<FishTrapGuiMenu>> FISH_TRAP_GUI = REGISTRY.register("fish_trap_gui", () -> IForgeMenuType.create(FishTrapGuiMenu::new));
}
