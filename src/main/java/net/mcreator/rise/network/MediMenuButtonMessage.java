/*
 * Button packet of four ints, a button id and a position, handled on the main thread for the
 * sending player: id 0 runs B2Procedure and id 1 runs B3Procedure, each given only the player.
 * registerMessage adds the class to RiseMod's channel during common setup.
 */
package net.mcreator.rise.network;

import java.util.function.Supplier;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.procedures.B2Procedure;
import net.mcreator.rise.procedures.B3Procedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MediMenuButtonMessage {
	private final int buttonID, x, y, z;

	public MediMenuButtonMessage(FriendlyByteBuf buffer) {
		// Reads buttonID, x, y, z, the order buffer writes them in.
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public MediMenuButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(MediMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(MediMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued onto the main thread; the packet is marked handled straight away.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * The procedure numbers run two ahead of the ids, so id 1 reaches B3Procedure; other ids do
	 * nothing and the position is not passed on.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (buttonID == 0)
			B2Procedure.execute(entity);
		if (buttonID == 1)
			B3Procedure.execute(entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		RiseMod.addNetworkMessage(MediMenuButtonMessage.class, MediMenuButtonMessage::buffer, MediMenuButtonMessage::new, MediMenuButtonMessage::handler);
	}
}
