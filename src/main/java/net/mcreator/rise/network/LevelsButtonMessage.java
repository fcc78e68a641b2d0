/*
 * Button packet of four ints, a button id and a position, run on the main thread for the sending
 * player. Ids 0 to 4 map in order to Zukl1Procedure through Zukl5Procedure, each given only the
 * player; registerMessage adds the class to RiseMod's channel during common setup.
 */
package net.mcreator.rise.network;

import java.util.function.Supplier;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.procedures.Zukl1Procedure;
import net.mcreator.rise.procedures.Zukl2Procedure;
import net.mcreator.rise.procedures.Zukl3Procedure;
import net.mcreator.rise.procedures.Zukl4Procedure;
import net.mcreator.rise.procedures.Zukl5Procedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LevelsButtonMessage {
	private final int buttonID, x, y, z;

	public LevelsButtonMessage(FriendlyByteBuf buffer) {
		// Fields are read as buttonID, x, y, z, the order buffer writes them.
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public LevelsButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(LevelsButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(LevelsButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Work goes to the main thread; the packet is marked handled without waiting for it.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Ids start at 0 and procedure names at 1, so id 3 reaches Zukl4Procedure; ids outside 0 to 4
	 * do nothing, and no branch passes the position on.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (buttonID == 0)
			Zukl1Procedure.execute(entity);
		if (buttonID == 1)
			Zukl2Procedure.execute(entity);
		if (buttonID == 2)
			Zukl3Procedure.execute(entity);
		if (buttonID == 3)
			Zukl4Procedure.execute(entity);
		if (buttonID == 4)
			Zukl5Procedure.execute(entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		RiseMod.addNetworkMessage(LevelsButtonMessage.class, LevelsButtonMessage::buffer, LevelsButtonMessage::new, LevelsButtonMessage::handler);
	}
}
