/*
 * Sets the entity's Third_Skill variable to 0.05 and syncs it; entities without the
 * player-variables capability are left untouched.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;

public class EngineRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		final double thirdSkill = 0.05;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerSkill -> {
			playerSkill.Third_Skill = thirdSkill;
			playerSkill.syncPlayerVariables(entity);
		});
	}
}
