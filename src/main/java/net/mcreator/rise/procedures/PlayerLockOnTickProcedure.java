/*
 * On the client, after each tick, turns the local player to face the locked-on entity. When
 * LockedOn is set, it looks in the client level for the entity whose UUID string equals LockedOnTo
 * and snaps the current and previous body and head yaw toward it. Pitch is left alone, and nothing
 * happens if the target isn't found.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class PlayerLockOnTickProcedure {
	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;

		Minecraft mc = Minecraft.m_91087_();
		Player player = mc.f_91074_;

		// Without a local player and client level there is nothing to rotate, such as before a
		// world is loaded.
		if (player == null || mc.f_91073_ == null)
			return;

		// Get player capability
		RiseModVariables.PlayerVariables vars = player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables());

		// Check if lock-on is active
		if (!vars.LockedOn) {
			return;
		}

		// Use the specific UUID string to find the entity
		if (vars.LockedOnTo != null && !vars.LockedOnTo.isEmpty()) {
			Entity target = null;

			// Search for entity by UUID
			for (Entity e : mc.f_91073_.m_104735_()) {
				// A linear scan runs every tick and compares string forms, so LockedOnTo must hold
				// the UUID in the same text format.
				if (e.m_20149_().equals(vars.LockedOnTo)) {
					target = e;
					break;
				}
			}

			if (target == null) {
				return;
			}

			// Calculate direction
			Vec3 playerEye = player.m_20299_(1.0F);
			Vec3 targetEye = target.m_20299_(1.0F);

			double dx = targetEye.f_82479_ - playerEye.f_82479_;
			double dz = targetEye.f_82481_ - playerEye.f_82481_;
			// atan2 measures the angle from +X toward +Z, and subtracting 90 turns it into yaw
			// where 0 faces +Z. A target straight along +Z (dx 0, dz 5) gives 90 - 90 = 0.
			float forcedYaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;

			// Snap rotation
			player.m_146922_(forcedYaw);
			// The previous values are set as well so the frame shows no turn between the old and
			// new angles.
			player.f_19859_ = forcedYaw; // previous yaw
			player.m_5616_(forcedYaw); // head rotation
			player.f_20886_ = forcedYaw; // previous head rotation
		}
	}
}
