/*
 * Applies the Revenant choice: sets Revenant, Role 1 and a fixed set of stats, Max_Mana and skill
 * ids in the player-variables capability, then closes the menu.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Button2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = true;
			// Each field is written in its own ifPresent with its own sync, so ten syncs are sent;
			// without the capability nothing changes, but the menu still closes.
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Revenant = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 1;
			// Role 1 is not among the roles 2 and 3 that a black hole leaves alone, so this player
			// is pulled even when the caster's Progress is 1.5 or more.
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Role = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 1;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Resistance = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 2;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Str = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0.3;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Mana_Regen = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 2;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Speed = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Only the maximum is set; the current Mana is left as it was.
			double _setval = 300;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Max_Mana = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 4;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Perception = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// This choice uses skill ids 105 and 110, while Button3Procedure uses 205 and 210.
			double _setval = 105;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.First_Skill = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 110;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Second_Skill = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
