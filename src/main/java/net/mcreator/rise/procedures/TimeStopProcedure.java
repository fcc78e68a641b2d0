/*
 * Toggles a time stop for each caster on the server. The first call spends SkillCost mana and
 * snapshots every living entity other than the caster in an 18-block radius cube, zeroing their
 * motion, gravity, AI and speed. Each server tick, player casters pay SkillCost/40 to keep the
 * frozen entities pinned to their saved positions. When mana runs short, 160 ticks pass or the
 * caster calls again, the saved state is restored and the caster's mana is set to zero. Only
 * entities present at activation are frozen.
 */
package net.mcreator.rise.procedures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TimeStopProcedure {
	/**
	 * Active stops are keyed by caster UUID, so each caster has at most one, and they are kept
	 * only in memory.
	 */
	private static final Map<UUID, ActiveTimeStop> activeStops = new HashMap<>();
	/**
	 * 160 ticks is 8 seconds at 20 ticks per second.
	 */
	private static final int MAX_DURATION_TICKS = 20 * 8; // 8 seconds max
	private static final double END_MANA_COST = 100.0;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity caster) {
		if (world.m_5776_() || caster == null)
			return;

		if (world instanceof ServerLevel serverLevel) {
			UUID casterId = caster.m_20148_();
			// The stop is looked up before the lambda, so the toggle acts on the state at the time
			// of the call.
			ActiveTimeStop activeStop = activeStops.get(casterId);

			// Toggle time stop state
			caster.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> {

				if (activeStop == null) {
					// Activate time stop

					if (vars.Mana < vars.SkillCost) {
						RiseMod.LOGGER.debug("Not enough mana for time stop");
						return;
					}

					// Deduct mana once during activation
					vars.Mana -= vars.SkillCost;
					vars.syncPlayerVariables(caster);

					// Create and register the time stop
					ActiveTimeStop newStop = new ActiveTimeStop(serverLevel, caster, x, y, z);
					activeStops.put(casterId, newStop);

					// Freeze entities
					freezeEntities(newStop);
					RiseMod.LOGGER.info("Time stop ACTIVATED by {}", caster.m_7755_().getString());
				} else {
					// Deactivate time stop
					deactivateTimeStop(activeStop);
					RiseMod.LOGGER.info("Time stop DEACTIVATED by {}", caster.m_7755_().getString());
				}
			});
		}
	}

	private static void deactivateTimeStop(ActiveTimeStop stop) {
		// Entities are restored before the stop is dropped, while its frozen map is still filled.
		restoreEntities(stop);
		activeStops.remove(stop.caster.m_20148_());

		// Drain the caster's remaining mana
		if (stop.caster instanceof Player player) {
			player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> {
				// The remaining mana is drained on every deactivation, including a manual toggle.
				vars.Mana = 0;
				vars.syncPlayerVariables(player);
			});
		}
	}

	private static void freezeEntities(ActiveTimeStop stop) {
		double radius = 18; // Fixed radius, no scaling
		// A zero-size box at the origin grown by 18 gives a 36-block cube, not a sphere.
		AABB area = new AABB(stop.origin.f_82479_, stop.origin.f_82480_, stop.origin.f_82481_, stop.origin.f_82479_, stop.origin.f_82480_, stop.origin.f_82481_).m_82400_(radius);

		List<Entity> targets = stop.level.m_6443_(Entity.class, area, e -> e != stop.caster && e.m_6084_());

		for (Entity entity : targets) {
			UUID entityId = entity.m_20148_();
			// An entity already in the map keeps its first snapshot.
			if (stop.frozenEntities.containsKey(entityId))
				continue;

			// Store original state
			stop.frozenEntities.put(entityId, new EntityState(entity));

			// Freeze completely
			entity.m_20256_(Vec3.f_82478_);
			entity.m_20242_(true);

			if (entity instanceof LivingEntity living) {
				living.m_146917_(living.m_146888_()); // Visual freeze, thawing before it can hurt
			}

			if (entity instanceof Mob mob) {
				// The mob's AI is switched off, and its movement speed base value is set to 0.
				mob.m_21557_(true);
				mob.m_21051_(Attributes.f_22279_).m_22100_(0);
			}
		}
	}

	private static void restoreEntities(ActiveTimeStop stop) {
		for (Map.Entry<UUID, EntityState> entry : stop.frozenEntities.entrySet()) {
			// Entities that are gone or unloaded give null and are skipped, and their entries are
			// still cleared below.
			Entity entity = stop.level.m_8791_(entry.getKey());
			if (entity == null)
				continue;

			EntityState state = entry.getValue();
			entity.m_20256_(state.velocity);
			// Gravity comes back only if the entity had it.
			entity.m_20242_(!state.hadGravity);

			if (entity instanceof LivingEntity living) {
				living.m_146917_(0);
			}

			if (entity instanceof Mob mob) {
				// AI is re-enabled only for mobs that had it before the freeze.
				mob.m_21557_(!state.hadAI);
				mob.m_21051_(Attributes.f_22279_).m_22100_(state.movementSpeed);
				// The old target is restored only if it is still alive.
				if (state.attackTarget != null && state.attackTarget.m_6084_()) {
					mob.m_6710_(state.attackTarget);
				}
			}
		}
		stop.frozenEntities.clear();
	}

	private static void refreezeEntities(ActiveTimeStop stop) {
		// Periodically push entities back to their frozen state
		for (UUID entityId : stop.frozenEntities.keySet()) {
			Entity entity = stop.level.m_8791_(entityId);
			if (entity == null)
				continue;

			// Just force them back to frozen state
			entity.m_20256_(Vec3.f_82478_);
			EntityState state = stop.frozenEntities.get(entityId);
			// Entities are snapped back to their saved position each paid tick, which undoes any
			// push since the last tick.
			entity.m_6021_(state.position.f_82479_, state.position.f_82480_, state.position.f_82481_);
		}
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;

		// IDs are collected first because deactivation removes entries from activeStops, which
		// would break iteration inside the loop.
		List<UUID> toDeactivate = new ArrayList<>();

		for (Map.Entry<UUID, ActiveTimeStop> entry : activeStops.entrySet()) {
			ActiveTimeStop stop = entry.getValue();
			stop.ticksActive++;

			if (stop.caster instanceof Player player) {
				// Check if player still has enough mana
				player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> {

					// Use smaller mana costs over time
					if (vars.Mana >= vars.SkillCost / 40) {
						vars.Mana -= vars.SkillCost / 40;
						vars.syncPlayerVariables(player);

						// Keep entities frozen by refreezing them
						refreezeEntities(stop);
					} else {
						toDeactivate.add(entry.getKey());
					}
				});

				// Check if duration exceeded
				if (stop.ticksActive >= MAX_DURATION_TICKS) {
					// A stop can be listed twice, for short mana and for expiry. The second lookup
					// below then finds null and is skipped.
					toDeactivate.add(entry.getKey());
				}
			}
		}

		// Deactivate expired or mana-depleted stops
		for (UUID id : toDeactivate) {
			ActiveTimeStop stop = activeStops.get(id);
			if (stop != null) {
				deactivateTimeStop(stop);
				RiseMod.LOGGER.info("Time stop AUTO-DEACTIVATED after 10s for {}", stop.caster.m_7755_().getString());
			}
		}
	}

	private static class ActiveTimeStop {
		/**
		 * The level in which the frozen entities are looked up again by UUID.
		 */
		public final ServerLevel level;
		public final Map<UUID, EntityState> frozenEntities = new HashMap<>();
		public final Entity caster;
		public final Vec3 origin;
		public int ticksActive = 0;

		public ActiveTimeStop(ServerLevel level, Entity caster, double x, double y, double z) {
			this.level = level;
			this.caster = caster;
			this.origin = new Vec3(x, y, z);
		}
	}

	/**
	 * Captures what freezing changes so that it can be put back. Non-mobs get hadAI false, no
	 * target and speed 0.
	 */
	private static class EntityState {
		public final Vec3 velocity;
		public final boolean hadGravity;
		public final boolean hadAI;
		public final LivingEntity attackTarget;
		public final double movementSpeed;
		public final Vec3 position;

		public EntityState(Entity entity) {
			this.velocity = entity.m_20184_();
			this.hadGravity = !entity.m_20068_();
			this.hadAI = entity instanceof Mob mob && !mob.m_21525_();
			this.attackTarget = entity instanceof Mob mob ? mob.m_5448_() : null;
			this.movementSpeed = entity instanceof Mob mob ? mob.m_21172_(Attributes.f_22279_) : 0;
			this.position = entity.m_20182_();
		}
	}
}
