/*
 * Reacts to a dimension change, and only when a server player has just entered the island
 * dimension does it pass that player to handlePlayerArrival.
 */
package net.mcreator.rise.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class OnPlayerChangedDimensionProcedure {
    public static void execute(Entity entity) {
        if (entity instanceof ServerPlayer player) {
            // Check if the player is entering the island dimension
            if (player.m_9236_().m_46472_().equals(IslandManagerProcedure.ISLAND_DIMENSION)) {
                IslandManagerProcedure.handlePlayerArrival(player);
            }
        }
    }
}
