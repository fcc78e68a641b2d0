/*
 * Presses each mod key through the Game harness and checks what it changes on the server player
 * and its client copy: the ability key for every role, parry, lock on and the mind palace
 * teleport. asRole starts a fresh game and picks a role by running one role button's procedure on
 * the player before any key is pressed. summon always spawns a zombie and takes the last entity in
 * the server level's list as the new one. Later checks often move entities by hand and tick a set
 * number of times, so timer lengths are pinned exactly.
 */
package net.mcreator.rise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import host.Game;
import net.mcreator.rise.client.gui.SWExScreen;
import net.mcreator.rise.init.RiseModEntities;
import net.mcreator.rise.init.RiseModItems;
import net.mcreator.rise.network.RiseModVariables;
import net.mcreator.rise.procedures.Button2Procedure;
import net.mcreator.rise.procedures.Button3Procedure;
import net.mcreator.rise.procedures.Button4Procedure;
import net.mcreator.rise.procedures.Button5Procedure;
import net.mcreator.rise.procedures.Button6Procedure;
import net.mcreator.rise.world.inventory.SWExMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/** J12 ability, J13 parry, J14 lock on and J16 mind palace, each from its key. */
class KeysTest {
	/**
	 * Returns the player's variables capability, or null when it is absent, which turns a later
	 * field read into a NullPointerException.
	 */
	static RiseModVariables.PlayerVariables vars(Player p) {
		return p.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * The at string may carry NBT after the coordinates, as the parry test does. The result is
	 * correct only if the new zombie is appended last to the level's entity list.
	 */
	static Entity summon(Game game, String at) {
		game.command("/summon minecraft:zombie " + at);
		List<Entity> all = ((ServerLevel) game.player().m_9236_()).entities();
		return all.get(all.size() - 1);
	}

	static Game asRole(Consumer<Entity> button) {
		Game game = Game.start("Dev");
		button.accept(game.player());
		return game;
	}

	@Test
	void abilityKeyRunsEachRolesBranch() {
		// Revenant: the next stored mob, wrapping to the first.
		Game game = asRole(Button2Procedure::execute);
		// Stored mobs are id|name entries split by semicolons. With two entries the first press
		// moves the index from 0 to 1 (the pig), and the second wraps it back to 0 (the zombie).
		vars(game.player()).StoredMobs = "minecraft:zombie|A;minecraft:pig|B";
		game.press("ability");
		assertEquals(1, vars(game.player()).SelectedMobIndex);
		assertEquals("minecraft:pig", vars(game.clientPlayer()).SelectedMob);
		game.press("ability");
		assertEquals(0, vars(game.player()).SelectedMobIndex);
		assertEquals("minecraft:zombie", vars(game.player()).SelectedMob);

		// Role 2: the first press restores (nothing yet), the second records the entities within 8
		// blocks, the third sends them back.
		game = asRole(Button3Procedure::execute);
		// near is 3 blocks away, inside the 8-block radius; far is 12 blocks away, outside it.
		Entity near = summon(game, "~3 ~ ~"), far = summon(game, "~12 ~ ~");
		double nx = near.m_20185_();
		game.press("ability");
		// The first press only restores and has nothing recorded yet, so no entity is flagged as
		// saved.
		assertFalse(near.getPersistentData().m_128471_("snapshot_saved"));
		game.press("ability");
		near.m_6021_(20, 64, 20);
		far.m_6021_(30, 64, 30);
		// After both are moved away, the third press returns only near to its recorded x, while
		// far stays at 30.
		game.press("ability");
		assertEquals(nx, near.m_20185_(), 1e-9);
		assertEquals(30, far.m_20185_(), 1e-9);

		// Role 3: the space watcher screen.
		game = asRole(Button4Procedure::execute);
		game.press("ability");
		assertInstanceOf(SWExMenu.class, game.player().f_36096_);
		assertInstanceOf(SWExScreen.class, game.screen());

		// Role 4: the Exorcist in slot 0 and CD 100.
		game = asRole(Button5Procedure::execute);
		game.press("ability");
		// The item lands in inventory slot 0, and the client copy shows CD at 100.
		assertSame(RiseModItems.EXORCIST.get(), game.player().m_150109_().m_8020_(0).m_41720_());
		assertEquals(100, vars(game.clientPlayer()).CD);

		// Role 5: WS on the ground, WF in the air, WI when sneaking.
		game = asRole(Button6Procedure::execute);
		// Setting this flag true and then false picks the ground branch and then the air branch of
		// the same key.
		game.player().m_6853_(true);
		game.press("ability");
		assertTrue(vars(game.player()).WS);
		assertFalse(vars(game.player()).WF);
		game.player().m_6853_(false);
		game.press("ability");
		assertTrue(vars(game.clientPlayer()).WF);
		// Sneaking while the flag is still false picks the WI branch.
		game.sneak(true);
		game.press("ability");
		assertTrue(vars(game.clientPlayer()).WI);
	}

	@Test
	void exorcistWaitsForTheCooldown() {
		Game game = asRole(Button5Procedure::execute);
		// The first press gives the Exorcist and sets CD 100. The slot is then emptied, and a
		// press during the cooldown must leave it empty.
		game.press("ability");
		game.player().m_150109_().m_6836_(0, ItemStack.f_41583_);
		game.press("ability");
		assertTrue(game.player().m_150109_().m_8020_(0).m_41619_());
		// After 100 ticks CD is 0 again, and the next press gives the item back.
		game.tick(100);
		assertEquals(0, vars(game.player()).CD);
		game.press("ability");
		assertSame(RiseModItems.EXORCIST.get(), game.player().m_150109_().m_8020_(0).m_41720_());
	}

	@Test
	void parryCancelsTheHitAndSummonsTheStoredMob() {
		Game game = asRole(Button2Procedure::execute);
		// A zombie with 1 health dies to the attack, and as a revenant Dev stores it as the first
		// StoredMobs entry.
		game.attack(summon(game, "~2 ~ ~ {Health:1f}"));
		assertTrue(vars(game.player()).StoredMobs.startsWith("minecraft:zombie|"));
		vars(game.player()).Mana = 100;
		game.press("parry");
		assertTrue(vars(game.clientPlayer()).Parrying);

		LivingEntity attacker = (LivingEntity) summon(game, "~1 ~ ~");
		// The parried hit deals no damage (health stays 20), raises mana from 100 to 200, empties
		// StoredMobs and leaves a summoned entity flagged as an ally.
		game.hurtBy(attacker, 5);
		ServerPlayer p = game.player();
		assertEquals(20, p.m_21223_());
		assertEquals(200, vars(p).Mana, 1e-9);
		assertEquals("", vars(p).StoredMobs);
		assertTrue(((ServerLevel) p.m_9236_()).entities().stream().anyMatch(e -> e.getPersistentData().m_128471_("IsSummonedAlly")));

		// Parrying is over after 20 ticks. After 20 more, mana must still be above 200, so the fee
		// for a parry that caught nothing was not taken.
		game.tick(20);
		assertFalse(vars(game.clientPlayer()).Parrying);
		game.tick(20);
		assertTrue(vars(p).Mana > 200, "no charge after a parried hit");
	}

	@Test
	void parryNeedsManaChargesWhenNothingHitsAndPaysByRole() {
		Game game = Game.start("Dev");
		// With 49 mana the parry key does nothing, and the hit that follows lowers health.
		vars(game.player()).Mana = 49;
		game.press("parry");
		assertFalse(vars(game.player()).Parrying);
		game.hurtBy((LivingEntity) summon(game, "~1 ~ ~"), 5);
		assertTrue(game.player().m_21223_() < 20);

		vars(game.player()).Mana = 100;
		game.press("parry");
		// A parry lasts exactly 40 ticks: still on after 39, off at 40. Catching nothing costs 50,
		// taking mana from 100 to 50 on the client as well.
		game.tick(39);
		assertTrue(vars(game.player()).Parrying);
		game.tick(1);
		assertFalse(vars(game.player()).Parrying);
		assertEquals(50, vars(game.clientPlayer()).Mana, 1e-9);

		// Mana gained from a parried hit, starting from 100 for each role button: Button3 adds
		// 150, Button4 adds 100 and Button6 adds 125.
		Map<Consumer<Entity>, Double> gains = Map.of(Button3Procedure::execute, 150.0, Button4Procedure::execute, 100.0, Button6Procedure::execute, 125.0);
		gains.forEach((button, gain) -> {
			Game g = asRole(button);
			vars(g.player()).Mana = 100;
			g.press("parry");
			g.hurtBy((LivingEntity) summon(g, "~1 ~ ~"), 5);
			assertEquals(100 + gain, vars(g.player()).Mana, 1e-9);
		});
	}

	@Test
	void lockOnTurnsThePlayerAndTheAlliesToTheTarget() {
		Game game = Game.start("Dev");
		// The target is 5 blocks along z, within the lock range.
		Entity target = summon(game, "~ ~ ~5");
		game.press("lock_on");
		assertTrue(vars(game.player()).LockedOn);
		// The locked entity's string id is stored and synced to the client.
		assertEquals(target.m_20149_(), vars(game.clientPlayer()).LockedOnTo);

		// The ally is tagged as summoned by Dev and as an ally; an untagged zombie is placed
		// beside it.
		Mob ally = (Mob) summon(game, "~10 ~ ~10");
		ally.getPersistentData().m_128362_("SummonedBy", game.player().m_20148_());
		ally.getPersistentData().m_128379_("IsSummonedAlly", true);
		summon(game, "~11 ~ ~10");
		// After the target moves to 5, 64, 5, one tick turns both player copies to yaw -45 and
		// makes the target the ally's target.
		target.m_6021_(5, 64, 5);
		game.tick(1);
		assertEquals(-45, game.clientPlayer().m_146908_(), 1e-3);
		assertEquals(-45, game.player().m_146908_(), 1e-3);
		assertSame(target, ally.m_5448_());
	}

	@Test
	void lockOnTakesTheFirstLivingWithin32AndTogglesOff() {
		Game game = Game.start("Dev");
		// A zombie 40 blocks away is beyond the 32-block range, so neither the press nor the next
		// tick locks on or turns the player.
		summon(game, "~ ~ ~40");
		game.press("lock_on");
		assertFalse(vars(game.clientPlayer()).LockedOn);
		game.tick(1);
		assertFalse(vars(game.clientPlayer()).LockedOn);
		assertEquals(0, game.clientPlayer().m_146908_(), 1e-9);

		// Of the zombies 20 and 10 blocks away, the one at 10 becomes the lock.
		summon(game, "~ ~ ~20");
		Entity first = summon(game, "~ ~ ~10");
		game.press("lock_on");
		assertEquals(first.m_20149_(), vars(game.player()).LockedOnTo);
		// Pressing again after turning 90 degrees switches the lock off and resets LockedOnTo to
		// the two-quote unset value.
		game.look(90, 0);
		game.press("lock_on");
		assertFalse(vars(game.clientPlayer()).LockedOn);
		assertEquals("\"\"", vars(game.player()).LockedOnTo);
	}

	@Test
	void mindPalaceKeyGoesToTheIslandAndBack() {
		Game game = Game.start("Dev");
		// The palace level is fetched by its rise key so the checks below can read its blocks and
		// entities.
		ResourceKey<Level> palaceKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("rise", "palacesofmind"));
		ServerLevel palace = game.server.m_129880_(palaceKey);
		game.press("tp_to_mind_palace");
		ServerPlayer p = game.player();
		assertSame(palace, p.m_9236_());
		// The player lands at an x that is a multiple of 500, at y 102, and gets the teleport
		// message.
		int x = (int) p.m_20185_();
		assertEquals(0, x % 500);
		assertEquals(102, p.m_20186_());
		assertTrue(p.messages.contains("§a[MindTP] Teleported."));
		// The island reaches 125 blocks from its centre on x at y 100, with different blocks at 99
		// and 98 below the centre and one at 235 above it; x + 126 stays empty.
		assertSame(Blocks.f_50440_, palace.m_8055_(new BlockPos(x + 125, 100, 0)).m_60734_());
		assertSame(Blocks.f_50493_, palace.m_8055_(new BlockPos(x, 99, 0)).m_60734_());
		assertSame(Blocks.f_50069_, palace.m_8055_(new BlockPos(x, 98, 0)).m_60734_());
		assertSame(Blocks.f_50375_, palace.m_8055_(new BlockPos(x, 235, 0)).m_60734_());
		assertTrue(palace.m_8055_(new BlockPos(x + 126, 100, 0)).m_60795_());
		// Building the island places exactly one buyny, standing at y 101.
		List<Entity> buynies = palace.entities().stream().filter(e -> e.m_6095_() == RiseModEntities.BUYNY.get()).toList();
		assertEquals(1, buynies.size());
		assertEquals(101, buynies.get(0).m_20186_());

		// The second press goes back to the overworld at y 65.
		game.press("tp_to_mind_palace");
		assertSame(game.server.m_129783_(), game.player().m_9236_());
		assertEquals(65, game.player().m_20186_());
		assertTrue(game.player().messages.contains("§a[MindTP] Returned to Overworld."));

		// A block at x + 1 is removed before the third press. The player must return to the same
		// x, the hole must still be there and there must still be one buyny, so the island is
		// built only once.
		palace.m_7731_(new BlockPos(x + 1, 100, 0), Blocks.f_50016_.m_49966_(), 3);
		game.press("tp_to_mind_palace");
		assertSame(palace, game.player().m_9236_());
		assertEquals(x, (int) game.player().m_20185_());
		assertTrue(palace.m_8055_(new BlockPos(x + 1, 100, 0)).m_60795_(), "the island is built once");
		assertEquals(1, palace.entities().stream().filter(e -> e.m_6095_() == RiseModEntities.BUYNY.get()).count());

		// A slot whose centre already holds a block, as after a restart, is not built over.
		Game next = Game.start("Alex");
		// In Alex's game the centre of the slot at x + 500 is already filled, so the teleport
		// skips that slot and lands at x + 1000.
		next.server.m_129880_(palaceKey).m_7731_(new BlockPos(x + 500, 100, 0), Blocks.f_50069_.m_49966_(), 3);
		next.press("tp_to_mind_palace");
		assertEquals(x + 1000, (int) next.player().m_20185_());
	}
}
