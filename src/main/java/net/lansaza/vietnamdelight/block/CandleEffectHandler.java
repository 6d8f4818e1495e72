/*
 * Tracks lit custom candles per dimension in memory and applies their area effects on the server.
 * handleCandleTick runs for one candle block at a time. It adds 10 to that position's saved burn
 * total and burns the candle out once the total reaches its limit. Otherwise it registers the
 * candle in ACTIVE_CANDLES and runs the effect for its type, using per-position state maps. The
 * Forge event handlers query ACTIVE_CANDLES through isNearLitCandle to scale damage, deny mob
 * effects and block phantom spawns. All maps are concurrent and are emptied when the server stops.
 */
package net.lansaza.vietnamdelight.block;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vietnam_delight")
public class CandleEffectHandler {

	/**
	 * Serves as a sphere radius in isNearLitCandle, as the half-width of the box in
	 * handleCandleTick, and as the horizontal radius of the cooker scan.
	 */
	public static final double EFFECT_RADIUS = 8.0;

	/**
	 * Maps each dimension key to a map from candle position to candle type. Entries are added by
	 * registerCandle and dropped by unregisterCandle. Nothing here is saved, so after a restart
	 * this is rebuilt only as candles are ticked again.
	 */
	private static final Map<ResourceKey<Level>, Map<BlockPos, CandleType>> ACTIVE_CANDLES = new ConcurrentHashMap<>();

	/**
	 * Per-candle counters for ARID. charges stays between 0 and 5, chargeAccumulator rises in
	 * steps of 10 up to 300, and burnCooldown falls in steps of 10.
	 */
	public static class AridState {
		public int charges = 0;
		public int chargeAccumulator = 0;
		public int burnCooldown = 0;
	}

	/**
	 * Keyed by position alone, without the dimension.
	 */
	private static final Map<BlockPos, AridState> ARID_STATES = new ConcurrentHashMap<>();

	/**
	 * healTimer rises by 10 per tick call and is reset at 400. hasActiveCooker caches the result
	 * of the last cooker scan between scans.
	 */
	public static class SunburstState {
		public int healTimer = 0;
		public boolean hasActiveCooker = false;
	}

	private static final Map<BlockPos, SunburstState> SUNBURST_STATES = new ConcurrentHashMap<>();

	/**
	 * Game time of each player's last Sunburst heal, keyed by UUID. It is shared by every Sunburst
	 * candle, so overlapping candles still heal a player at most once per 400 ticks.
	 */
	private static final Map<UUID, Long> SUNBURST_LAST_HEAL = new ConcurrentHashMap<>();

	/**
	 * Creates the dimension's map on first use. put overwrites an existing entry, so registering
	 * again on every tick call is harmless.
	 */
	public static void registerCandle(Level level, BlockPos pos, CandleType type) {
		ACTIVE_CANDLES.computeIfAbsent(level.m_46472_(), k -> new ConcurrentHashMap<>()).put(pos.m_7949_(), type);
	}

	/**
	 * Tracking and per-type state are always dropped. The saved burn total is deleted only when
	 * the block at pos is no longer a custom candle or holder, so a candle that is merely unlit
	 * keeps its burn progress.
	 */
	public static void unregisterCandle(Level level, BlockPos pos) {
		Map<BlockPos, CandleType> map = ACTIVE_CANDLES.get(level.m_46472_());
		if (map != null)
			map.remove(pos);
		ARID_STATES.remove(pos);
		SUNBURST_STATES.remove(pos);

		BlockState state = level.m_8055_(pos);
		if (!(state.m_60734_() instanceof BaseCustomCandleBlock)
				&& !(state.m_60734_() instanceof BaseCandleHolderBlock)) {
			if (level instanceof ServerLevel serverLevel) {
				CandleBurnSavedData.get(serverLevel).remove(pos);
			}
		}
	}

