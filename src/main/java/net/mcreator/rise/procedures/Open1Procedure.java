/*
 * Opens one of the mod's menus for a server player at a block position, titled with the given
 * string and built from the given menu type. The provider and NetworkHooks carry the same
 * position, so the server and client menus read the same x, y and z.
 */
package net.mcreator.rise.procedures;

import io.netty.buffer.Unpooled;
import net.mcreator.rise.init.RiseModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

/**
 * Opens the space watcher's SWEx menu at x, y, z; the second form opens any of the mod's menus.
 * Only a ServerPlayer opens it; anything else does nothing.
 */
public class Open1Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Ignores world and always opens the SW_EX type, titled SWEx.
		execute(x, y, z, entity, "SWEx", RiseModMenus.SW_EX.get());
	}

	public static void execute(double x, double y, double z, Entity entity, String title, MenuType<?> menu) {
		if (entity instanceof ServerPlayer _ent) {
			// The three doubles become one block position, used both for the server menu and for
			// the client's extra data.
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_(title);
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// Writes the position into a fresh buffer because RiseModMenu's constructor
					// reads it back from extraData.
					return menu.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
