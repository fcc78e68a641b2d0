/*
 * Carries a key event from client to server as two ints, type and pressedms, and on the server
 * opens the MediMenu menu for the sender. buffer writes the two ints and the buffer constructor
 * reads them back in the same order. handler runs pressAction on the game thread, and
 * registerMessage hands all three to RiseMod.addNetworkMessage during common setup.
 */
package net.mcreator.rise.network;

import java.util.function.Supplier;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.init.RiseModMenus;
import net.mcreator.rise.procedures.Open1Procedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MeditationMessage {
	private final int type, pressedms;

	public MeditationMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public MeditationMessage(FriendlyByteBuf buffer) {
		// Reads type first, then pressedms, the order buffer writes them in; swapping either side
		// would mix the two values.
		this(buffer.readInt(), buffer.readInt());
	}

	public static void buffer(MeditationMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(MeditationMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is read inside the queued work, and queueing makes pressAction run on the
		// game thread rather than the network thread.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Only type 0 acts; Open1Procedure opens the menu only for a ServerPlayer, at the three
		// values passed as x, y and z.
		if (type == 0)
			Open1Procedure.execute(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, "MediMenu", RiseModMenus.MEDI_MENU.get());
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		RiseMod.addNetworkMessage(MeditationMessage.class, MeditationMessage::buffer, MeditationMessage::new, MeditationMessage::handler);
	}
}
