package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OnEntityDiedAddDeadTagProcedure {
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        Entity entity = event.getEntity();

        // Runs only off the client, because the player list is read from the server.
        if (entity == null || entity.m_9236_().m_5776_()) {
            return;
        }

        if (entity instanceof ServerPlayer deadPlayer) {
            String deadUUID = deadPlayer.m_20148_().toString();

            // Every online player is checked, since any of them may be the master of the one who
            // died.
            for (ServerPlayer player : deadPlayer.f_8924_.m_6846_().m_11314_()) {
                player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            RiseModVariables.PlayerVariables vars =
                                    (RiseModVariables.PlayerVariables) capability;
                            // Mark masters of the dead player by prefixing their MasterOf entry with "Dead"
                            if (vars.MasterOf != null && vars.MasterOf.contains("‖")) {
                                // Only entries of the form PLAYER‖uuid‖… with at least three parts
                                // are handled. Other formats are left unchanged.
                                String[] parts = vars.MasterOf.split("‖");
                                if (parts.length >= 3
                                        && parts[0].equals("PLAYER")
                                        && parts[1].equals(deadUUID)
                                        && !vars.MasterOf.startsWith("Dead")) {
                                    vars.MasterOf = "Dead" + vars.MasterOf;
                                    vars.syncPlayerVariables(player);
                                }
                            }
                        }
                );
            }
        }
    }
}
