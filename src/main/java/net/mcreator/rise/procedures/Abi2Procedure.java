/*
 * Casts a freezing ability centred on (x, y, z) and paid from the caster's capability: sneaking
 * applies long Slowness and Weakness, otherwise short Slowness and Mining Fatigue plus damage.
 * Both branches need enough Mana and a zero cooldown, and they act only on a server level. Each
 * sweeps rings outward from radius 0 to the AREA_SIZE game rule within one call, drawing FREEZING
 * particles and hitting living entities near each ring. Mana is charged and the cooldown set only
 * after the sweep finishes.
 */
package net.mcreator.rise.procedures;

import java.util.List;

import net.mcreator.rise.init.RiseModGameRules;
import net.mcreator.rise.init.RiseModParticleTypes;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

// Freezing skill
public class Abi2Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
	    if (entity == null) return;

	    // Safe capability access
	    RiseModVariables.PlayerVariables cap = entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables());
	    // If the capability is absent, a fresh PlayerVariables supplies the cost and the checks,
	    // while the later ifPresent charges nothing.
	    double skillCost = cap.SkillCost;
	    double maxDistance = world.m_6106_().m_5470_().m_46215_(RiseModGameRules.AREA_SIZE);

	    if (entity.m_6144_()) {
	        // Shift skill: freeze all nearby
	        if (cap.Mana < skillCost || cap.CD > 0) return;

	        // On a non-server level nothing happens, and no Mana or cooldown is spent.
	        if (world instanceof ServerLevel serverLevel) {
	            double radius = maxDistance;
	            double step = 0.8;
	            // Every ring is drawn and applied in the same tick, so the expansion is instant
	            // rather than spread over time.
	            for (double r = 0; r <= radius; r += step) {
	                // 40 points placed 9 degrees apart close the full 360-degree circle at this
	                // ring's radius.
	                for (int i = 0; i < 40; i++) {
	                    double angle = Math.toRadians(i * 9.0);
	                    double px = x + Math.cos(angle) * r;
	                    double pz = z + Math.sin(angle) * r;
	                    serverLevel.m_8767_(RiseModParticleTypes.FREEZING.get(), px, y + 1, pz, 3, 0.05, 0.05, 0.05, 0.01);
	                }
	                List<Entity> targets = serverLevel.m_45933_(null, new AABB(x - r - 1, y - r - 1, z - r - 1, x + r + 1, y + r + 1, z + r + 1));
	                for (Entity t : targets) {
	                    if (t instanceof LivingEntity living && t != entity) {
	                        double dx = t.m_20185_() - x;
	                        double dy = t.m_20186_() - y;
	                        double dz = t.m_20189_() - z;
	                        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
	                        // The hit band is two blocks wide but rings are 0.8 apart, so one
	                        // target can match more than one ring; a target 2 blocks away matches
	                        // r = 1.6 and r = 2.4.
	                        if (Math.abs(dist - r) < 1.0) {
	                            double tRole = t.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables()).Role;
	                            // Targets whose capability Role is 5 are spared.
	                            if (tRole == 5) continue;
	                            // 1200 ticks is 60 seconds, and amplifier 3 is level IV.
	                            living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 3)); // Slowness IV
	                            living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1200, 2)); // Weakness III
	                        }
	                    }
	                }
	            }
	            entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(c -> {
	                c.Mana -= skillCost;
	                // Cooldown here is 1200, against 600 in the normal branch.
	                c.CD = 1200;
	                c.syncPlayerVariables(entity);
	            });
	        }
	    } else {
	        // Normal skill: expanding ring damage and freezing nearby
	        if (cap.Mana < skillCost || cap.CD > 0) return;

	        if (world instanceof ServerLevel serverLevel) {
	            double radius = maxDistance;
	            double step = 1.0;
	            for (double r = 0; r <= radius; r += step) {
	                for (int i = 0; i < 32; i++) {
	                    double angle = Math.toRadians(i * 11.25);
	                    double px = x + Math.cos(angle) * r;
	                    double pz = z + Math.sin(angle) * r;
	                    serverLevel.m_8767_(RiseModParticleTypes.FREEZING.get(), px, y + 1, pz, 2, 0.02, 0.02, 0.02, 0.01);
	                }
	                List<Entity> targets = serverLevel.m_45933_(null, new AABB(x - r - 1, y - r - 1, z - r - 1, x + r + 1, y + r + 1, z + r + 1));
	                for (Entity t : targets) {
	                    if (t instanceof LivingEntity living && t != entity) {
	                        // Distance is measured to the caster entity, not to the (x, y, z)
	                        // centre that the sneaking branch uses.
	                        double dist = t.m_20270_(entity);
	                        if (Math.abs(dist - r) < 1.0) {
	                            double tRole = t.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables()).Role;
	                            if (tRole == 5) continue;
	                            // Damage is a tenth of the target's m_21233_ value, so 20 gives 2;
	                            // with rings 1.0 apart, a target 2.5 away matches r = 2 and r = 3
	                            // and takes it twice.
	                            living.m_6469_(serverLevel.m_269111_().m_269425_(), living.m_21233_() * 0.1F);
	                            living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1)); // Slowness II
	                            living.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 60, 1)); // Mining Fatigue II
	                        }
	                    }
	                }
	            }
	            entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(c -> {
	                c.Mana -= skillCost;
	                c.CD = 600;
	                c.syncPlayerVariables(entity);
	            });
	        }
	    }
	}
}
