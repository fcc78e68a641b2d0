package net.mcreator.rise.procedures;

import net.mcreator.rise.init.RiseModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Teleports to the numbers in the X, Y and Z boxes of the open menu. Blank or non-numeric text
 * reads 0, as in LalalalaProcedure.
 */
public class TpProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_6021_(convert(entity, "X"), convert(entity, "Y"), convert(entity, "Z"));
	}

	private static double convert(Entity entity, String box) {
		try {
			return Double.parseDouble((entity instanceof Player _player && _player.f_36096_ instanceof RiseModMenus.MenuAccessor _menu ? _menu.getMenuState(0, box, "") : "").trim());
		} catch (Exception e) {
		}
		return 0;
	}
}
