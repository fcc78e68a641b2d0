/*
 * On the server side only, sends the player two chat lines: the raw StoredMobs string and
 * SelectedMob prefixed with "BlackList:".
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class JustListItJustListItProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The false argument sends the text to chat rather than the action bar, and skipping the
		// client side keeps each line from being shown twice.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(
					(entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).StoredMobs), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(
					"BlackList:" + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).SelectedMob), false);
	}
}
