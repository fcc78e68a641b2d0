/*
 * Formats (1 - Cost_Multiplier) / 0.02 as text; for example, a multiplier of 1 gives "0.0" and 0.5
 * gives "25.0".
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;

public class CurrentCostProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + ((1 - (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables()).Cost_Multiplier)) / 0.02));
	}
}
