/*
 * Registers four sound events in the vietnam_delight namespace through a deferred registry: two
 * named for picking fruit and two for cracking.
 */
package net.lansaza.vietnamdelight.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class VietnamDelightModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "vietnam_delight");
	/**
	 * The registry name and the ResourceLocation given to m_262824_ use the same path, so the
	 * event's location matches its registry id. Keep the two in step when renaming, or the event
	 * will point at a different sound name than it is registered under.
	 */
	public static final RegistryObject<SoundEvent> PICK_FRUIT_1 = REGISTRY.register("pick_fruit_1",
			() -> SoundEvent.m_262824_(new ResourceLocation("vietnam_delight", "pick_fruit_1")));
	public static final RegistryObject<SoundEvent> PICK_FRUIT_2 = REGISTRY.register("pick_fruit_2",
			() -> SoundEvent.m_262824_(new ResourceLocation("vietnam_delight", "pick_fruit_2")));
	public static final RegistryObject<SoundEvent> CRACK_1 = REGISTRY.register("crack_1",
			() -> SoundEvent.m_262824_(new ResourceLocation("vietnam_delight", "crack_1")));
	public static final RegistryObject<SoundEvent> CRACK_2 = REGISTRY.register("crack_2",
			() -> SoundEvent.m_262824_(new ResourceLocation("vietnam_delight", "crack_2")));
}
