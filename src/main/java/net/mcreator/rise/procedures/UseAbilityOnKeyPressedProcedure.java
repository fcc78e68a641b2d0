/*
 * Routes an ability key press to one ability procedure, chosen from the player's capability: the
 * Skill value, the Revenant and Duchess flags, Role, and for some skills a Progress of at least
 * 1.25. The beam check stands on its own. After it, at most one role branch runs, checked in the
 * order Revenant, Duchess, Role 3, 4 and 5.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class UseAbilityOnKeyPressedProcedure {
    public static void execute(Entity entity) {
        // Entities other than players are ignored.
        if (!(entity instanceof Player player)) return;

        Level world = player.m_9236_();
        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();

        player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            // 0.05 has no exact double form, so the beam skill is matched within 1e-6. The other
            // skills are whole numbers compared by exact equality.
            final double EPS = 1e-6;

            // --- BEAM (any role) ---
            if (Math.abs(cap.Skill - 0.05) < EPS) {
                BeamProcedure.execute(world, x, y, z, player);
            }

            // --- REVENANT ---
            if (cap.Revenant) {
                // Summoning needs Progress of at least 1.25; unsummoning, skill 110, has no such
                // gate.
                if (cap.Skill == 105 && cap.Progress >= 1.25) {
                    SummonStoredMobProcedureProcedure.execute(player);
                } else if (cap.Skill == 110) {
                    UnsummonStoredMobsProcedure.execute(player);
                }

                // --- DUCHESS ---
            } else if (cap.Duchess) {
                if (cap.Skill == 205 && cap.Progress >= 1.25) {
                    ReleaseStoredDamageProcedure.execute(world, player);
                } else if (cap.Skill == 210 && cap.Progress >= 1.25) {
                    TimeStopProcedure.execute(player.m_9236_(), x, y, z, player);
                }

                // --- ROLE 3 ---
            } else if (cap.Role == 3) {
                if (cap.Skill == 305 && cap.Progress >= 1.25) {
                    PUSHSTARTProcedure.execute(entity);
                } else if (cap.Skill == 310 && cap.Progress >= 1.25) {
                    SummonBlackHoleProcedure.execute(world, player);
                }

                // --- ROLE 4 ---
            } else if (cap.Role == 4) {
                // Role 4 and role 5 skills have no Progress requirement.
                if (cap.Skill == 405) {
                    ExorcismProcedure.execute(entity);
                } else if (cap.Skill == 410) {
                    ExtendProcedure.execute(entity);
                }

                // --- ROLE 5 ---
            } else if (cap.Role == 5) {
                if (cap.Skill == 510) {
                    Abi2Procedure.execute(world, x, y, z, entity);
                } else if (cap.Skill == 505) {
                    AbsorbItemForArmorBonusProcedure.execute(world, entity);
                }
            }
        });
    }
}
