/*
 * Damages living entities around the given entity in proportion to a charge value. It then plays a
 * sound, sets off a block-breaking explosion of matching radius and, for players, sets and syncs
 * the WF variable.
 */
package net.mcreator.rise.procedures;

import java.util.List;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

public class ExplodeProcedure {

	public static final double AREA_SIZE = 6;
	public static final double FULL_CHARGE = 200.0;
	public static void execute(LevelAccessor world, Entity entity, double damage) {
		if (entity == null || world == null)
			return;
		if (world instanceof Level level) {

			// Scale explosion radius and damage based on charge
			double explosionRadius = (damage / FULL_CHARGE) * 30; // radius grows with charge
			// Both values scale linearly with damage over FULL_CHARGE: damage 200 gives radius 30
			// and 35% of each target's max health, damage 100 gives radius 15 and 17.5%.
			double baseDamageMultiplier = (damage / FULL_CHARGE) * 0.35;

			// Collect all entities in radius
			List<Entity> outcome = level.m_45933_(entity,
					new AABB(entity.m_20185_() - explosionRadius, entity.m_20186_() - explosionRadius,
							entity.m_20189_() - explosionRadius, entity.m_20185_() + explosionRadius,
							entity.m_20186_() + explosionRadius, entity.m_20189_() + explosionRadius));

			DamageSource magic = level.m_269111_().m_269264_();
			// The search box is a cube of half-width explosionRadius, so its corners reach farther
			// than the explosion radius.
			for (Entity a : outcome) {
				// Skips the caster, the vehicle it rides and any entity riding it.
				if (a != entity && a != entity.m_20202_() && entity != a.m_20202_()) {
					if (a instanceof LivingEntity livingTarget) {
						// Scale damage based on the TARGET's max health
						float targetDamage = (float) (livingTarget.m_21233_() * baseDamageMultiplier);

						// Damage follows the target's max health, not its current health, so a
						// 20-health target at full charge takes 7.
						livingTarget.m_6469_(magic, targetDamage);
						// Adds a 60-tick effect at amplifier 0 after the hit.
						livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
					}
				}
			}

			// Explosion effects
			level.m_5594_(null, entity.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0F, 1.0F);

			// Scaled explosion radius
			level.m_255391_(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (float) explosionRadius, false,
					Level.ExplosionInteraction.BLOCK);

			// Set the WF flag for the player
			if (entity instanceof Player player) {
				// Only players get the WF flag, set after the blast and synced so the client sees
				// it.
				player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
					playerVariables.WF = true;
					playerVariables.syncPlayerVariables(entity);
				});
			}
		}
	}
}
