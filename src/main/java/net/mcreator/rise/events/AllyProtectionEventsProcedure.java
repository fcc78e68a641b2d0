/*
 * Cancels mob target changes that would set summoned allies against players or against each other;
 * clearing a target and non-Mob entities are never affected.
 */
package net.mcreator.rise.events;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AllyProtectionEventsProcedure {
	@SubscribeEvent
	public static void onTargetChange(LivingChangeTargetEvent event) {
		Entity newTarget = event.getNewTarget();
		Entity entity = event.getEntity();
		if (newTarget != null && entity instanceof Mob mobEntity) {
			boolean targetingPlayer = newTarget instanceof Player;
			boolean targetingAlly = newTarget.getPersistentData().m_128471_("IsSummonedAlly");
			if (targetingPlayer || targetingAlly) {
				boolean isAlly = mobEntity.getPersistentData().m_128471_("IsSummonedAlly");
				// A non-ally mob aiming at a player falls through, so ordinary mobs still attack
				// players, while any switch onto an ally is cancelled.
				if (isAlly || targetingAlly) {
					event.setCanceled(true);
				}
			}
		}
	}
}
