/*
 * Entry point of the rise mod: the constructor attaches every content register to the mod event
 * bus and subscribes this instance to the game event bus so that tick receives server ticks. It
 * also holds the one network channel, onto which message classes add themselves through
 * addNetworkMessage. Its delayed work list is filled by queueServerWork with an action and a tick
 * count; tick lowers every count at the end of each server tick and runs the actions that reach
 * zero.
 */
package net.mcreator.rise;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.mcreator.rise.init.RiseModBlocks;
import net.mcreator.rise.init.RiseModEntities;
import net.mcreator.rise.init.RiseModItems;
import net.mcreator.rise.init.RiseModMenus;
import net.mcreator.rise.init.RiseModMobEffects;
import net.mcreator.rise.init.RiseModParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("rise")
public class RiseMod {
	public static final Logger LOGGER = LogManager.getLogger(RiseMod.class);
	public static final String MODID = "rise";
	private static final String PROTOCOL = "1";
	/**
	 * Both accept predicates compare against PROTOCOL, so client and server only connect on this
	 * channel when their strings are equal.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);
	/**
	 * Next message id; raised after each registration and never reset.
	 */
	private static int messageID = 0;
	/**
	 * Each entry is an action with the ticks it still waits. Work queued while the queue runs waits
	 * for a later tick.
	 */
	private static final List<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ArrayList<>();

	public RiseMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		RiseModBlocks.REGISTRY.register(bus);
		RiseModItems.REGISTRY.register(bus);
		RiseModEntities.REGISTRY.register(bus);
		RiseModMobEffects.REGISTRY.register(bus);
		RiseModParticleTypes.REGISTRY.register(bus);
		RiseModMenus.REGISTRY.register(bus);
		// Registering the instance rather than the class is what lets the non-static tick method
		// receive events.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Messages get ids in the order they are added, so both sides must add them in the same order.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> handler) {
		PACKET_HANDLER.registerMessage(messageID++, messageType, encoder, decoder, handler);
	}

	/**
	 * The count is lowered before it is checked, so a tick of 1, 0 or below runs on the next
	 * end-of-tick pass, and a tick of 3 runs on the third.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	/**
	 * At the end of each server tick every waiting action counts down by one; those that reach 0 run.
	 */
	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;
		// Due actions are gathered first and run only after the walk, so an action that queues
		// more work does not alter workQueue while the iterator is open.
		List<Runnable> due = new ArrayList<>();
		Iterator<AbstractMap.SimpleEntry<Runnable, Integer>> it = workQueue.iterator();
		while (it.hasNext()) {
			AbstractMap.SimpleEntry<Runnable, Integer> work = it.next();
			work.setValue(work.getValue() - 1);
			if (work.getValue() <= 0) {
				due.add(work.getKey());
				it.remove();
			}
		}
		due.forEach(Runnable::run);
	}
}