	/**
	 * Performs a linear scan that compares squared distances from each candle's block centre, with
	 * the boundary included. Example: a candle at (0,64,0) and the point (8.5,64.5,0.5) give dx =
	 * -8, for a squared distance of 64, which is within radius 8.
	 */
	public static boolean isNearLitCandle(Level level, double x, double y, double z, CandleType type, double radius) {
		Map<BlockPos, CandleType> map = ACTIVE_CANDLES.get(level.m_46472_());
		if (map == null || map.isEmpty())
			return false;

		double r2 = radius * radius;
		for (Map.Entry<BlockPos, CandleType> entry : map.entrySet()) {
			if (entry.getValue() != type)
				continue;

			BlockPos p = entry.getKey();

			double dx = p.m_123341_() + 0.5 - x;
			double dy = p.m_123342_() + 0.5 - y;
			double dz = p.m_123343_() + 0.5 - z;
			if (dx * dx + dy * dy + dz * dz <= r2)
				return true;
		}
		return false;
	}

	/**
	 * Measures from the centre of pos.
	 */
	public static boolean isNearLitCandle(Level level, BlockPos pos, CandleType type, double radius) {
		return isNearLitCandle(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, type,
				radius);
	}

	/**
	 * Time of day from 12500 to 23500 inclusive counts as night. For example, a day time of 36000
	 * reduces to 12000, which counts as day.
	 */
	public static boolean isNight(Level level) {
		long dayTime = level.m_46468_() % 24000L;
		return dayTime >= 12500L && dayTime <= 23500L;
	}

	public static void handleCandleTick(Block block, BlockState state, ServerLevel level, BlockPos pos,
			RandomSource random) {
		// An unlit candle stops being tracked before any burn time is added.
		if (!state.m_61143_(AbstractCandleBlock.f_151895_)) {
			unregisterCandle(level, pos);
			return;
		}

		CandleType type = null;
		boolean inHolder = false;
		if (block instanceof BaseCustomCandleBlock candle) {
			type = candle.getCandleType();
			inHolder = false;
		} else if (block instanceof BaseCandleHolderBlock holder) {
			type = holder.getCandleType();
			inHolder = true;
		}

		// Blocks that are neither custom candles nor holders have no effect.
		if (type == null)
			return;

		// A candle in a holder lasts twice as long as a free candle.
		int maxBurnTicks = inHolder ? 24000 : 12000;

		CandleBurnSavedData burnData = CandleBurnSavedData.get(level);
		// The returned total is compared with the limit. At 10 per call, a free candle burns out
		// on its 1200th call.
		int currentBurn = burnData.add(pos, 10);

		// Saved data and tracking are cleared before the block is changed, so the burnt-out
		// position stops affecting anything.
		if (currentBurn >= maxBurnTicks) {
			burnData.remove(pos);
			unregisterCandle(level, pos);

			level.m_5594_(null, pos, SoundEvents.f_144098_, SoundSource.BLOCKS, 1.0F, 1.0F);
			level.m_8767_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.6,
					pos.m_123343_() + 0.5, 10, 0.1, 0.1, 0.1, 0.05);

			// A holder turns back into an empty candle holder and keeps its waterlogged value. The
			// property is checked first, so a state without it gives false.
			if (inHolder) {
				boolean waterlogged = state.m_61138_(BlockStateProperties.f_61362_)
						&& state.m_61143_(BlockStateProperties.f_61362_);
				level.m_7731_(pos, VietnamDelightModBlocks.CANDLE_HOLDER.get().m_49966_()
						.m_61124_(CandleHolderBlock.WATERLOGGED, waterlogged), 3);
			} else {
				level.m_7471_(pos, false);
			}
			return;
		}

		// Registering on every call restores ACTIVE_CANDLES after it has been emptied on server
		// stop.
		registerCandle(level, pos, type);

		// The box extends 8 blocks from the block on every side.
		AABB aabb = new AABB(pos).m_82400_(EFFECT_RADIUS);

