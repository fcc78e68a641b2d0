/*
 * Moves every server player whose display name equals the caller's MasterOf variable to the
 * caller's position and level. Each moved player keeps their own yaw and pitch. Nothing happens
 * unless the caller is in a server level.
 */
package net.mcreator.rise.procedures;

import java.util.ArrayList;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RightClickSummonProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_9236_() instanceof ServerLevel sourceLevel) {
			// Walking a copy of the player list means teleports during the loop do not change the
			// list being walked.
			for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
				// MasterOf is re-read for each player, and the name comparison is exact and
				// case-sensitive.
				if (entityiterator.m_5446_().getString().equals((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).MasterOf)) {
					if (entityiterator instanceof ServerPlayer serverPlayer) {
						serverPlayer.m_8999_(sourceLevel, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
					}
				}
			}
		}
	}
}
