/*
 * Sets Progress to 1.5 and closes the open container when the player's current menu reports Fire
 * as its state.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.init.RiseModMenus;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class AnswerProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Non-players and other menus yield the empty default, which never equals Fire.
		if ((entity instanceof Player _plr0 && _plr0.f_36096_ instanceof RiseModMenus.MenuAccessor _menu0 ? _menu0.getMenuState(0, "MYBROOOOOOOOOOOOOOO", "")
				: "").equals("Fire")) {
			{
				double _setval = 1.5;
				entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Progress = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
