// Stand-in for the host's class net.minecraft.client.player.LocalPlayer.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** The client's own player: a separate object, with its own capabilities and inventory. */
public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, String name, UUID uuid) {
		super(level, name, uuid);
	}

	/** Closes the screen here and tells the server to close the menu. */
	@Override
	public void m_6915_() {
		Minecraft mc = Minecraft.m_91087_();
		mc.send(() -> {
			ServerPlayer sp = mc.serverPlayer();
			if (sp != null)
				sp.f_36096_ = null;
		});
		f_36096_ = null;
		mc.m_91152_(null);
	}
}
