// Stand-in for the host's class net.minecraftforge.common.util.FakePlayer.
package net.minecraftforge.common.util;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
	/**
	 * Forge's constructor takes a GameProfile instead.
	 */
	public FakePlayer(ServerLevel level, String name) {
		super(level.m_7654_(), level, name, UUID.nameUUIDFromBytes(("FakePlayer:" + name).getBytes()));
	}
}
