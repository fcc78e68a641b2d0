/*
 * Fires an instant beam from the entity's eye along its look direction, paid for with mana from
 * the player-variables capability. The mana cost is checked and deducted first; then the ray is
 * walked in fixed steps up to a length set by the AREA_SIZE game rule. At each point a particle is
 * spawned, and on the server the block there is broken and nearby living entities are damaged.
 */
package net.mcreator.rise.procedures;

import java.util.List;

import net.mcreator.rise.init.RiseModGameRules;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class BeamProcedure {

    public static void execute(LevelAccessor worldIn, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;

        if (worldIn instanceof Level level) {

            // === Mana ===
            double mana      = entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map(c -> c.Mana).orElse(0.0);
            double skillCost = entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map(c -> c.SkillCost).orElse(0.0);
            // A missing capability reads both values as 0, so the check passes and the ifPresent
            // below deducts nothing; mana equal to the cost also passes and leaves 0.
            if (mana < skillCost) return;

            // Deduct mana
            entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .ifPresent(c -> {
                        c.Mana -= skillCost;
                        c.syncPlayerVariables(entity);
                    });

            // === Parameters ===
            int areaSize = level.m_46469_().m_46215_(RiseModGameRules.AREA_SIZE);
            // Eight blocks per unit of the rule, with a floor of 4: a rule of 3 gives 24, about 60
            // sample points at the 0.4 step below, while a rule of 0 or less gives 4.
            double maxDistance = Math.max(areaSize * 8, 4);
            final double STEP = 0.4;

            Vec3 eye  = entity.m_20299_(1f);
            // The look vector is normalised so that dist is measured in blocks along the ray.
            Vec3 look = entity.m_20252_(1f).m_82541_();

            DamageSource dmg = new DamageSource(
                    level.m_9598_()
                            .m_175515_(Registries.f_268580_)
                            .m_246971_(DamageTypes.f_268464_),
                    entity
            );

            // === Raycast Loop ===
            for (double dist = 0.0; dist <= maxDistance; dist += STEP) {

                Vec3 point = eye.m_82549_(look.m_82490_(dist));
                BlockPos pos = BlockPos.m_274446_(point);
                BlockState state = worldIn.m_8055_(pos);

                // === Client Particle ===
                worldIn.m_7106_(
                        ParticleTypes.f_123745_,
                        point.f_82479_, point.f_82480_, point.f_82481_,
                        0, 0, 0
                );

                // === Block Breaking (Server only) ===
                if (!state.m_60795_() && !level.m_5776_()) {

                    level.m_46961_(pos, true);

                    level.m_5594_(
                            null,
                            pos,
                            ForgeRegistries.SOUND_EVENTS.getValue(
                                    new ResourceLocation("entity.generic.explode")
                            ),
                            SoundSource.BLOCKS,
                            0.7f,
                            1.0f
                    );
                }

                // === Entity Damage (Server only) ===
                if (!level.m_5776_()) {

                    // The box reaches 0.7 each way, so boxes of points 0.4 apart overlap and one
                    // entity can be found at several steps of the same beam; the caster is
                    // excluded.
                    List<Entity> targets = worldIn.m_6443_(
                            Entity.class,
                            new AABB(point, point).m_82400_(0.7),
                            e -> e != entity
                    );

                    for (Entity e : targets) {
                        if (e instanceof LivingEntity living) {
                            // Only living entities take the fixed 20 damage; other entities in the
                            // box are ignored.
                            living.m_6469_(dmg, 20f);
                        }
                    }
                }
            }
        }
    }
}
