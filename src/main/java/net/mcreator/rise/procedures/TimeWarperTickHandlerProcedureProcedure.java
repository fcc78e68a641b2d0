/*
 * For players flagged Duchess, at the end of each server-side tick, this counts ticks in the
 * persistent tag "DamageResetTick" and clears Stored_Damage every Perception×20 ticks, then syncs.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TimeWarperTickHandlerProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		Player player = event.player;

		if (player.m_9236_().m_5776_())
			return;

		if (event.phase != TickEvent.Phase.END)
			return;

		player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {

			if (!cap.Duchess)
				return;

			double perception = cap.Perception;
			CompoundTag data = player.getPersistentData();

			// A missing tag reads as 0, so counting starts fresh.
			int ticks = data.m_128451_("DamageResetTick");
			ticks++;

			// If it's time to reset
			if (ticks >= (int) (perception * 20)) {
				cap.Stored_Damage = 0;
				cap.syncPlayerVariables(player);
				ticks = 0;
			}

			// Always update NBT
			data.m_128405_("DamageResetTick", ticks);
		});
	}
}
