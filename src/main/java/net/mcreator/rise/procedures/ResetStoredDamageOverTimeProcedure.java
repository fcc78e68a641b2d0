package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ResetStoredDamageOverTimeProcedure {
	private static final String TIMER_TAG = "StoredDamageTimer";

	public static void execute(Level world, Entity entity) {
		if (world.m_5776_())
			return;

		if (!(entity instanceof Player player))
			return;

		player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
			double perception = cap.Perception;
			if (perception <= 0) {
				perception = 1.0; // fallback min
			}

			// One second per Perception point, truncated: 2.5 gives 50 ticks. Values at or below 0
			// become 1, so 20 ticks. Below 0.05 the result is 0, so every call clears.
			int cooldownTicks = (int) (perception * 20);

			// Load persistent timer from player's PersistentData (NBT)
			int timer = player.getPersistentData().m_128451_(TIMER_TAG);

			timer++; // Increase timer by 1 tick (assuming 1 tick = 1/20 sec)

			// The timer counts calls and keeps running even when Stored_Damage is already 0.
			if (timer >= cooldownTicks) {
				// Reset Stored_Damage
				cap.Stored_Damage = 0.0;
				cap.syncPlayerVariables(player);

				// Reset timer after reset
				timer = 0;
			}

			// Save updated timer back to NBT
			player.getPersistentData().m_128405_(TIMER_TAG, timer);
		});
	}
}
