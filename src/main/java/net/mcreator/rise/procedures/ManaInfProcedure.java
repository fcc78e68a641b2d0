/*
 * While the INF_MANA game rule is on, pins each player's Mana, Max_Mana and Mana_Regen to
 * 1,000,000 at the end of every player tick. The rule is read from the player's own level. Each of
 * the three writes syncs the capability separately, so one tick sends three syncs.
 */
package net.mcreator.rise.procedures;

import javax.annotation.Nullable;

import net.mcreator.rise.init.RiseModGameRules;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ManaInfProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing is restored when the rule is turned off, so the last written values stay until
		// other code changes them. While the rule is on, any mana spent is refilled on the next
		// tick.
		if (world.m_6106_().m_5470_().m_46207_(RiseModGameRules.INF_MANA)) {
			{
				double _setval = 1000000;
				entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 1000000;
				entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Max_Mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 1000000;
				entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Mana_Regen = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
