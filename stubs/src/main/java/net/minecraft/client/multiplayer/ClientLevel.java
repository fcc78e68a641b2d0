// Stand-in for the host's class net.minecraft.client.multiplayer.ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

/** The client's view: the entities, blocks and rules of the server level its player is in. */
public class ClientLevel extends Level {
	private final Supplier<ServerLevel> source;

	public ClientLevel(Supplier<ServerLevel> source) {
		super(true);
		this.source = source;
	}

	public Iterable<Entity> m_104735_() {
		return entities();
	}

	/** The server level's entities, with the client's own player in place of its server twin. */
	public List<Entity> entities() {
		Player self = Minecraft.m_91087_().f_91074_;
		List<Entity> list = new ArrayList<>();
		for (Entity e : source.get().entities())
			list.add(self != null && e.m_20148_().equals(self.m_20148_()) ? self : e);
		return list;
	}

	public ResourceKey<Level> m_46472_() {
		return source.get().m_46472_();
	}

	public MinecraftServer m_7654_() {
		return source.get().m_7654_();
	}

	public LevelData m_6106_() {
		return source.get().m_6106_();
	}

	public BlockState m_8055_(BlockPos pos) {
		return source.get().m_8055_(pos);
	}

	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		return false;
	}

	public int m_141937_() {
		return source.get().m_141937_();
	}
}
