// Stand-in for the host's class net.minecraftforge.network.NetworkHooks.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
	private static int nextContainerId;

	/**
	 * The server menu from the provider; for the client's own player, the client menu from the menu
	 * type with the extra data, and the screen registered for it.
	 */
	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		int id = ++nextContainerId;
		AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
		player.f_36096_ = menu;
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null || mc.f_91074_ == null || !mc.f_91074_.m_20148_().equals(player.m_20148_()))
			return;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos);
		open(mc, menu.m_6772_(), id, extraData, provider);
	}

	private static <T extends AbstractContainerMenu> void open(Minecraft mc, MenuType<T> type, int id, FriendlyByteBuf extraData, MenuProvider provider) {
		MenuScreens.getScreenFactory(type).ifPresent(factory -> {
			T clientMenu = type.create(id, mc.f_91074_.m_150109_(), extraData);
			mc.f_91074_.f_36096_ = clientMenu;
			mc.m_91152_(factory.m_96214_(clientMenu, mc.f_91074_.m_150109_(), provider.m_5446_()));
		});
	}
}
