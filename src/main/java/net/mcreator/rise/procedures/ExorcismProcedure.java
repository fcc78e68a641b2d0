/*
 * Handles the Exorcist item for the entity and for the vehicle it rides. Each one that has CD at
 * or below 0, has enough Mana and holds an Exorcist in its main hand pays the cost and has its CD
 * set to 400. The held stack is then marked Fueled.
 */
package net.mcreator.rise.procedures;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.rise.init.RiseModItems;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ExorcismProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The cost is read from the triggering entity only, and the same amount is charged to its
		// vehicle.
		double cost = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new RiseModVariables.PlayerVariables())).SkillCost;
		List<Entity> allEntities = new ArrayList<>();
		allEntities.add(entity);
		if (entity.m_20202_() != null) {
			allEntities.add(entity.m_20202_());
		}
		for (Entity e : allEntities) {
			// A vehicle without the capability is tested against a fresh default instance; if it
			// passes, the mana and CD update is skipped but the item is still marked Fueled.
			RiseModVariables.PlayerVariables vars = e.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new RiseModVariables.PlayerVariables());

			if (vars.CD <= 0 && vars.Mana >= cost) {
				ItemStack heldItem = (e instanceof LivingEntity livingEntity) ? livingEntity.m_21205_()
						: ItemStack.f_41583_;
				if (heldItem.m_41720_() == RiseModItems.EXORCIST.get()) {
					e.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
						cap.Mana -= cost;
						cap.CD = 400;
						cap.syncPlayerVariables(e);
					});
					heldItem.m_41784_().m_128379_("Fueled", true);
				}
			}
		}
	}
}
