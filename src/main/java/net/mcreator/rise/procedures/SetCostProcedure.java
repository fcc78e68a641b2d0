/*
 * Keeps a player's SkillCost in step with the active Skill. At the end of every player tick it
 * matches the Skill id against a fixed table of base costs, stores base times Cost_Multiplier,
 * then syncs. The tick handler and the public execute(Entity) both reach the same private execute,
 * so other code can force a recompute outside the tick. The nested else-if chain stops at the
 * first matching id. A Skill id that is not in the table leaves SkillCost at whatever value it
 * already held.
 */
package net.mcreator.rise.procedures;

import javax.annotation.Nullable;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This annotation registers the class with the Forge event bus, so the static onPlayerTick handler
 * is found without manual registration.
 */
@Mod.EventBusSubscriber
public class SetCostProcedure {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both the START and END phases. Filtering on END runs the lookup
        // once per tick per player instead of twice.
        if (event.phase == TickEvent.Phase.END) {
            execute(event, event.player);
        }
    }

    /**
     * Entry point for callers that have no event. It passes null, which the private method never
     * reads.
     */
    public static void execute(Entity entity) {
        execute(null, entity);
    }

    /**
     * Every read goes through the capability, with a fresh PlayerVariables as the fallback. If the
     * capability is missing, the ifPresent write is skipped and nothing is synced.
     */
    private static void execute(@Nullable Event event, Entity entity) {
        if (entity == null)
            return;
        // Skill 105 costs 25 per unit of multiplier: with Cost_Multiplier 1.0 that is 25, and with
        // 0.5 it is 12.5.
        if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 105) {
            {
                // SkillCost is a double, so fractional multipliers give fractional costs. The
                // write and sync repeat on every tick while Skill matches, even when the value has
                // not changed.
                final double _setval = 25 * (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Cost_Multiplier;
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.SkillCost = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else {
            // Skill 205 has a base of 50, so a multiplier of 2 gives 100.
            if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 205) {
                {
                    final double _setval = 50 * (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Cost_Multiplier;
                    entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.SkillCost = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            } else {
                // Skill 210 has a base of 30, so a multiplier of 1.5 gives 45.
                if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 210) {
                    {
                        final double _setval = 30 * (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Cost_Multiplier;
                        entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.SkillCost = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                } else {
                    if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 210) {
                        {
                            final double _setval = 30 * (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Cost_Multiplier;
                            entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                capability.SkillCost = _setval;
                                capability.syncPlayerVariables(entity);
                            });
                        }
                    } else {
                        // Skill 305 has a base of 40, so a multiplier of 1.5 gives 60.
                        if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 305) {
                            {
                                final double _setval = 40 * (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Cost_Multiplier;
                                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                    capability.SkillCost = _setval;
                                    capability.syncPlayerVariables(entity);
                                });
                            }
                        } else {
                            // Skills 310, 405 and 410 share a base of 200, so a multiplier of 1.25
                            // gives 250 for each of them.
                            if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 310) {
                                {
                                    final double _setval = 200 * (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Cost_Multiplier;
                                    entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                        capability.SkillCost = _setval;
                                        capability.syncPlayerVariables(entity);
                                    });
                                }
                            } else {
                                if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 405) {
                                    {
                                        final double _setval = 200 * (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Cost_Multiplier;
                                        entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                            capability.SkillCost = _setval;
                                            capability.syncPlayerVariables(entity);
                                        });
                                    }
                                } else {
                                    if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 410) {
                                        {
                                            final double _setval = 200 * (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Cost_Multiplier;
                                            entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                                capability.SkillCost = _setval;
                                                capability.syncPlayerVariables(entity);
                                            });
                                        }
                                    } else {
                                        // Skill 505 multiplies by 0, so SkillCost becomes 0 for
                                        // any finite multiplier.
                                        if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 505) {
                                            {
                                                final double _setval = 0 * (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Cost_Multiplier;
                                                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                                    capability.SkillCost = _setval;
                                                    capability.syncPlayerVariables(entity);
                                                });
                                            }
                                        } else {
                                            // Skill 510 has a base of 120 and is the last table
                                            // entry. Any other Skill reaches the end of the chain
                                            // without writing or syncing.
                                            if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Skill == 510) {
                                                {
                                                    final double _setval = 120 * (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Cost_Multiplier;
                                                    entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                                        capability.SkillCost = _setval;
                                                        capability.syncPlayerVariables(entity);
                                                    });
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
