/*
 * Syncs one menu element's value between client and server. The sender encodes the element type,
 * its name and a String or Boolean value. The receiver stores it in the open menu's state map and,
 * on the client, also passes it to the open screen. Registration happens on common setup through
 * RiseMod.addNetworkMessage.
 */
package net.mcreator.rise.network;

import java.util.function.Supplier;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.init.RiseModMenus;
import net.mcreator.rise.init.RiseModScreens;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries one menu element's state, a String or a Boolean, to the other side's open menu.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MenuStateUpdateMessage {
	private final int elementType;
	private final String name;
	private final Object elementState;

	public MenuStateUpdateMessage(int elementType, String name, Object elementState) {
		this.elementType = elementType;
		this.name = name;
		this.elementState = elementState;
	}

	public MenuStateUpdateMessage(FriendlyByteBuf buffer) {
		this.elementType = buffer.readInt();
		this.name = buffer.m_130277_();
		// The first boolean says which kind follows: true means a string and false a boolean,
		// matching the flag that buffer writes.
		this.elementState = buffer.readBoolean() ? buffer.m_130277_() : buffer.readBoolean();
	}

	public static void buffer(MenuStateUpdateMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.elementType);
		buffer.m_130070_(message.name);
		// elementState must be a String or a Boolean; any other value, or null, fails in the else
		// branch below.
		buffer.writeBoolean(message.elementState instanceof String);
		if (message.elementState instanceof String string)
			buffer.m_130070_(string);
		else
			buffer.writeBoolean((Boolean) message.elementState);
	}

	public static void handler(MenuStateUpdateMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			boolean toServer = context.getDirection().getReceptionSide().isServer();
			// The server side takes the packet's sender; the client side takes its own local
			// player, since a packet the client receives has no sender.
			Player player = toServer ? context.getSender() : Minecraft.m_91087_().f_91074_;
			if (player != null && player.f_36096_ instanceof RiseModMenus.MenuAccessor menu)
				menu.getMenuState().put(message.elementType + ":" + message.name, message.elementState);
			// Only the client has a screen to refresh; the type check on the current screen skips
			// the update when no matching screen is open.
			if (!toServer && Minecraft.m_91087_().f_91080_ instanceof RiseModScreens.ScreenAccessor accessor)
				accessor.updateMenuState(message.elementType, message.name, message.elementState);
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		RiseMod.addNetworkMessage(MenuStateUpdateMessage.class, MenuStateUpdateMessage::buffer, MenuStateUpdateMessage::new, MenuStateUpdateMessage::handler);
	}
}
