/*
 * Routes the ability key to one procedure by the player's capability: the Revenant flag wins over
 * Role, then Roles 3, 4, 5 and 2 each map to their own call. Any other Role, and any non-player,
 * does nothing.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class AbilityOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity instanceof Player _player) {
			_player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// Check for Revenant first, then the Role
				if (capability.Revenant) {
					// Revenant: scroll through stored mobs
					ScrollStoredMobProcedure.execute(_player);
				} else if (capability.Role == 3) {
					Open1Procedure.execute(world, x, y, z, entity);

				} else if (capability.Role == 4) {

					GiveSwordProcedure.execute(entity);

				} else if (capability.Role == 5) {
					AEXProcedure.execute(entity);

				} else if (capability.Role == 2) {
					// Alternate between snapshot and restore
					SnapshotAndRestoreProcedure.execute(world, entity, capability.snapshotMode);

					// The current mode is passed first and flipped afterwards, so successive
					// presses alternate between snapshot and restore.
					capability.snapshotMode = !capability.snapshotMode;
					capability.syncPlayerVariables(entity);
				}
			});
		}
	}
}
