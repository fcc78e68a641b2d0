// Stand-in for the host's class net.minecraft.commands.CommandSourceStack.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	final MinecraftServer server;
	final ServerLevel level;
	final Vec3 position;
	@Nullable
	final Entity entity;
	private final boolean silent;

	public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, @Nullable Entity entity, boolean silent) {
		this.server = server;
		this.level = level;
		this.position = position;
		this.entity = entity;
		this.silent = silent;
	}

	public CommandSourceStack m_81324_() {
		return new CommandSourceStack(server, level, position, entity, true);
	}

	public CommandSourceStack m_81327_(ServerLevel level) {
		return new CommandSourceStack(server, level, position, entity, silent);
	}

	public CommandSourceStack m_81348_(Vec3 position) {
		return new CommandSourceStack(server, level, position, entity, silent);
	}

	/**
	 * Also takes the entity's level and position; the host's version keeps both.
	 */
	public CommandSourceStack m_81329_(Entity entity) {
		return new CommandSourceStack(server, (ServerLevel) entity.m_9236_(), entity.m_20182_(), entity, silent);
	}

	/** Feedback goes to a player source unless the output is suppressed. */
	public void m_288197_(Component message) {
		// Reaches only the entity here, not the host's command source.
		if (!silent && entity instanceof Player p)
			p.m_213846_(message);
	}
}
