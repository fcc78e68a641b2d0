/*
 * Returns the SkillName held in the entity's player variables, read from a new PlayerVariables if
 * the capability is absent, or an empty string for a null entity.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;

public class SkillNameListProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).SkillName;
	}
}
