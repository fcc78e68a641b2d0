/*
 * Applies the Role 4 preset to the entity's player-variables capability, writing strength,
 * resistance, mana regeneration, speed, maximum and current mana, perception and two skill
 * numbers. Each value is written in its own capability lookup, and each lookup ends with
 * syncPlayerVariables. Unlike Button4Procedure, this preset also sets Resistance. It also gives a
 * higher Mana_Regen of 0.375 and a 500 mana pool. A Player entity has m_6915_ called on it after
 * the writes.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Button5Procedure {
	public static void execute(Entity entity) {
		// A null entity leaves every field untouched.
		if (entity == null)
			return;
		double role = 4;
		// An entity without the capability skips every block silently, and no sync is sent.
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
		double manaRegen = 0.375;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Mana_Regen = manaRegen;
			capability.syncPlayerVariables(entity);
		});
		double speed = 2;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Speed = speed;
			capability.syncPlayerVariables(entity);
		});
		double maxMana = 500;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Max_Mana = maxMana;
			capability.syncPlayerVariables(entity);
		});
		// Current mana equals Max_Mana, so the pool starts full at 500.
		double mana = 500;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Mana = mana;
			capability.syncPlayerVariables(entity);
		});
		double perception = 4;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Perception = perception;
			capability.syncPlayerVariables(entity);
		});
		// The skill values 405 and 410 follow the same pattern as Role 4, with a leading 4.
		double firstSkill = 405;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.First_Skill = firstSkill;
			capability.syncPlayerVariables(entity);
		});
		double secondSkill = 410;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Second_Skill = secondSkill;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
