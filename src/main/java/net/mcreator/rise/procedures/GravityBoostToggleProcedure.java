/*
 * Toggles the Gra flag for an entity whose player variables show Role 3 and at least 45 Mana;
 * switching on costs 30 Mana, switching off costs nothing. Each write goes through ifPresent and
 * syncs at once, so an entity without the capability reads default values and is never changed.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;

public class GravityBoostToggleProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables()).Role == 3
				&& entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables()).Mana >= 45) {
			if (!entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables()).Gra) {
				{
					boolean _setval = true;
					entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Gra = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Mana is read again here, after Gra was set, and cut by 30: from 50 it drops
					// to 20.
					double _setval = entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new RiseModVariables.PlayerVariables()).Mana
							- 30;
					entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Mana = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				RiseMod.LOGGER.info("Duh");
			} else {
				{
					// This branch still sits inside the Role and Mana gate above.
					boolean _setval = false;
					entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Gra = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
