// Stand-in for the host's class net.minecraft.server.players.PlayerList.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	@Nullable
	public ServerPlayer m_11259_(UUID id) {
		for (ServerPlayer p : players)
			if (p.m_20148_().equals(id))
				return p;
		return null;
	}

	@Nullable
	public ServerPlayer m_11255_(String name) {
		// Matches the display name exactly, while the host matches the profile name ignoring case.
		for (ServerPlayer p : players)
			if (p.m_7755_().getString().equals(name))
				return p;
		return null;
	}

	/** A new player at the overworld spawn; PlayerLoggedInEvent. */
	public ServerPlayer login(String name, UUID id) {
		ServerLevel overworld = server.m_129783_();
		ServerPlayer player = new ServerPlayer(server, overworld, name, id);
		BlockPos spawn = overworld.m_220360_();
		player.m_6034_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
		overworld.m_7967_(player);
		players.add(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/** The dead player is replaced by a new one at the spawn: Clone, then PlayerRespawnEvent. */
	public ServerPlayer respawn(ServerPlayer old) {
		// The new player always goes to the overworld spawn, with no bed or anchor, and Clone
		// always reports a death.
		ServerLevel overworld = server.m_129783_();
		ServerPlayer player = new ServerPlayer(server, overworld, old.m_7755_().getString(), old.m_20148_());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		BlockPos spawn = overworld.m_220360_();
		player.m_6034_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
		player.messages.addAll(old.messages);
		players.set(players.indexOf(old), player);
		((ServerLevel) old.m_9236_()).removeEntity(old);
		overworld.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}
}
