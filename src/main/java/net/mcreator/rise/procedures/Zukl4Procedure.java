/*
 * Spends one available skill point to raise PerBoost by 1. A player without a full point receives
 * a chat message from the server instead.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Zukl4Procedure {
    public static void execute(Entity entity) {
        if (entity == null) return;

        // With no capability attached, a default PlayerVariables is read, and the ifPresent writes
        // do nothing.
        double available = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new RiseModVariables.PlayerVariables())).Available_points;

        // Points below 1.0, such as 0.75, are not enough to spend.
        if (available >= 1.0) {
            // +1 to PerBoost
            double newPerBoost = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new RiseModVariables.PlayerVariables())).PerBoost + 1.0;
            // The boost is written and synced first, and the point is taken in a second synced
            // write.
            entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .ifPresent(cap -> {
                        cap.PerBoost = newPerBoost;
                        cap.syncPlayerVariables(entity);
                    });

            // -1 from Available_points
            double newAvailable = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new RiseModVariables.PlayerVariables())).Available_points - 1.0;
            entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .ifPresent(cap -> {
                        cap.Available_points = newAvailable;
                        cap.syncPlayerVariables(entity);
                    });

        } else if (entity instanceof Player player) {
            // Only the server sends the refusal message.
            if (!player.m_9236_().m_5776_()) {
                player.m_5661_(Component.m_237113_("Not enough points, dear friend!"), false);
            }
        }
    }
}
