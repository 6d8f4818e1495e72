/*
 * Declares the mod's entity types in a DeferredRegister under "vietnam_delight" and listens to two
 * mod-bus events for them. Each builder is configured when the class loads, but m_20712_ is only
 * called inside the registry supplier, with the registry name as its argument. Common setup queues
 * the init() methods of three entities. Attribute creation supplies attribute sets for those same
 * three types.
 */
package net.lansaza.vietnamdelight.init;

import net.lansaza.vietnamdelight.entity.BananaBoateEntity;
import net.lansaza.vietnamdelight.entity.DurianShellProjectileEntity;
import net.lansaza.vietnamdelight.entity.ExplosiveDurianShellProjectileEntity;
import net.lansaza.vietnamdelight.entity.JadeRabbitEntity;
import net.lansaza.vietnamdelight.entity.SaltEntityEntity;
import net.lansaza.vietnamdelight.entity.SkyLanternsEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class VietnamDelightModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"vietnam_delight");

	/**
	 * The three MONSTER-category types share a tracking range of 64 and an update interval of 3.
	 * The salt entity and both projectiles use MISC with an interval of 1, so their position is
	 * synced more often. Every type also passes its own constructor as the client factory.
	 */
	public static final RegistryObject<EntityType<BananaBoateEntity>> BANANA_BOATE = register("banana_boate",
			EntityType.Builder.<BananaBoateEntity>m_20704_(BananaBoateEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(BananaBoateEntity::new).m_20699_(0.6f, 0.3f));
	public static final RegistryObject<EntityType<SaltEntityEntity>> SALT_ENTITY = register("salt_entity",
			EntityType.Builder.<SaltEntityEntity>m_20704_(SaltEntityEntity::new, MobCategory.MISC)
					.setCustomClientFactory(SaltEntityEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<SkyLanternsEntity>> SKY_LANTERNS = register("sky_lanterns",
			EntityType.Builder.<SkyLanternsEntity>m_20704_(SkyLanternsEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(SkyLanternsEntity::new).m_20699_(0.25f, 0.25f));
	public static final RegistryObject<EntityType<JadeRabbitEntity>> JADE_RABBIT = register("jade_rabbit",
			EntityType.Builder.<JadeRabbitEntity>m_20704_(JadeRabbitEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(JadeRabbitEntity::new).m_20699_(0.6f, 0.6f));

	/**
	 * The two durian shell types differ only in entity class and id. The dispenser behaviour
	 * builds its projectiles from these two types.
	 */
	public static final RegistryObject<EntityType<DurianShellProjectileEntity>> DURIAN_SHELL_PROJECTILE = register("durian_shell_projectile",
	EntityType.Builder.<DurianShellProjectileEntity>m_20704_(DurianShellProjectileEntity::new, MobCategory.MISC)
			.setCustomClientFactory(DurianShellProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.35f, 0.35f));

	public static final RegistryObject<EntityType<ExplosiveDurianShellProjectileEntity>> EXPLOSIVE_DURIAN_SHELL_PROJECTILE = register("explosive_durian_shell_projectile",
	EntityType.Builder.<ExplosiveDurianShellProjectileEntity>m_20704_(ExplosiveDurianShellProjectileEntity::new, MobCategory.MISC)
			.setCustomClientFactory(ExplosiveDurianShellProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.35f, 0.35f));

	/**
	 * Takes an already configured builder and defers only the final m_20712_ call to registration
	 * time, so the argument it receives always equals the registry name.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers these three init() calls to the main thread instead of running them
		// on the setup event's own thread.
		event.enqueueWork(() -> {
			BananaBoateEntity.init();
			SkyLanternsEntity.init();
			JadeRabbitEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(BANANA_BOATE.get(), BananaBoateEntity.createAttributes().m_22265_());
		event.put(SKY_LANTERNS.get(), SkyLanternsEntity.createAttributes().m_22265_());
		event.put(JADE_RABBIT.get(), JadeRabbitEntity.m_29717_().m_22265_());
	}

}
