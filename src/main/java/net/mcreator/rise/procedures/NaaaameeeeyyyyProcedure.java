/*
 * Returns the entity's Daaaamaaageeee text from its player variables as stored, or an empty string
 * for a null entity.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;

public class NaaaameeeeyyyyProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Daaaamaaageeee;
	}
}
