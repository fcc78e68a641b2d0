/*
 * At the end of each player tick, and whenever called directly, this raises Progress to 1.25 once
 * FT reaches 1000, syncs the value and sends a chat message. Progress is only set while it is
 * below 1.25, so the change and the message happen once per crossing.
 */
package net.mcreator.rise.procedures;

import javax.annotation.Nullable;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Without the capability, each read uses a new default PlayerVariables, and the set below
		// then does nothing.
		if (!((((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).FT) >= 1000) && ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Progress) < 1.25))
			return;
		{
			double _setval = 1.25;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Progress = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The player tick runs on both sides, and the message is sent only from the server copy so
		// that it appears once.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("You`ve done it!"), false);
	}
}
