/*
 * Button packet of four ints, a button id and an x, y, z position, handled on the main thread for
 * the sending player. Ids 0, 2 and 3 call BuyyyTradeProcedure, each with a vanilla item, a number
 * and one of this mod's items; id 1 opens the RiddleOne menu at the sent position through
 * Open1Procedure. registerMessage adds the class to RiseMod's channel during common setup.
 */
package net.mcreator.rise.network;

import java.util.function.Supplier;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.init.RiseModItems;
import net.mcreator.rise.init.RiseModMenus;
import net.mcreator.rise.procedures.BuyyyTradeProcedure;
import net.mcreator.rise.procedures.Open1Procedure;
import net.minecraft.world.item.Items;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BuyyyButtonMessage {
	private final int buttonID, x, y, z;

	public BuyyyButtonMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public BuyyyButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(BuyyyButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(BuyyyButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action is queued onto the main thread and the packet marked handled straight away.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Only id 1 uses the position; the registry objects are read with get at click time, after
	 * registration has filled them, and ids above 3 do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (buttonID == 0)
			BuyyyTradeProcedure.execute(entity, Items.f_42415_, 3, RiseModItems.BROKEN_CORE.get());
		if (buttonID == 1)
			Open1Procedure.execute(x, y, z, entity, "RiddleOne", RiseModMenus.RIDDLE_ONE.get());
		if (buttonID == 2)
			BuyyyTradeProcedure.execute(entity, Items.f_42584_, 12, RiseModItems.KINGS_MARK.get());
		if (buttonID == 3)
			BuyyyTradeProcedure.execute(entity, Items.f_41852_, 0, RiseModItems.ENGINE.get());
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		RiseMod.addNetworkMessage(BuyyyButtonMessage.class, BuyyyButtonMessage::buffer, BuyyyButtonMessage::new, BuyyyButtonMessage::handler);
	}
}
