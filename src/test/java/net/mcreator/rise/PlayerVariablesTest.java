/*
 * Checks that the player variables capability survives a save and reload of the player, reaches
 * the client on login and on a move to another level, and comes through a death and respawn with
 * only Motivation changed, to 100. It also checks that only real players carry the capability,
 * that a clone made without a death keeps Motivation and Role, and that one player's sync does not
 * reach another player's client. vars reads the capability, and distinct gives every field a value
 * of its own, so a lost or swapped field breaks the equality checks.
 */
package net.mcreator.rise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import org.junit.jupiter.api.Test;

import host.Game;
import net.mcreator.rise.network.RiseModVariables;
import net.mcreator.rise.network.RiseModVariables.PlayerVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** J1: the player variables capability. */
class PlayerVariablesTest {
	/**
	 * Yields null instead of an empty Optional when the player has no capability, so callers
	 * dereference the result directly.
	 */
	static PlayerVariables vars(Player p) {
		return p.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Every field at a value of its own that is not its default (Parrying stays off: it would parry the death). */
	static CompoundTag distinct(PlayerVariables v) {
		CompoundTag tag = (CompoundTag) v.writeNBT();
		int i = 0;
		// i counts the keys in the tag's iteration order, so each field gets its own number: a
		// double met third becomes 3.5 and a string met second becomes "s2". Two fields therefore
		// never share a value that could hide a swap.
		for (String key : tag.m_128431_()) {
			i++;
			byte type = tag.m_128423_(key).m_7060_();
			if (type == Tag.TAG_STRING)
				tag.m_128359_(key, "s" + i);
			else if (type == Tag.TAG_DOUBLE)
				tag.m_128347_(key, i + 0.5);
			else
				tag.m_128379_(key, !key.equals("Parrying"));
		}
		return tag;
	}

	@Test
	void variablesAreSavedLoadedClonedAndSentToTheClient() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		PlayerVariables v = vars(p);
		CompoundTag set = distinct(v);
		v.readNBT(set);

		// The tag written by m_20240_ must carry the set values under ForgeCaps with the
		// capability's key. v is then overwritten with a default object's values, so the equality
		// after m_20258_ proves that the values came back from the saved tag.
		CompoundTag saved = p.m_20240_(new CompoundTag());
		assertEquals(set, saved.m_128469_("ForgeCaps").m_128469_("rise:player_variables"));
		v.readNBT(new PlayerVariables().writeNBT());
		p.m_20258_(saved);
		assertEquals(set, v.writeNBT());

		// Posting the login event must copy every value to the client player.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
		assertEquals(set, vars(game.clientPlayer()).writeNBT());

		// Mana is changed after the login sync, so a 7 on the client can only come from a sync
		// made during the m_8999_ call into the rise:palacesofmind level.
		v.Mana = 7;
		p.m_8999_(game.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("rise", "palacesofmind"))), 0, 100, 0, 0, 0);
		assertEquals(7, vars(game.clientPlayer()).Mana);

		game.command("/summon zombie ~1 ~ ~");
		// The snapshot is taken before the 1000-damage hit kills the player. The respawned
		// ServerPlayer is a new object, and both it and the client must hold the snapshot with
		// Motivation set to 100.
		CompoundTag beforeDeath = (CompoundTag) v.writeNBT();
		game.hurtBy((LivingEntity) game.nearest("zombie"), 1000);
		ServerPlayer respawned = game.player();
		assertNotSame(p, respawned);
		beforeDeath.m_128347_("Motivation", 100);
		assertEquals(beforeDeath, vars(respawned).writeNBT());
		assertEquals(beforeDeath, vars(game.clientPlayer()).writeNBT());
	}

	@Test
	void onlyRealPlayersHaveVariablesOnlyALiveCloneKeepsMotivationAndEachClientGetsItsOwn() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		// Neither a FakePlayer nor a zombie may carry the capability.
		assertFalse(new FakePlayer((ServerLevel) p.m_9236_(), "Fake").getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
		game.command("/summon zombie ~1 ~ ~");
		assertFalse(game.nearest("zombie").getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());

		vars(p).Motivation = 40;
		vars(p).Role = 3;
		ServerPlayer back = new ServerPlayer(game.server, game.server.m_129783_(), "Dev", p.m_20148_());
		// A Clone event with false as its last argument must carry Motivation 40 and Role 3 over
		// to the new player object.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(back, p, false));
		assertEquals(40, vars(back).Motivation);
		assertEquals(3, vars(back).Role);

		ServerPlayer other = game.join("Other");
		vars(other).Role = 4;
		// The second player's sync must reach only its own client, so Dev's client still reads
		// Role 0.
		vars(other).syncPlayerVariables(other);
		assertEquals(0, vars(game.clientPlayer()).Role);
	}
}
