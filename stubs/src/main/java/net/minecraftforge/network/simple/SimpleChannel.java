// Stand-in for the host's class net.minecraftforge.network.simple.SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Each message is encoded into a buffer and decoded by its registered decoder before its handler
 * runs. To the server: when the client flushes, with the client's server player as sender. To a
 * player: at once, and only when that player is the client's own.
 */
public class SimpleChannel {
	private record Registration<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Registration<?>> byType = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		for (Registration<?> r : byType.values())
			if (r.id == id)
				throw new IllegalStateException("Message id " + id + " is taken on " + name);
		byType.put(type, new Registration<>(id, encoder, decoder, handler));
	}

	public boolean isRegistered(Class<?> type) {
		return byType.containsKey(type);
	}

	public <M> void sendToServer(M message) {
		Minecraft mc = Minecraft.m_91087_();
		mc.send(() -> {
			ServerPlayer sender = mc.serverPlayer();
			if (sender != null)
				deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
		});
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc != null && mc.f_91074_ != null && target.getTarget() instanceof ServerPlayer p && p.m_20148_().equals(mc.f_91074_.m_20148_()))
			deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, NetworkEvent.Context context) {
		Registration<M> r = (Registration<M>) byType.get(message.getClass());
		if (r == null)
			throw new IllegalStateException("Unregistered message " + message.getClass().getName() + " on " + name);
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		r.encoder.accept(message, buffer);
		M decoded = r.decoder.apply(buffer);
		// The handler runs on the delivering thread here; Forge calls it on the network thread.
		r.handler.accept(decoded, () -> context);
	}
}
