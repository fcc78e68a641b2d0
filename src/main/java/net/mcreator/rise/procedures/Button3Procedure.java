/*
 * Applies the Duchess choice: sets Duchess, Role 2, fixed stats, Max_Mana and skill ids 205 and
 * 210 in the player-variables capability, syncing after each field, then closes the menu.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Button3Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// Revenant and Resistance are never written here, so values left from an earlier
			// choice remain.
			boolean _setval = true;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Duchess = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Role 2 is one of the roles a black hole does not pull once its caster's Progress is
			// 1.5 or more.
			double _setval = 2;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Role = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 1;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Str = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0.125;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Mana_Regen = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 3;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Speed = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// This is lower than the 300 that Button2Procedure sets; the current Mana is not
			// changed.
			double _setval = 200;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Max_Mana = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 5;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Perception = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 205;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.First_Skill = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 210;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Second_Skill = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The menu closes even when the capability is missing and no field was set.
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
