/*
 * Handles a source entity right-clicking an entity, branching on the source's Buygress value. At
 * 0, it sends one chat message and queues a task through RiseMod.queueServerWork with a delay of
 * 200. That task sends a second message and sets Buygress to 1. At any other value, a ServerPlayer
 * gets the BuyyyMenu opened, with the clicked position carried in a FriendlyByteBuf.
 */
package net.mcreator.rise.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.network.RiseModVariables;
import net.mcreator.rise.world.inventory.BuyyyMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

public class BuynyRightClickedOnEntityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// When the capability is absent, Buygress is read from a freshly constructed
		// PlayerVariables instead.
		if (sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables()).Buygress == 0) {
			// Messages are only sent where m_5776_() of the player's level is false.
			if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Hello, can I stay here? I`m a bit wounded..."), false);
			// Buygress stays 0 until this task runs, so another click during the delay enters this
			// branch again and queues another task.
			RiseMod.queueServerWork(200, () -> {
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Thanks, I can sell you good items...for a price"), false);
				double _setval = 1;
				sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Buygress = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			});
		} else {
			// Sources that are not a ServerPlayer open nothing in this branch.
			if (sourceentity instanceof ServerPlayer _ent) {
				// The same BlockPos is written into the menu's buffer and passed to openScreen.
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Buyyy");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new BuyyyMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
