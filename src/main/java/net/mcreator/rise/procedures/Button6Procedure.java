/*
 * Applies the Role 5 preset to the entity's player-variables capability: strength and resistance
 * of 2, Mana_Regen 0.25, Speed 1, a 350 mana pool, perception 4 and the skill numbers 505 and 510.
 * Each field is set in its own capability lookup followed by syncPlayerVariables. A missing
 * capability therefore skips a write without any error. The preset trades the lowest speed and
 * mana pool among the three button presets for a perception of 4. Once all fields are written, a
 * Player entity gets m_6915_ called on it.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Button6Procedure {
	public static void execute(Entity entity) {
		// A null entity returns before any capability access.
		if (entity == null)
			return;
		double role = 5;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Role = role;
			capability.syncPlayerVariables(entity);
		});
		double str = 2;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Str = str;
			capability.syncPlayerVariables(entity);
		});
		double resistance = 2;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Resistance = resistance;
			capability.syncPlayerVariables(entity);
		});
		double manaRegen = 0.25;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Mana_Regen = manaRegen;
			capability.syncPlayerVariables(entity);
		});
		// Speed 1 is the only preset value below 2 among the three presets.
		double speed = 1;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Speed = speed;
			capability.syncPlayerVariables(entity);
		});
		double maxMana = 350;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Max_Mana = maxMana;
			capability.syncPlayerVariables(entity);
		});
		// Mana is set equal to Max_Mana, so the pool starts full at 350.
		double mana = 350;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Mana = mana;
			capability.syncPlayerVariables(entity);
		});
		double perception = 4;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Perception = perception;
			capability.syncPlayerVariables(entity);
		});
		double firstSkill = 505;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.First_Skill = firstSkill;
			capability.syncPlayerVariables(entity);
		});
		double secondSkill = 510;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Second_Skill = secondSkill;
			capability.syncPlayerVariables(entity);
		});
		// The instanceof check lets non-player entities receive the stats without this call.
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
