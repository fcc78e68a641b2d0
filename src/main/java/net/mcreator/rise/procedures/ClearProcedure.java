/*
 * Resets BlacklistedMobs to an empty string and syncs it; a null entity or a missing capability
 * leaves it unchanged.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;

public class ClearProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String blacklistedMobs = "";
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.BlacklistedMobs = blacklistedMobs;
			capability.syncPlayerVariables(entity);
		});
	}
}
