/*
 * Runs when an entity right-clicks while its stack from m_21205_ is the KINGS_MARK item. When
 * m_6144_ is true, it first flips the clicker's Mode between 1 and 2. Then it acts on every entity
 * within 100 blocks on each axis whose Servant_of equals the clicker's name string. In mode 1
 * those entities are moved to the click position. In mode 2 each of them gains 200 Mana.
 */
package net.mcreator.rise.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.rise.init.RiseModItems;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KingsMarkRightclickedProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Events whose hand differs from the one m_7655_ returns are ignored.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
	}

	/**
	 * Entry point without an event; the null it passes is never read by the private overload.
	 */
	public static void execute(double x, double y, double z, Entity entity) {
		execute(null, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Entities that are not living are tested against ItemStack.f_41583_ instead of a held
		// stack.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == RiseModItems.KINGS_MARK.get()) {
			// 潜行时在模式 1 和 2 之间切换
			if (entity.m_6144_()) {
				{
					// A Mode of 1 becomes 2, and any other value becomes 1; without a capability
					// nothing is stored.
					double _setval = ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new RiseModVariables.PlayerVariables())).Mode == 1 ? 2 : 1);
					entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Mode = _setval;
						capability.syncPlayerVariables(entity);
					});
				}

			}

			// This read comes after the toggle, so a toggling click already acts in the new mode.
			double Doll_Mode = (entity
					.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Mode;
			String masterName = entity.m_5446_().getString();

			if (entity.m_9236_() instanceof ServerLevel _level) {
				// The box spans 200 blocks per axis, centred on the click position.
				AABB _area = new AABB(x - 100, y - 100, z - 100, x + 100, y + 100, z + 100);
				// Nothing is excluded, so the clicker is also checked against its own name.
				List<Entity> entities = _level.m_45933_(null, _area);
				for (Entity e : entities) {
					e.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
						String servantOf = cap.Servant_of;
						// Calling equals on masterName means a null Servant_of simply fails to
						// match.
						if(masterName.equals(servantOf)){
							// A Mode other than 1.0 or 2.0 leaves a matching entity untouched.
							if(Doll_Mode == 1.0){
								e.m_6021_(x, y, z);
								// Server players also get m_9774_ called with the same target and
								// their current rotation.
								if (e instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_(x, y, z, e.m_146908_(), e.m_146909_());
							}else if(Doll_Mode == 2.0){
								// Each matching entity gains 200 Mana per click, and its variables
								// are then synced.
								cap.Mana += 200;
								cap.syncPlayerVariables(e);
							}

						}
					});
				}
			}
		}
	}
}
