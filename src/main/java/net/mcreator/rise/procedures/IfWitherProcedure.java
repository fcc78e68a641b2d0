/*
 * Returns the entity's Withy flag; a null entity gives false, and an entity without the capability
 * reads a fresh default instance.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;

public class IfWitherProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new RiseModVariables.PlayerVariables())).Withy == true) {
			return true;
		}
		return false;
	}
}
