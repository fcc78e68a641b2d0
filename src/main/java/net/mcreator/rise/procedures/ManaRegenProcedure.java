package net.mcreator.rise.procedures;

import net.mcreator.rise.init.RiseModGameRules;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Each server player tick: Mana grows by Mana_Regen + MRBOOST, CD counts down to 0 (0 at once
 * while noCD is on), and Progress is 1.5 while maxProgress is on. It runs in the START phase, so
 * the END-phase cap (Set) and infMana (ManaInf) see the regenerated Mana whatever their order.
 */
@Mod.EventBusSubscriber
public class ManaRegenProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.START) {
			execute(event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || world.m_5776_())
			return;
		GameRules rules = world.m_6106_().m_5470_();
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Mana += capability.Mana_Regen + capability.MRBOOST;
			capability.CD = rules.m_46207_(RiseModGameRules.NO_CD) ? 0 : Math.max(0, capability.CD - 1);
			if (rules.m_46207_(RiseModGameRules.MAX_PROGRESS))
				capability.Progress = 1.5;
			capability.syncPlayerVariables(entity);
		});
	}
}
