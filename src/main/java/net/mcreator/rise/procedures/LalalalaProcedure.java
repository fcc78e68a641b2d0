/*
 * Sets a living entity's gravity attribute base value from the text in the "Gravy" field of the
 * player's open mod menu, and only when the entity has that attribute. " 0.02 " gives 0.02.
 * Unparseable text, a non-player, or a menu without the accessor all give 0.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.init.RiseModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeMod;

public class LalalalaProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && _entity.m_21204_().m_22171_(ForgeMod.ENTITY_GRAVITY.get()))
			_entity.m_21051_(ForgeMod.ENTITY_GRAVITY.get()).m_22100_(new Object() {
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return 0;
				}
			}.convert((entity instanceof Player _player && _player.f_36096_ instanceof RiseModMenus.MenuAccessor _menu ? _menu.getMenuState(0, "Gravy", "") : "")));
	}
}
