/*
 * Puts an Exorcist into slot 0 of the entity's item handler and sets CD to 100. This happens only
 * while CD is at or below 0 and slot 0 does not already hold an Exorcist.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.init.RiseModItems;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

public class GiveSwordProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Without an item handler, slot 0 reads as empty, so the check passes and CD is still set
		// even though no item is placed.
		if (((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new RiseModVariables.PlayerVariables())).CD <= 0) && (entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
				.map(capability -> capability.getStackInSlot(0).m_41777_()).orElse(ItemStack.f_41583_))
				.m_41720_() != RiseModItems.EXORCIST.get()) {
			{
				int _idx = 0;
				ItemStack _setstack = new ItemStack(RiseModItems.EXORCIST.get()).m_41777_();
				_setstack.m_41764_(1);
				entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					// Only a modifiable handler receives the item, and it replaces whatever slot 0
					// held.
					if (capability instanceof IItemHandlerModifiable modHandler)
						modHandler.setStackInSlot(_idx, _setstack);
				});
			}
			final double _setval = 100;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CD = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
