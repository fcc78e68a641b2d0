/*
 * Copies the "BlackList" text from the player's open menu, when that menu implements MenuAccessor,
 * into the BlacklistedMobs capability field with a sync, then closes the menu; without such a menu
 * the field is set to the empty string.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.init.RiseModMenus;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class BlackListedMobsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String blacklist = "";
		if (entity instanceof Player _plrCldMenu1 && _plrCldMenu1.f_36096_ instanceof RiseModMenus.MenuAccessor clientmenu)
			blacklist = clientmenu.getMenuState(0, "BlackList", "");
		{
			String _setval = blacklist;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.BlacklistedMobs = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
