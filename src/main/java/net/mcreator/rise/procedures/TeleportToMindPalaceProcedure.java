/*
 * Moves a server player between the "rise:palacesofmind" dimension and the overworld spawn. Each
 * player gets an island centre on the X axis in 500-block steps at height 100. On the first visit,
 * a three-layer disc of radius 125 and a one-block barrier shell of radius 135 are built, and a
 * 9×9 chunk area is force-loaded. Each entry puts the player two blocks above the centre and
 * spawns a "rise:buyny" entity when none is nearby. Status messages go to the player at each step.
 */
package net.mcreator.rise.procedures;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TeleportToMindPalaceProcedure {
	/**
	 * Island assignments live only in these static fields, so both start empty after every
	 * restart. A new island then skips the slots whose centre already holds a block.
	 */
	private static final HashMap<UUID, Vec3> playerIslands = new HashMap<>();
	private static int nextIslandIndex = 0;

	public static void execute(ServerPlayer player) {
		if (player == null || player.f_8924_ == null)
			return;

		ResourceKey<Level> mindPalaceDim = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("rise", "palacesofmind"));

		// This debug line shows the current dimension id on every call.
		player.m_213846_(Component.m_237113_("§7[MindTP] Current dim: " + player.m_9236_().m_46472_().m_135782_()));

		// Calling from inside the palace returns the player to the overworld spawn, centred on the
		// block and one block up.
		if (player.m_9236_().m_46472_().equals(mindPalaceDim)) {
			ServerLevel overworld = player.f_8924_.m_129880_(Level.f_46428_);
			if (overworld != null) {
				BlockPos spawn = overworld.m_220360_();
				player.m_8999_(overworld, spawn.m_123341_() + 0.5, spawn.m_123342_() + 1.0, spawn.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
				player.m_213846_(Component.m_237113_("§a[MindTP] Returned to Overworld."));
			}
			return;
		}

		ServerLevel mindPalace = player.f_8924_.m_129880_(mindPalaceDim);
		// The lookup gives null when the dimension is not registered or loaded.
		if (mindPalace == null) {
			player.m_213846_(Component.m_237113_("§c[MindTP] Mind Palace dimension not loaded."));
			return;
		}

		Vec3 islandCenter = playerIslands.get(player.m_20148_());
		if (islandCenter == null) {
			// A slot is skipped while its centre block is not empty. For example, after a restart
			// with slots 0 and 1 already built, the loop settles on 2, which gives X=1000.
			while (!mindPalace.m_46859_(new BlockPos(nextIslandIndex * 500, 100, 0)))
				nextIslandIndex++;
			double x = nextIslandIndex * 500;
			double z = 0;
			islandCenter = new Vec3(x, 100, z);
			playerIslands.put(player.m_20148_(), islandCenter);
			// The index moves past the claimed slot, so the next new player starts searching from
			// the following one.
			nextIslandIndex++;

			player.m_213846_(Component.m_237113_("§e[MindTP] Generating island at X=" + (int) x));
			// Centres 500 apart and shells of radius 135 keep neighbouring islands from
			// overlapping.
			generateIslandWithBarrierSphere(mindPalace, islandCenter, 125);

			// Shifting by 4 turns block coordinates into chunk coordinates, so X=1000 gives chunk
			// 62. The loops then force chunks 58 to 66 on both axes.
			int cx = (int) islandCenter.f_82479_ >> 4;
			int cz = (int) islandCenter.f_82481_ >> 4;
			for (int dx = -4; dx <= 4; dx++) {
				for (int dz = -4; dz <= 4; dz++) {
					mindPalace.m_8602_(cx + dx, cz + dz, true);
				}
			}
			player.m_213846_(Component.m_237113_("§b[MindTP] Island chunks forced."));
		}

		// The player lands at y=102, above the top layer at y=100.
		player.m_8999_(mindPalace, islandCenter.f_82479_, islandCenter.f_82480_ + 2, islandCenter.f_82481_, player.m_146908_(), player.m_146909_());
		// This check runs on every entry, not only when the island is first built.
		ensureBuynyExists(mindPalace, islandCenter);
		player.m_213846_(Component.m_237113_("§a[MindTP] Teleported."));
	}

	private static void generateIslandWithBarrierSphere(ServerLevel level, Vec3 center, int radius) {
		int cx = (int) center.f_82479_, cy = (int) center.f_82480_, cz = (int) center.f_82481_;

		// ISLAND CORE
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				// Only points with x²+z² ≤ r² are filled, which is 15625 for radius 125, giving a
				// disc at y, y-1 and y-2.
				if (x * x + z * z <= radius * radius) {
					BlockPos pos = new BlockPos(cx + x, cy, cz + z);

					// Top layer
					level.m_7731_(pos, Blocks.f_50440_.m_49966_(), 3);
					// Below
					level.m_7731_(pos.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
					// Base layer
					level.m_7731_(pos.m_6625_(2), Blocks.f_50069_.m_49966_(), 3);
				}
			}
		}

		// OUTER BARRIER SPHERE
		int sphereRadius = radius + 10;
		// The shell keeps cells whose distance lies between 134 and 135. The loop scans 271³,
		// about 19.9 million cells, and flag 3 updates neighbours and notifies clients for each
		// placed block.
		int thickness = 1;

		for (int x = -sphereRadius; x <= sphereRadius; x++) {
			for (int y = -sphereRadius; y <= sphereRadius; y++) {
				for (int z = -sphereRadius; z <= sphereRadius; z++) {
					double dist = Math.sqrt(x * x + y * y + z * z);
					if (dist >= sphereRadius - thickness && dist <= sphereRadius) {
						BlockPos pos = new BlockPos(cx + x, cy + y, cz + z);
						level.m_7731_(pos, Blocks.f_50375_.m_49966_(), 3);
					}
				}
			}
		}
	}

	private static void ensureBuynyExists(ServerLevel level, Vec3 center) {
		ResourceLocation buynyID = new ResourceLocation("rise", "buyny");

		// When the id is not registered, the lookup is empty and nothing is spawned.
		EntityType<?> buynyType = EntityType.m_20632_(buynyID.toString()).orElse(null);

		if (buynyType == null) {
			return; // not registered
		}

		double radius = 150;

		// The search box spans 300×300 blocks horizontally, from 10 below to 20 above the centre,
		// and includes every entity type.
		List<Entity> nearby = level.m_45933_(null, new AABB(center.f_82479_ - radius, center.f_82480_ - 10, center.f_82481_ - radius, center.f_82479_ + radius, center.f_82480_ + 20, center.f_82481_ + radius));

		boolean exists = nearby.stream().anyMatch(e -> e.m_6095_() == buynyType);
		if (exists)
			return;

		Entity buyny = buynyType.m_20615_(level);
		if (buyny != null) {
			// The entity is placed one block above the centre with zero rotation and a custom
			// name.
			buyny.m_7678_(center.f_82479_, center.f_82480_ + 1, center.f_82481_, 0, 0);
			buyny.m_6593_(Component.m_237113_("§6Buyny"));
			level.m_7967_(buyny);
		}
	}
}
