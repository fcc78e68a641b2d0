/*
 * Puts a single Dimensional Pickaxe into the main hand of a living entity whose Mana is at least
 * 400, replacing whatever it held. No mana is spent.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.init.RiseModItems;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GPProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new RiseModVariables.PlayerVariables())).Mana >= 400
				&& entity instanceof LivingEntity livingEntity) {
			ItemStack _setstack = new ItemStack(RiseModItems.DIMENSIONAL_PICKAXE.get()).m_41777_();
			_setstack.m_41764_(1);
			livingEntity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
			// Marks a player's inventory as changed after the direct write to the hand slot.
			if (livingEntity instanceof Player _player)
				_player.m_150109_().m_6596_();
		}
	}
}
