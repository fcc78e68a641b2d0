/*
 * Builds the "Points: n" label from Available_points, or an empty string for a null entity, with
 * the default value if the capability is missing.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;

public class PointsProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "Points: " + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Available_points;
	}
}
