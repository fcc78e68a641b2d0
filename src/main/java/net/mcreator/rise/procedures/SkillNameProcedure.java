/*
 * Rebuilds a player's SkillName text at the end of each player tick event from the numeric Skill
 * code, joining a fixed label with the current SkillCost and CD. The tick handler passes the
 * event's player to the private execute, and the public overload runs the same path with no event.
 * The branch that matches stores the text and syncs the capability. A Skill code with no branch
 * leaves SkillName as it was.
 */
package net.mcreator.rise.procedures;

import javax.annotation.Nullable;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SkillNameProcedure {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player tick events arrive in a START and an END phase; filtering on END runs the rebuild
        // once per tick rather than twice.
        if (event.phase == TickEvent.Phase.END) {
            execute(event, event.player);
        }
    }

    public static void execute(Entity entity) {
        execute(null, entity);
    }

    private static void execute(@Nullable Event event, Entity entity) {
        // A null entity leaves nothing to read or write, so the method returns before any
        // capability lookup.
        if (entity == null)
            return;
        // Each branch compares Skill with == against one code, and the first equal code picks the
        // label. A Skill of 206 matches none and leaves the stored text unchanged.
        if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 105) {
            {
                // The text is the label, "; ", SkillCost, ";" and CD, with no space before CD. CD
                // is a double, so a CD of 50 prints as "50.0" and the text ends ";50.0".
                final String _setval = "Summon Stored Mob; " + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).SkillCost + ";"
                        + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).CD;
                // The write happens only when the capability is present. Without it, the reads
                // above came from fresh defaults and the built string is discarded.
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.SkillName = _setval;
                    // The sync follows every write, so the synced copy carries the new text. This
                    // repeats each tick while a listed Skill is set, even when the text is
                    // unchanged.
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 110) {
            {
                // Code 110 uses the same layout as 105 with its own label. Splitting on ";" gives
                // three fields: label, cost (with a leading space) and CD.
                final String _setval = "UnSummon Stored Mob; " + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).SkillCost + ";"
                        + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).CD;
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.SkillName = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 205) {
            {
                // For code 205, a CD of 0 makes the text end in ";0.0".
                final String _setval = "Release Stored Damage; " + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).SkillCost + ";"
                        + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).CD;
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.SkillName = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 210) {
            {
                // For code 210 the label is "Time Stop". The cost and CD fields are read from the
                // capability at the moment the string is built, so they follow any change made
                // earlier in the same tick.
                final String _setval = "Time Stop; " + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).SkillCost + ";"
                        + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).CD;
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.SkillName = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 305) {
            {
                // For code 305 the label is "Push".
                final String _setval = "Push; " + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).SkillCost + ";"
                        + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).CD;
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.SkillName = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 310) {
            {
                // For code 310 the label is "Black Hole". Its cost field shows the same SkillCost
                // value that the black-hole summon deducts from Mana.
                final String _setval = "Black Hole; " + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).SkillCost + ";"
                        + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).CD;
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.SkillName = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 405) {
            {
                // For code 405 the text has the same layout as the others; only the line wrapping
                // of this statement differs.
                final String _setval = "Exorcism; " + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).SkillCost + ";" + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).CD;
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.SkillName = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 410) {
            {
                final String _setval = "Effect Extension; " + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).SkillCost + ";"
                        + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).CD;
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.SkillName = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 510) {
            {
                // Code 510 is tested before 505. The codes are distinct, so this order does not
                // change which label is chosen.
                final String _setval = "Elemental Ice; " + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).SkillCost + ";"
                        + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).CD;
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.SkillName = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 505) {
            {
                // For code 505 the label is "Transmutation".
                final String _setval = "Transmutation; " + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).SkillCost + ";"
                        + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).CD;
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.SkillName = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 0.05) {
            {
                // Matches only when Skill holds exactly 0.05.
                final String _setval = "Beam; " + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).SkillCost + ";"
                        + (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).CD;
                // This branch writes and syncs just like the other branches do.
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.SkillName = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        }
    }
}
