/*
 * Sets the entity's CurrentPerk capability value to 2.0 and syncs it; null entities and entities
 * without the capability are unaffected.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;

public class B3Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 2.0;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CurrentPerk = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
