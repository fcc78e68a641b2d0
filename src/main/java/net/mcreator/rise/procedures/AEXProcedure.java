package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;

public class AEXProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Sneaking sets WI; otherwise on the ground this sets WS, in the air WF. Each flag is only
		// ever set true here, never cleared.
		if (entity.m_20096_() && !entity.m_6144_()) {
			{
				boolean _setval = true;
				entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.WS = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (!entity.m_20096_() && !entity.m_6144_()) {
			{
				boolean _setval = true;
				entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.WF = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (entity.m_6144_()) {
			{
				boolean _setval = true;
				entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.WI = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
