/*
 * Applies the Role 3 preset to the entity's player-variables capability: strength, mana
 * regeneration, speed, maximum and current mana, perception and two skill numbers. Each value is
 * written in its own capability lookup and followed by its own syncPlayerVariables call.
 * Resistance is not written here, so it keeps whatever value it had before. After all the writes,
 * a Player entity has m_6915_ called on it.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Button4Procedure {
	public static void execute(Entity entity) {
		// A null entity returns before any write, so no part of the preset is applied.
		if (entity == null)
			return;
		double role = 3;
		// If the entity has no such capability, ifPresent skips the lambda, so the field stays
		// unchanged and no sync is sent; every block below works the same way.
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Role = role;
			capability.syncPlayerVariables(entity);
		});
		double str = 2;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Str = str;
			capability.syncPlayerVariables(entity);
		});
		double manaRegen = 0.25;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Mana_Regen = manaRegen;
			capability.syncPlayerVariables(entity);
		});
		double speed = 2;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Speed = speed;
			capability.syncPlayerVariables(entity);
		});
		double maxMana = 400;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Max_Mana = maxMana;
			capability.syncPlayerVariables(entity);
		});
		// Mana is set to the same 400 as Max_Mana, so the preset starts with a full pool.
		double mana = 400;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Mana = mana;
			capability.syncPlayerVariables(entity);
		});
		double perception = 3;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Perception = perception;
			capability.syncPlayerVariables(entity);
		});
		// The skill values 305 and 310 share the leading digit of Role 3.
		double firstSkill = 305;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.First_Skill = firstSkill;
			capability.syncPlayerVariables(entity);
		});
		double secondSkill = 310;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Second_Skill = secondSkill;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
