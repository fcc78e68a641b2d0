/*
 * Adds each hurt amount dealt by a player whose Duchess flag is true to that player's
 * Stored_Damage, then syncs it. The handler returns early when m_5776_() of the player's level is
 * true.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DamagetrackerProcedure {
	@SubscribeEvent
	public static void onEntityHurt(LivingHurtEvent event) {
		if (event.getSource().m_7639_() instanceof Player _player) {
			if (_player.m_9236_().m_5776_())
				return;
			_player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				if (capability.Duchess) {
					// The amount stored is the value as it stands when this handler runs.
					capability.Stored_Damage += event.getAmount();
					capability.syncPlayerVariables(_player);
				}
			});
		}
	}
}