		switch (type) {
			case ARID -> {
				// Charges build up during the day and are spent setting hostile mobs on fire at night
				AridState arid = ARID_STATES.computeIfAbsent(pos.m_7949_(), k -> new AridState());
				// The cooldown falls on every call, by day or night.
				if (arid.burnCooldown > 0)
					arid.burnCooldown -= 10;

				boolean isDay = !isNight(level);

				if (isDay) {
					// Each charge takes 300 / 10 = 30 calls. Daytime progress stops at 5 charges.
					if (arid.charges < 5) {
						arid.chargeAccumulator += 10;
						if (arid.chargeAccumulator >= 300) {
							arid.chargeAccumulator = 0;
							arid.charges++;
							level.m_8767_(ParticleTypes.f_123744_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.65,
									pos.m_123343_() + 0.5, 3, 0.05, 0.05, 0.05, 0.02);
						}
					} else {
						// When charges are full, the accumulator is reset so that progress is not
						// banked.
						arid.chargeAccumulator = 0;
					}
				} else {
					if (arid.charges > 0 && arid.burnCooldown <= 0) {
						// Only the first matching entity in the list is ignited per call.
						List<LivingEntity> enemies = level.m_6443_(LivingEntity.class, aabb,
								e -> e.m_6084_() && (e instanceof Enemy || e instanceof Monster) && !e.m_6060_()
										&& !e.m_5825_());
						if (!enemies.isEmpty()) {
							LivingEntity target = enemies.get(0);
							target.m_20254_(5);
							arid.charges--;
							// A cooldown of 30 lets another target be ignited three calls later.
							arid.burnCooldown = 30;

							level.m_5594_(null, target.m_20183_(), SoundEvents.f_11874_, SoundSource.BLOCKS, 0.8F,
									1.2F);
							level.m_8767_(ParticleTypes.f_175834_, target.m_20185_(), target.m_20186_() + 0.5,
									target.m_20189_(), 8, 0.2, 0.3, 0.2, 0.03);
						}
					}
				}
			}

			case SUNBURST -> {
				// This runs on every call, regardless of the heal timer.
				List<LivingEntity> cleanseEntities = level.m_45976_(LivingEntity.class, aabb);
				for (LivingEntity e : cleanseEntities) {
					if (!e.m_21220_().isEmpty()) {
						e.m_21219_();
					}
				}

				SunburstState sunburst = SUNBURST_STATES.computeIfAbsent(pos.m_7949_(), k -> new SunburstState());
				sunburst.healTimer += 10;

				// The timer values run 10 to 400, so the scan happens at 60, 120, …, 360 and at
				// 400, which is seven scans per cycle.
				if (sunburst.healTimer % 60 == 0 || sunburst.healTimer >= 400) {
					sunburst.hasActiveCooker = hasActiveCookerNearby(level, pos, EFFECT_RADIUS);
				}

				// Every 40th call heals nearby players, but only if the cached cooker result is
				// true.
				if (sunburst.healTimer >= 400) {
					sunburst.healTimer = 0;
					if (sunburst.hasActiveCooker) {
						long currentTick = level.m_46467_();
						List<Player> players = level.m_45976_(Player.class, aabb);
						for (Player p : players) {
							if (p.m_6084_()) {
								// The default of -400 makes a player who has never been healed
								// eligible at any game time of 0 or more.
								long lastHeal = SUNBURST_LAST_HEAL.getOrDefault(p.m_20148_(), -400L);
								if (currentTick - lastHeal >= 400L) {
									SUNBURST_LAST_HEAL.put(p.m_20148_(), currentTick);
									p.m_5634_(2.0F);
									p.m_36324_().m_38707_(2, 0.4F);
									level.m_5594_(null, p.m_20183_(), SoundEvents.f_11912_, SoundSource.PLAYERS,
											0.5F, 1.2F);
								}
							}
						}
					}
				}
			}

			default -> {
			}
		}
	}

	/**
	 * Scans a disc of block columns whose squared offset is within the truncated radius squared
	 * (64 for 8), across five layers from y-2 to y+2. It returns on the first active cooker it
	 * finds.
	 */
	private static boolean hasActiveCookerNearby(ServerLevel level, BlockPos candlePos, double radius) {
		int r = (int) Math.ceil(radius);
		int r2 = (int) (radius * radius);
		for (int x = -r; x <= r; x++) {
			for (int z = -r; z <= r; z++) {
				if (x * x + z * z <= r2) {
					for (int y = -2; y <= 2; y++) {
						BlockPos checkPos = candlePos.m_7918_(x, y, z);
						BlockEntity be = level.m_7702_(checkPos);
						if (be != null && isCookerActive(be)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Furnaces and campfires are checked against their own lit property. Any other block entity
	 * counts when its state has BlockStateProperties.f_61443_ set to true.
	 */
	private static boolean isCookerActive(BlockEntity be) {
		if (be == null)
			return false;
		BlockState state = be.m_58900_();
		if (be instanceof AbstractFurnaceBlockEntity) {
			return state.m_61138_(AbstractFurnaceBlock.f_48684_) && state.m_61143_(AbstractFurnaceBlock.f_48684_);
		}
		if (be instanceof CampfireBlockEntity) {
			return state.m_61138_(CampfireBlock.f_51227_) && state.m_61143_(CampfireBlock.f_51227_);
		}
		if (state.m_61138_(BlockStateProperties.f_61443_)) {
			return state.m_61143_(BlockStateProperties.f_61443_);
		}
		return false;
	}

	/**
	 * The multipliers stack. Example: 4 damage carrying the tag, to a target near both ARID and
	 * RAGE, from an attacker also near RAGE, gives 4 × 2 × 1.25 × 1.1 = 11. The attacker lookup
	 * uses the target's level.
	 */
	@SubscribeEvent
	public static void onLivingHurt(LivingHurtEvent event) {
		LivingEntity target = event.getEntity();
		Level level = target.m_9236_();

		if (event.getSource().m_269533_(DamageTypeTags.f_268745_) && isNearLitCandle(level, target.m_20185_(),
				target.m_20186_(), target.m_20189_(), CandleType.ARID, EFFECT_RADIUS)) {
			event.setAmount(event.getAmount() * 2.0F);
		}

		if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
			if (isNearLitCandle(level, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(),
					CandleType.RAGE, EFFECT_RADIUS)) {
				event.setAmount(event.getAmount() * 1.25F);
			}
		}

		if (isNearLitCandle(level, target.m_20185_(), target.m_20186_(), target.m_20189_(), CandleType.RAGE,
				EFFECT_RADIUS)) {
			event.setAmount(event.getAmount() * 1.1F);
		}
	}

	/**
	 * Positions and per-player times belong to the stopped server and would be stale on the next
	 * one.
	 */
	@SubscribeEvent
	public static void onServerStopped(ServerStoppedEvent event) {
		ACTIVE_CANDLES.clear();
		ARID_STATES.clear();
		SUNBURST_STATES.clear();
		SUNBURST_LAST_HEAL.clear();
	}

	/**
	 * Any effect is denied for an entity within 8 blocks of a lit Sunburst candle.
	 */
	@SubscribeEvent
	public static void onMobEffectApplicable(MobEffectEvent.Applicable event) {
		LivingEntity entity = event.getEntity();
		if (isNearLitCandle(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
				CandleType.SUNBURST, EFFECT_RADIUS)) {
			event.setResult(Event.Result.DENY);
		}
	}

	/**
	 * Phantoms are refused within 16 blocks, twice the normal effect radius.
	 */
	@SubscribeEvent
	public static void onCheckSpawn(MobSpawnEvent.PositionCheck event) {
		if (event.getEntity() instanceof Phantom && event.getLevel() instanceof Level level) {
			if (isNearLitCandle(level, event.getX(), event.getY(), event.getZ(), CandleType.SUNBURST, 16.0)) {
				event.setResult(Event.Result.DENY);
			}
		}
	}

	/**
	 * Denies and cancels the spawn as well, blocking phantoms that reach finalization without a
	 * position check.
	 */
	@SubscribeEvent
	public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
		if (event.getEntity() instanceof Phantom && event.getLevel() instanceof Level level) {
			if (isNearLitCandle(level, event.getX(), event.getY(), event.getZ(), CandleType.SUNBURST, 16.0)) {
				event.setResult(Event.Result.DENY);
				event.setCanceled(true);
			}
		}
	}

}
