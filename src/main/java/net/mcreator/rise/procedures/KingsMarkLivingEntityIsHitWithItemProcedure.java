/*
 * Binds a master and a servant when a player is attacked by an entity holding the King's Mark. The
 * Forge attack event passes the target and the damage source's entity to the private execute. It
 * checks every condition first, then writes MasterOf on the attacker's player variables and
 * Servant_of on the target's, syncing each. Finally it messages the attacker on the server side.
 */
package net.mcreator.rise.procedures;

import javax.annotation.Nullable;

import net.mcreator.rise.init.RiseModItems;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KingsMarkLivingEntityIsHitWithItemProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			// The attacker is the damage source's entity; for damage with no such entity it is
			// null and execute returns at once.
			execute(event, event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// All five tests must pass. The attacker holds the King's Mark in hand, and its MasterOf
		// still holds the literal placeholder "\"\"", so an attacker already bound to a name
		// cannot claim another. The target is a player. The attacker's POWER times Motivation is
		// at least the target's: 5 and 2 give 10, which beats 3 times 3 = 9. The attacker's health
		// is at least the target's.
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == RiseModItems.KINGS_MARK.get()
				&& (sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).MasterOf
						.equals("\"\"")
				&& entity instanceof Player
				&& (sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).POWER
						* (sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Motivation
						>= (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).POWER
								* (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Motivation
				&& (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) >= (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)) {
			{
				// Each side stores the other's display name, so the link is kept by name rather
				// than by entity.
				String _setval = entity.m_5446_().getString();
				sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MasterOf = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			{
				String _setval = sourceentity.m_5446_().getString();
				entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Servant_of = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(
						"Master of" + entity.m_5446_().getString()), false);
		}
	}
}
