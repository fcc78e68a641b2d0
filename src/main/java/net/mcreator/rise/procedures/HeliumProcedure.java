/*
 * Runs for each player at the end of every player tick, and on direct calls with no event. It
 * works out a maximum mana figure, Maxest, from Max_Mana plus MPBOOST. From Lvl 10 upward that
 * figure is raised by a factor of 1.2.
 */
package net.mcreator.rise.procedures;

import javax.annotation.Nullable;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HeliumProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so each player is processed once per tick rather than
		// twice.
		if (event.phase == TickEvent.Phase.END) {

			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double Maxest = 0;
		// Maxest starts at 0 and takes the sum only when it is larger, so a negative sum leaves it
		// at 0.
		if (Maxest < (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new RiseModVariables.PlayerVariables())).Max_Mana
				+ (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new RiseModVariables.PlayerVariables())).MPBOOST) {
			Maxest = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new RiseModVariables.PlayerVariables())).Max_Mana
					+ (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new RiseModVariables.PlayerVariables())).MPBOOST;
		}
		// The equality fails only for a negative sum; at Lvl 10 or more, 100 + 20 = 120 becomes
		// 144, while a negative sum is never scaled.
		if (((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new RiseModVariables.PlayerVariables())).Lvl >= 10) && (Maxest == (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new RiseModVariables.PlayerVariables())).Max_Mana
						+ (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RiseModVariables.PlayerVariables())).MPBOOST)) {
			Maxest = ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new RiseModVariables.PlayerVariables())).Max_Mana
					+ (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new RiseModVariables.PlayerVariables())).MPBOOST)
					* 1.2;
		}
	}
}
