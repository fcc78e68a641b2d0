/*
 * Sends a key press to the server as type and pressedms, and for type 0 runs
 * ParryOnKeyPressedProcedure with the sender's level and the sender. handler queues pressAction on
 * the game thread. The encoder, decoder and handler are registered on common setup.
 */
package net.mcreator.rise.network;

import java.util.function.Supplier;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.procedures.ParryOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ParryMessage {
	private final int type, pressedms;

	public ParryMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public ParryMessage(FriendlyByteBuf buffer) {
		// Decodes in the order buffer encodes: type, then pressedms.
		this(buffer.readInt(), buffer.readInt());
	}

	public static void buffer(ParryMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(ParryMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// getSender gives the player who sent the packet; queueing moves the call off the network
		// thread.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0)
			ParryOnKeyPressedProcedure.execute(entity.m_9236_(), entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		RiseMod.addNetworkMessage(ParryMessage.class, ParryMessage::buffer, ParryMessage::new, ParryMessage::handler);
	}
}
