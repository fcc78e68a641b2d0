/*
 * Server-side event handlers for mobs whose persistent data marks them as a summoned ally and
 * holds a SummonedBy UUID. An attack by such a mob, or by a projectile it owns, on its summoner is
 * cancelled. At the end of every level tick, each such mob is teleported, sent walking or stopped
 * according to its distance from the summoner, and then a stored ForcedTarget that is still alive
 * overrides that movement.
 */
package net.mcreator.rise.procedures;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AllyProtectionEventsProcedure {
	/**
	 * Navigation speed used when chasing a forced target.
	 */
	private static final double SPEED = 1.5;

	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event == null || event.getEntity() == null || event.getSource().m_7639_() == null)
			return;
		if (event.getEntity().m_9236_().m_5776_())
			return;

		Entity target = event.getEntity();
		Entity attacker = event.getSource().m_7639_();

		// Projectiles count as attacks by their owner
		if (attacker instanceof Projectile projectile && projectile.m_19749_() != null)
			attacker = projectile.m_19749_();

		// Persistent data is read from the projectile's owner when there is one, otherwise from
		// the direct attacker.
		CompoundTag attackerTag = attacker.getPersistentData();
		if (attackerTag.m_128471_("IsSummonedAlly") && attackerTag.m_128403_("SummonedBy")) {
			UUID summonerUUID = attackerTag.m_128342_("SummonedBy");
			if (target.m_20148_().equals(summonerUUID)) {
				event.setCanceled(true);
			}
		}
	}

	@SubscribeEvent
	public static void onLevelTick(TickEvent.LevelTickEvent event) {
		if (!(event.level instanceof ServerLevel serverLevel) || event.phase != TickEvent.Phase.END)
			return;

		// Scans every Mob inside the world border's bounds on each tick.
		for (Mob mob : serverLevel.m_45976_(Mob.class, serverLevel.m_6857_().m_61946_().m_83215_())) {
			final CompoundTag entityTag = mob.getPersistentData();
			if (!entityTag.m_128471_("IsSummonedAlly") || !entityTag.m_128403_("SummonedBy"))
				continue;

			Player summoner = serverLevel.m_46003_(entityTag.m_128342_("SummonedBy"));
			// If the summoner is not found as a player in this level, the mob is left untouched
			// for this tick.
			if (summoner == null || !mob.m_6084_())
				continue;

			double distToSummonerSq = mob.m_20280_(summoner);
			PathNavigation navigation = mob.m_21573_();

			// Squared distances: beyond 30 blocks the mob teleports to the summoner, between 6 and
			// 30 it paths there at 1.125, and closer than that it stops.
			if (distToSummonerSq > 30 * 30) {
				mob.m_6021_(summoner.m_20185_(), summoner.m_20186_(), summoner.m_20189_());
				navigation.m_26573_();
			} else if (distToSummonerSq > 6 * 6) {
				navigation.m_5624_(summoner, 1.125D);
			} else {
				if (navigation.m_26572_())
					navigation.m_26573_();
			}

			// This runs after the follow step, so its path replaces any follow path set on this
			// tick.
			if (entityTag.m_128403_("ForcedTarget")) {
				Entity forcedTarget = serverLevel.m_8791_(entityTag.m_128342_("ForcedTarget"));
				if (forcedTarget instanceof LivingEntity livingForcedTarget && forcedTarget.m_6084_()) {
					mob.m_6710_(livingForcedTarget);
					navigation.m_5624_(livingForcedTarget, SPEED);
				} else {
					// A missing, dead or non-living target clears the tag, so the lookup is not
					// repeated.
					entityTag.m_128473_("ForcedTarget");
				}
			}
		}
	}
}
