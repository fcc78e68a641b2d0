/*
 * When a player dies on the server, finds every online player whose MasterOf names the dead player
 * and prefixes that entry with "Dead", syncing each changed capability. Non-player deaths and
 * client-side events are ignored.
 */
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

        if (entity == null || entity.m_9236_().m_5776_()) {
            return;
        }

        if (entity instanceof ServerPlayer deadPlayer) {
            String deadName = deadPlayer.m_5446_().getString();

            // Every player on the server's list is checked, in any dimension, since a dead
            // player's masters need not be nearby.
            for (ServerPlayer player : deadPlayer.f_8924_.m_6846_().m_11314_()) {
                player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                            // Mark masters of the dead player (their MasterOf holds its name, as the
                            // King's Mark hit writes it) by prefixing their MasterOf entry with "Dead"
                            if (deadName.equals(vars.MasterOf)) {
                                // After the prefix, "Rex" becomes "DeadRex" and no longer equals
                                // the name, so a later death of a player with the same name does
                                // not prefix it again.
                                vars.MasterOf = "Dead" + vars.MasterOf;
                                vars.syncPlayerVariables(player);
                            }
                        }
                );
            }
        }
    }
}
