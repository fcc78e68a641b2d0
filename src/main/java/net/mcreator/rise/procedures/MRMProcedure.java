/*
 * Formats MRBOOST divided by 0.02, that is times 50, as display text, so 0.04 shows as 2.0; a null
 * entity gives an empty string.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;

public class MRMProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ""
				+ (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).MRBOOST / 0.02;
	}
}
