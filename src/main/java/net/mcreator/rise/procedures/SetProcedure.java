/*
 * Caps a player's Mana at (Max_Mana + MPBOOST) * Progress at the end of each player tick; it can
 * also be called directly through execute(Entity). Mana above the cap is lowered to exactly the
 * cap and synced. Mana at or below the cap is left alone, and nothing is synced.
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
public class SetProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Running only in the END phase applies the cap once per tick rather than twice.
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
		// The test is a strict greater-than. With Max_Mana 100, MPBOOST 20 and Progress 1.5 the
		// cap is 180, so Mana 200 drops to 180 while 180 or 150 stays as it is. A Progress of 0
		// makes the cap 0, which pulls any positive Mana down to 0.
		if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new RiseModVariables.PlayerVariables())).Mana > (((entity
						.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new RiseModVariables.PlayerVariables())).Max_Mana
						+ (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RiseModVariables.PlayerVariables())).MPBOOST)
						* (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RiseModVariables.PlayerVariables())).Progress)) {
			{
				// This repeats the cap expression from the test. The two must stay identical, or
				// Mana could be set to a value different from the one it was compared against.
				final double _setval = ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new RiseModVariables.PlayerVariables())).Max_Mana + (entity
								.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RiseModVariables.PlayerVariables())).MPBOOST)
						* (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RiseModVariables.PlayerVariables())).Progress;
				entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
