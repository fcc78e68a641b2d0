/*
 * Opens a parry window. If the entity is not already parrying and has at least 50 Mana, Parrying
 * is set and synced. Forty ticks later, if Parrying is still true, 50 Mana is charged and the flag
 * is cleared. A parry already cleared by the hurt handler before then costs nothing.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ParryOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Pressing again while Parrying is true does nothing and queues no extra check.
		if (!(entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Parrying) {
			// Mana is only tested here, not taken. With 60 mana the parry opens, and if nothing
			// changes it drops to 10 after 40 ticks.
			if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Mana >= 50) {

				{
					final boolean _setval = true;
					entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Parrying = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				RiseMod.queueServerWork(40, () -> {
					if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Parrying) {
						{
							// Mana is re-read when the task runs, so mana gained in the meantime
							// is kept before 50 is subtracted.
							final double _setval = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Mana - 50;
							entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Mana = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							final boolean _setval = false;
							entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Parrying = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				});
			}
		}
	}
}
