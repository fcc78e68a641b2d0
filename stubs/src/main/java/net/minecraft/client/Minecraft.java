// Stand-in for the host's class net.minecraft.client.Minecraft.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * The client of the one-process game: its player, its level, the open screen, and its connection
 * to the integrated server, whose packets travel when the client flushes them.
 */
public class Minecraft {
	private static Minecraft instance;
	@Nullable
	public LocalPlayer f_91074_;
	@Nullable
	public ClientLevel f_91073_;
	@Nullable
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	private final MinecraftServer server;
	private final Queue<Runnable> toServer = new ArrayDeque<>();

	public Minecraft(MinecraftServer server) {
		this.server = server;
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	/** The server's player for this client's player. */
	public ServerPlayer serverPlayer() {
		return server.m_6846_().m_11259_(f_91074_.m_20148_());
	}

	public void m_91152_(@Nullable Screen screen) {
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, 427, 240);
	}

	public void send(Runnable packet) {
		toServer.add(packet);
	}

	/** The server handles what the client sent, in order. */
	public void flush() {
		Runnable packet;
		while ((packet = toServer.poll()) != null)
			packet.run();
	}

	/** Client tick START, the open screen's tick, client tick END. */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (f_91080_ != null)
			f_91080_.m_86600_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
}
