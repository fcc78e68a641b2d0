/*
 * Carries a click from the SWEx menu to the server as a button id and x, y, z, and runs the
 * matching procedure for the sender on the game thread. The buffer constructor must read the four
 * ints in the order buffer writes them. Registration happens on common setup.
 */
package net.mcreator.rise.network;

import java.util.function.Supplier;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.procedures.GPProcedure;
import net.mcreator.rise.procedures.LalalalaProcedure;
import net.mcreator.rise.procedures.TpProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SWExButtonMessage {
	private final int buttonID, x, y, z;

	public SWExButtonMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public SWExButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(SWExButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(SWExButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Id 0 runs LalalalaProcedure, 1 runs TpProcedure and 2 runs GPProcedure; other ids do
	 * nothing. TpProcedure reads the X, Y and Z boxes from the sender's server-side menu state,
	 * which MenuStateUpdateMessage fills.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (buttonID == 0)
			LalalalaProcedure.execute(entity);
		if (buttonID == 1)
			TpProcedure.execute(entity);
		if (buttonID == 2)
			GPProcedure.execute(entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		RiseMod.addNetworkMessage(SWExButtonMessage.class, SWExButtonMessage::buffer, SWExButtonMessage::new, SWExButtonMessage::handler);
	}
}
