/*
 * Runs a world animation when this block gets a neighbour update on the server side. A per-level
 * set records which positions have already fired. The first time a position passes the m_276867_
 * check, a background thread draws a particle heart 25 blocks up via m_6630_(25), then a row of
 * glyphs, then holds the picture and ends with a scattering burst. When the check fails, the
 * position is removed from the set so it can fire again.
 */
package net.lansaza.vietnamdelight.block;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.lansaza.vietnamdelight.init.VietnamDelightModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class ChucmungBlock extends Block {
	/**
	 * For each level, the positions whose check last passed. Because the map is a WeakHashMap, a
	 * level's entry can be dropped once nothing else holds that level.
	 */
	private static final Map<Level, Set<BlockPos>> POWERED_POSITIONS = new WeakHashMap<>();

	public ChucmungBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_280658_(NoteBlockInstrument.BASEDRUM)
				.m_60918_(SoundType.f_56739_)
				.m_60913_(1f, 10f));
	}

	/**
	 * Returns 15 for every state, world and position.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}

	@Override
	public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean dropContentsWhenDestroyed) {
		super.m_6861_(state, world, pos, neighborBlock, fromPos, dropContentsWhenDestroyed);
		// When m_5776_ is true the method stops here, so the set and the animation are only
		// touched past this point.
		if (world.m_5776_())
			return;
		Set<BlockPos> poweredPositions = POWERED_POSITIONS.computeIfAbsent(world, k -> new HashSet<>());
		if (!world.m_276867_(pos)) {
			poweredPositions.remove(pos);
			return;
		}
		// Set.add returns false for a position already present, so repeated updates while the
		// check keeps passing do not start more animations.
		if (world instanceof ServerLevel serverLevel && poweredPositions.add(pos)) {
			System.out.println("ChucmungBlock activated at: " + pos);
			BlockPos effectPos = pos.m_6630_(25);
			ParticleOptions particle = VietnamDelightModParticleTypes.CHUCMUNGPARTICLE.get();
			createHeartAndTextAnimation(serverLevel, effectPos, particle);
		}
	}

	private static void createHeartAndTextAnimation(final ServerLevel level, final BlockPos center, ParticleOptions particle) {
		// The thread only computes points and sleeps to set the pace. Every particle send and
		// every change to drawnPoints happens inside tasks handed to m_7654_().execute, so
		// drawnPoints is only read and written within those tasks.
		new Thread(() -> {
			try {
				List<Position> heartPoints = getHeartShape(center, 10.0);
				List<Position> textPoints = getTextPoints(center, 3.5);
				System.out.println("Creating heart with " + heartPoints.size() + " points");
				System.out.println("Creating text with " + textPoints.size() + " points");
				List<Position> drawnPoints = new ArrayList<>();
				// Spreads the heart over about 80 batches sent 40 ms apart. For example, 1200
				// points gives 15 per batch, so 80 batches take about 3.2 s. Math.max keeps the
				// step at least 1 when there are fewer than 80 points.
				int heartPointsPerTick = Math.max(1, heartPoints.size() / 80);
				for (int i = 0; i < heartPoints.size(); i += heartPointsPerTick) {
					final int startIndex = i;
					final int batchSize = heartPointsPerTick;
					level.m_7654_().execute(() -> {
						for (int j = startIndex; j < Math.min(startIndex + batchSize, heartPoints.size()); j++) {
							Position p = heartPoints.get(j);
							drawnPoints.add(p);
							sendParticleToAllNearby(level, particle, p.x, p.y, p.z, 512.0, 3, 0.01, 0.01, 0.01, 0.0);
						}
					});
					Thread.sleep(40);
				}

				// Waits half a second between the heart and the glyphs.
				Thread.sleep(500);
				// The glyphs use about 50 batches in the same way. The min bound in the inner loop
				// clips the last, shorter batch.
				int textPointsPerTick = Math.max(1, textPoints.size() / 50);
				for (int i = 0; i < textPoints.size(); i += textPointsPerTick) {
					final int startIndex = i;
					final int batchSize = textPointsPerTick;
					level.m_7654_().execute(() -> {
						for (int j = startIndex; j < Math.min(startIndex + batchSize, textPoints.size()); j++) {
							Position p = textPoints.get(j);
							drawnPoints.add(p);
							sendParticleToAllNearby(level, particle, p.x, p.y, p.z, 512.0, 3, 0.01, 0.01, 0.01, 0.0);
						}
					});
					Thread.sleep(40);
				}
				System.out.println("Maintaining particles display for 10 seconds...");
				// 200 passes, 50 ms apart, hold the picture for about 10 s.
				for (int tick = 0; tick < 200; tick++) {
					final int currentTick = tick;
					level.m_7654_().execute(() -> {
						for (int i = 0; i < drawnPoints.size(); i++) {
							// Each pass resends only one third of the points, and the chosen third
							// shifts with the tick, so every point is refreshed once every three
							// passes.
							if ((i + currentTick) % 3 == 0) {
								Position p = drawnPoints.get(i);
								sendParticleToAllNearby(level, particle, p.x, p.y, p.z, 512.0, 1, 0.0, 0.0, 0.0, 0.0);
							}
						}
					});
					Thread.sleep(50);
				}
				System.out.println("Starting finale effect...");
				// 40 bursts, 80 ms apart, each send 15 particles from random drawn points. The y
				// offset always lies between 0.15 and 0.55, and x and z lie within ±0.15.
				for (int i = 0; i < 40; i++) {
					level.m_7654_().execute(() -> {
						for (int k = 0; k < 15; k++) {
							Position p = drawnPoints.get((int) (Math.random() * drawnPoints.size()));
							sendParticleToAllNearby(level, particle, p.x, p.y, p.z, 512.0, 1,
									(Math.random() - 0.5) * 0.3,
									Math.random() * 0.4 + 0.15,
									(Math.random() - 0.5) * 0.3,
									0.12);
						}
					});
					Thread.sleep(80);
				}
				System.out.println("Animation completed!");
			} catch (Exception e) {
				System.out.println("Error in animation: " + e.getMessage());
				e.printStackTrace();
			}
		}).start();
	}

	private static void sendParticleToAllNearby(ServerLevel level, ParticleOptions particle,
												double x, double y, double z, double range, int count,
												double xOffset, double yOffset, double zOffset, double speed) {
		// Each player from m_6907_ gets the particle only if the m_20275_ value for the point is
		// below range squared. With 512 that is 262144.
		level.m_6907_().forEach((player) -> {
			double distSq = player.m_20275_(x, y, z);
			if (distSq < range * range) {
				level.m_8624_(player, particle, true, x, y, z, count, xOffset, yOffset, zOffset, speed);
			}
		});
	}

	private static List<Position> getHeartShape(BlockPos center, double radius) {
		List<Position> points = new ArrayList<>();
		double cx = center.m_123341_() + 0.5;
		double cy = center.m_123342_();
		double cz = center.m_123343_() + 0.5;

		// Radius 10 gives scale 1, so the outline spans x from -16 to 16. At t = 0, y is 13-5-2-1
		// = 5 above the centre; at t = π it is -13-5+2-1 = -17.
		double scale = radius / 10.0;

		// Parametric heart curve: outline first, then a few inner scaled copies
		for (double t = 0; t <= 2 * Math.PI; t += 0.015) {
			double x = scale * 16 * Math.pow(Math.sin(t), 3);
			double y = scale * (13 * Math.cos(t) - 5 * Math.cos(2 * t) - 2 * Math.cos(3 * t) - Math.cos(4 * t));
			points.add(new Position(cx + x, cy + y, cz));
		}
		// Scaled copies of the same curve, shrunk by factors from 0.8 up to about 0.95, thicken
		// the outline inward. They use a coarser t step than the outline.
		for (double t = 0; t <= 2 * Math.PI; t += 0.04) {
			for (double scaleInner = 0.8; scaleInner <= 0.95; scaleInner += 0.03) {
				double x = scale * 16 * Math.pow(Math.sin(t), 3) * scaleInner;
				double y = scale * (13 * Math.cos(t) - 5 * Math.cos(2 * t) - 2 * Math.cos(3 * t) - Math.cos(4 * t)) * scaleInner;
				points.add(new Position(cx + x, cy + y, cz));
			}
		}

		return points;
	}

	private static List<Position> getTextPoints(BlockPos center, double size) {
		List<Position> points = new ArrayList<>();
		double cx = center.m_123341_() + 0.5;
		double cy = center.m_123342_();
		double cz = center.m_123343_() + 0.5;

		// With size 3.5 the spacing is 2.975, which puts the glyph centres at about -6.5, -3.3, 0,
		// 3.3 and 6.5 blocks from cx.
		double spacing = size * 0.85;
		double step = 0.04;

		addDigit2(points, cx - spacing * 2.2, cy, cz, size, step);
		addDigit0(points, cx - spacing * 1.1, cy, cz, size, step);
		addSlash(points, cx, cy, cz, size, step);
		addDigit1(points, cx + spacing * 1.1, cy, cz, size, step);
		addDigit0(points, cx + spacing * 2.2, cy, cz, size, step);

		return points;
	}

	/**
	 * Three horizontal bars at +size, 0 and -size, plus a right stroke on the upper half and a
	 * left stroke on the lower half. Each line is doubled 0.08 apart so it reads thicker.
	 */
	private static void addDigit2(List<Position> points, double cx, double cy, double cz, double size, double step) {
		for (double x = -size / 2; x <= size / 2; x += step) {
			points.add(new Position(cx + x, cy + size, cz));
			points.add(new Position(cx + x, cy + size - 0.08, cz));
		}

		for (double x = -size / 2; x <= size / 2; x += step) {
			points.add(new Position(cx + x, cy, cz));
			points.add(new Position(cx + x, cy - 0.08, cz));
		}

		for (double x = -size / 2; x <= size / 2; x += step) {
			points.add(new Position(cx + x, cy - size, cz));
			points.add(new Position(cx + x, cy - size + 0.08, cz));
		}

		for (double y = 0; y <= size; y += step) {
			points.add(new Position(cx + size / 2, cy + y, cz));
			points.add(new Position(cx + size / 2 - 0.08, cy + y, cz));
		}

		for (double y = -size; y <= 0; y += step) {
			points.add(new Position(cx - size / 2, cy + y, cz));
			points.add(new Position(cx - size / 2 + 0.08, cy + y, cz));
		}
	}

	/**
	 * An ellipse with half-width size/2 and half-height size, filled by inner rings scaled 0.85 to
	 * 0.95 of a slightly smaller ellipse.
	 */
	private static void addDigit0(List<Position> points, double cx, double cy, double cz, double size, double step) {
		for (double t = 0; t < 2 * Math.PI; t += step * 1.5) {
			double x = (size / 2) * Math.cos(t);
			double y = size * Math.sin(t);
			points.add(new Position(cx + x, cy + y, cz));
		}

		for (double t = 0; t < 2 * Math.PI; t += step * 2) {
			for (double innerScale = 0.85; innerScale <= 0.95; innerScale += 0.05) {
				double x = ((size / 2) - 0.1) * Math.cos(t) * innerScale;
				double y = ((size - 0.15)) * Math.sin(t) * innerScale;
				points.add(new Position(cx + x, cy + y, cz));
			}
		}
	}

	/**
	 * A vertical stem three points wide from -size to +size, a short flag running 0.4 down and to
	 * the left from the top, and a base bar 2·size/3 wide.
	 */
	private static void addDigit1(List<Position> points, double cx, double cy, double cz, double size, double step) {
		for (double y = -size; y <= size; y += step) {
			points.add(new Position(cx, cy + y, cz));
			points.add(new Position(cx + 0.08, cy + y, cz));
			points.add(new Position(cx - 0.08, cy + y, cz));
		}

		for (double d = 0; d <= 0.4; d += step) {
			points.add(new Position(cx - d, cy + size - d, cz));
			points.add(new Position(cx - d + 0.08, cy + size - d, cz));
		}

		for (double x = -size / 3; x <= size / 3; x += step) {
			points.add(new Position(cx + x, cy - size, cz));
			points.add(new Position(cx + x, cy - size + 0.08, cz));
		}
	}

	private static void addSlash(List<Position> points, double cx, double cy, double cz, double size, double step) {
		// x moves 0.25 per unit of y, so the stroke leans right going up. The four points per step
		// add sideways and upward thickness.
		for (double t = -size; t <= size; t += step) {
			points.add(new Position(cx + t * 0.25, cy + t, cz));
			points.add(new Position(cx + t * 0.25 + 0.08, cy + t, cz));
			points.add(new Position(cx + t * 0.25 - 0.08, cy + t, cz));
			points.add(new Position(cx + t * 0.25, cy + t + 0.08, cz));
		}
	}

	/**
	 * A plain mutable x, y, z holder for computed particle positions.
	 */
	private static class Position {
		double x, y, z;
		Position(double x, double y, double z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}
	}
}
