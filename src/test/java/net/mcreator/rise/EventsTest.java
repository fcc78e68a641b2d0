/*
 * Drives a Game harness through kills, hits, ticks and player actions. It checks the
 * PlayerVariables values the mod leaves on the server player and, for syncing, on its client copy.
 * Each test starts its own Game, sets fields directly, advances ticks and reads the results. The
 * helpers summon zombies, mark them as the main player's allies and attack until death.
 */
package net.mcreator.rise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import org.junit.jupiter.api.Test;

import host.Game;
import net.mcreator.rise.init.RiseModItems;
import net.mcreator.rise.network.RiseModVariables;
import net.mcreator.rise.network.RiseModVariables.PlayerVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

/** J25 to J29: kills, damage, revenant allies, the player tick and riding. */
class EventsTest {
	/**
	 * Returns null when the entity has no PLAYER_VARIABLES_CAPABILITY.
	 */
	static PlayerVariables vars(Entity p) {
		return p.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static Mob zombie(Game game, String at) {
		game.command("/summon minecraft:zombie " + at);
		Mob newest = null;
		// Takes the last Mob the level lists as the one just summoned; with no Mob at all it
		// returns null.
		for (Entity e : ((ServerLevel) game.player().m_9236_()).entities())
			if (e instanceof Mob m)
				newest = m;
		return newest;
	}

	static Mob ally(Game game, String at) {
		Mob mob = zombie(game, at);
		// The tests treat a mob that carries IsSummonedAlly and SummonedBy, set to the main
		// player's id, as that player's ally.
		mob.getPersistentData().m_128379_("IsSummonedAlly", true);
		mob.getPersistentData().m_128362_("SummonedBy", game.player().m_20148_());
		return mob;
	}

	static void kill(Game game, LivingEntity target) {
		// Attacks at most 100 times, stopping once the target dies, then fails the test if it
		// still lives.
		for (int i = 0; i < 100 && target.m_6084_(); i++)
			game.attack(target);
		assertFalse(target.m_6084_());
	}

	@Test
	void killGivesXpAndNextTickLevelsUp() {
		Game game = Game.start("Dev");
		// 85 plus 20 for the zombie gives 105; the next tick takes 100 for the level-up, leaving 5
		// XP and one point.
		vars(game.player()).XP = 85;
		kill(game, zombie(game, "~3 ~ ~"));
		assertEquals(105, vars(game.player()).XP);
		game.tick(1);
		PlayerVariables v = vars(game.player());
		assertEquals(2, v.Lvl);
		assertEquals(1, v.Available_points);
		assertEquals(5, v.XP);
		assertTrue(game.player().messages.contains("LEVELED UP!"));
		assertEquals(2, vars(game.clientPlayer()).Lvl);
	}

	@Test
	void playerKillTimesTwentyAndOneLevelATick() {
		Game game = Game.start("Dev");
		ServerPlayer other = game.join("Other");
		vars(game.player()).XP = 10;
		kill(game, other);
		// XP 10, plus 20 counted 20 times.
		assertEquals(410, vars(game.player()).XP);
		game.tick(1);
		assertEquals(2, vars(game.player()).Lvl);
		// 410 drops to 110 over two level-ups: 100 at Lvl 1, as in the test above, and so 200 at
		// Lvl 2, each on its own tick.
		game.tick(4);
		PlayerVariables v = vars(game.player());
		assertEquals(3, v.Lvl);
		assertEquals(2, v.Available_points);
		assertEquals(110, v.XP);
		// A death with no source entity gives nothing; 99 XP stays below Lvl 1's threshold.
		Game quiet = Game.start("Quiet");
		vars(quiet.player()).XP = 99;
		Mob z = zombie(quiet, "~3 ~ ~");
		z.m_6469_(z.m_269291_().m_269264_(), 100);
		quiet.tick(1);
		assertEquals(99, vars(quiet.player()).XP);
		assertEquals(1, vars(quiet.player()).Lvl);
	}

	@Test
	void damageScalesWithLevelAndDuchessStoresIt() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		Mob z = zombie(game, "~3 ~ ~");
		vars(p).Lvl = 20;
		game.hurtBy(z, 10);
		// At Lvl 20 a hit of 10 costs 9 health, from 20 to 11.
		assertEquals(11, p.m_21223_(), 1e-4);
		vars(p).Lvl = 4;
		vars(p).Duchess = true;
		game.attack(z);
		// The zombie drops from 20 to 17, and with Duchess on, those 3 points are also stored.
		assertEquals(17, z.m_21223_(), 1e-4);
		assertEquals(3, vars(p).Stored_Damage, 1e-4);
		// Stored damage lasts 19 more ticks, synced to the client, and clears on the 20th.
		game.tick(19);
		assertEquals(3, vars(p).Stored_Damage, 1e-4);
		assertEquals(3, vars(game.clientPlayer()).Stored_Damage, 1e-4);
		game.tick(1);
		assertEquals(0, vars(p).Stored_Damage);
	}

	@Test
	void damageRules() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		Mob z = zombie(game, "~3 ~ ~");
		vars(p).Lvl = 250;
		game.hurtBy(z, 10);
		// At Lvl 250 a hit of 10 takes no health at all.
		assertEquals(20, p.m_21223_());
		vars(p).Lvl = 1;
		vars(p).Perception = 2;
		vars(p).Duchess = true;
		game.tick(5);
		game.attack(z);
		// With Lvl 1 and Perception 2 the stored amount is 1.5, and it lasts 34 ticks, clearing on
		// the 35th, against 20 ticks in the test above.
		game.tick(34);
		assertEquals(1.5, vars(p).Stored_Damage, 1e-4);
		game.tick(1);
		assertEquals(0, vars(p).Stored_Damage);
		vars(p).Duchess = false;
		// Without Duchess an attack stores nothing.
		game.attack(z);
		assertEquals(0, vars(p).Stored_Damage);
	}

	@Test
	void revenantKillIsStored() throws Exception {
		Game game = Game.start("Dev");
		vars(game.player()).Role = 1;
		kill(game, zombie(game, "~3 ~ ~"));
		String stored = vars(game.player()).StoredMobs;
		assertTrue(stored.startsWith("minecraft:zombie|"), stored);
		// An entry is the mob id, a bar, then Base64 NBT bytes read back with NbtIo; the decoded
		// tag keeps the id but has no position or health.
		CompoundTag tag = NbtIo.m_128939_(new ByteArrayInputStream(Base64.getDecoder().decode(stored.split("\\|")[1])));
		assertEquals("minecraft:zombie", tag.m_128461_("id"));
		assertFalse(tag.m_128441_("Pos"));
		assertFalse(tag.m_128441_("Health"));
		assertEquals(stored, vars(game.clientPlayer()).StoredMobs);
	}

	@Test
	void revenantStoreRules() {
		Game game = Game.start("Dev");
		PlayerVariables v = vars(game.player());
		// Role 2 stores nothing. A blacklisted mob is not stored either, even when the list
		// differs in case and is separated by a comma and a space.
		v.Role = 2;
		kill(game, zombie(game, "~3 ~ ~"));
		assertEquals("", v.StoredMobs);
		v.Role = 1;
		v.BlacklistedMobs = "Minecraft:Zombie, minecraft:pig";
		kill(game, zombie(game, "~3 ~ ~"));
		assertEquals("", v.StoredMobs);
		// A kill by the player's own ally is stored for the player, and entries are joined by ';'.
		v.BlacklistedMobs = "";
		Mob ally = ally(game, "~2 ~ ~");
		for (int i = 0; i < 2; i++) {
			Mob victim = zombie(game, "~4 ~ ~");
			victim.m_6469_(ally.m_269291_().m_269333_(ally), 100);
			assertFalse(victim.m_6084_());
		}
		assertEquals(2, v.StoredMobs.split(";").length);
		assertTrue(v.StoredMobs.split(";")[1].startsWith("minecraft:zombie|"));
	}

	@Test
	void alliesTargetNearestThenLockedAndFollow() {
		Game game = Game.start("Dev");
		Mob ally = ally(game, "~3 ~ ~");
		Mob near = zombie(game, "~5 ~ ~");
		// The near zombie is 2 blocks from the ally and the locked one about 12.4, so the first
		// pick is by distance and the lock then overrides it.
		Mob locked = zombie(game, "~ ~ ~12");
		game.tick(1);
		assertSame(near, ally.m_5448_());
		vars(game.player()).LockedOn = true;
		vars(game.player()).LockedOnTo = locked.m_20148_().toString();
		game.tick(1);
		assertSame(locked, ally.m_5448_());
		// Alone and far away, an ally comes back to its summoner.
		Game alone = Game.start("Alone");
		Mob far = ally(alone, "~40 ~ ~");
		alone.tick(1);
		// An ally 40 blocks off with nothing to fight ends within 3 blocks of the player after one
		// tick.
		assertTrue(far.m_20270_(alone.player()) < 3, far.toString());
	}

	@Test
	void alliesPassOverEachOtherAndStayPutNearTheirSummoner() {
		Game game = Game.start("Dev");
		Mob idle = ally(game, "~2 ~ ~");
		double x = idle.m_20185_();
		game.tick(1);
		// An ally 2 blocks from its summoner with no target does not move at all in one tick.
		assertEquals(x, idle.m_20185_(), 1e-9);
		// Two allies side by side pick the hostile, not each other.
		Mob first = ally(game, "~10 ~ ~"), second = ally(game, "~11 ~ ~");
		Mob hostile = zombie(game, "~14 ~ ~");
		game.tick(1);
		assertSame(hostile, first.m_5448_());
		assertSame(hostile, second.m_5448_());
	}

	@Test
	void allyProtectionRules() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		ServerPlayer other = game.join("Other");
		Mob ally = ally(game, "~3 ~ ~");
		Mob z = zombie(game, "~6 ~ ~");
		// The player's own ally can't hurt the player: hurtBy returns false and health stays 20.
		assertFalse(game.hurtBy(ally, 5));
		assertEquals(20, p.m_21223_());
		z.m_6710_(ally);
		// A zombie targeting an ally, or an ally targeting another player, is refused and leaves
		// no target, while a zombie may still target the player.
		assertNull(z.m_5448_());
		ally.m_6710_(other);
		assertNull(ally.m_5448_());
		z.m_6710_(p);
		assertSame(p, z.m_5448_());
	}

	@Test
	void deadServantMarksItsMaster() {
		Game game = Game.start("Dev");
		ServerPlayer alex = game.join("Alex");
		ServerPlayer bystander = game.join("Bystander");
		vars(bystander).MasterOf = "Bob";
		game.hold(new ItemStack(RiseModItems.KINGS_MARK.get()));
		game.attack(alex);
		// Hitting Alex while holding the KINGS_MARK item sets MasterOf to Alex. Alex's death
		// prefixes it with Dead, and a bystander's MasterOf is left alone.
		assertEquals("Alex", vars(game.player()).MasterOf);
		kill(game, alex);
		assertEquals("DeadAlex", vars(game.player()).MasterOf);
		assertEquals("DeadAlex", vars(game.clientPlayer()).MasterOf);
		assertEquals("Bob", vars(bystander).MasterOf);
	}

	@Test
	void playerTickComputesPowerCapAndProgress() {
		Game game = Game.start("Dev");
		PlayerVariables v = vars(game.player());
		v.Str = 2;
		v.Speed = 3;
		v.Resistance = 1;
		v.Perception = 2;
		v.MPBOOST = 20;
		v.FT = 1000;
		game.tick(1);
		// Mana is set after the first tick; the second tick cuts 500 to 150, so the cap applies
		// after regeneration.
		v.Mana = 500;
		game.tick(1);
		assertEquals(1.25, v.Progress);
		assertEquals(15, v.POWER, 1e-9);
		assertEquals(150, v.Mana, 1e-9);
		// The message is sent once across both ticks, not once per tick.
		assertEquals(1, game.player().messages.stream().filter("You`ve done it!"::equals).count());
		assertEquals(15, vars(game.clientPlayer()).POWER, 1e-9);
		// infMana sets Mana, Max_Mana and Mana_Regen all to 1000000 on the next tick.
		game.command("/gamerule infMana true");
		game.tick(1);
		assertEquals(1000000, v.Mana);
		assertEquals(1000000, v.Max_Mana);
		assertEquals(1000000, v.Mana_Regen);
	}

	@Test
	void sprintingTimeWarperReachesFullProgress() {
		Game game = Game.start("Dev");
		PlayerVariables v = vars(game.player());
		v.Role = 2;
		game.sprint(true);
		game.tick(899);
		// A one-tick break resets the count: 899 plus 899 sprinting ticks leave Progress at 1, and
		// only the 900th tick in a row raises it to 1.5.
		game.sprint(false);
		game.tick(1);
		game.sprint(true);
		game.tick(899);
		assertEquals(1, v.Progress);
		game.tick(1);
		assertEquals(1.5, v.Progress);
		assertTrue(game.player().messages.contains("You did it!"));
	}

	@Test
	void noHealZoneHoldsHealthDown() {
		Game game = Game.start("Dev");
		vars(game.player()).CurrentPerk = 2;
		game.command("/gamerule areaSize 10");
		Mob inside = zombie(game, "~4 ~ ~");
		// With areaSize 10, a zombie 4 blocks away is inside the zone and one 7 blocks away is
		// not.
		Mob outside = zombie(game, "~7 ~ ~");
		inside.m_21153_(10);
		outside.m_21153_(10);
		game.tick(1);
		inside.m_21153_(15);
		outside.m_21153_(15);
		game.tick(1);
		// Inside, the health recorded on the first tick, 10, is put back after healing to 15;
		// outside it stays 15.
		assertEquals(10, inside.m_21223_());
		assertEquals(15, outside.m_21223_());
		// Healed while the zone was gone, the entity keeps that health when it comes back.
		vars(game.player()).CurrentPerk = 0;
		inside.m_21153_(15);
		game.tick(1);
		vars(game.player()).CurrentPerk = 2;
		game.tick(1);
		assertEquals(15, inside.m_21223_());
	}

	@Test
	void spaceWatcherChargeCostsManaUntilItRunsOut() {
		Game game = Game.start("Dev");
		PlayerVariables v = vars(game.player());
		v.GravityCharging = true;
		v.Mana = 101;
		// Mana falls by 2 a tick while charging: 101 drops to 1 over 50 ticks while Charge reaches
		// 50.
		game.tick(50);
		assertEquals(50, v.Charge);
		assertEquals(1, v.Mana, 1e-9);
		assertTrue(game.player().messages.contains("§7The Space..."));
		// With 1 Mana the next tick cannot pay, so charging stops, Charge resets to 0 and the
		// cancel message is sent.
		game.tick(1);
		assertFalse(v.GravityCharging);
		assertEquals(0, v.Charge);
		assertTrue(game.player().messages.contains("❌ Charge cancelled — not enough mana."));
	}

	@Test
	void manaRegeneratesAndCooldownCountsDown() {
		Game game = Game.start("Dev");
		PlayerVariables v = vars(game.player());
		v.Mana_Regen = 0.5;
		v.MRBOOST = 0.25;
		v.CD = 3;
		// Each tick adds 0.5 + 0.25 = 0.75, so 4 ticks give 3; CD reaches 0 after 3 ticks and
		// stays there.
		game.tick(4);
		assertEquals(3, v.Mana, 1e-9);
		assertEquals(0, v.CD);
		assertEquals(3, vars(game.clientPlayer()).Mana, 1e-9);
	}

	@Test
	void regenRules() {
		Game game = Game.start("Dev");
		PlayerVariables v = vars(game.player());
		v.Mana_Regen = 10;
		v.Mana = 95;
		v.CD = 400;
		game.tick(1);
		// 95 + 10 = 105 is held at 100, and CD 400 counts down by one per tick.
		assertEquals(100, v.Mana, 1e-9);
		assertEquals(399, v.CD);
		game.command("/gamerule noCD true");
		game.tick(1);
		assertEquals(0, v.CD);
		v.CD = 50;
		game.command("/gamerule maxProgress true");
		game.tick(1);
		// With noCD still on, CD 50 goes to 0 in one tick; with maxProgress, Progress becomes 1.5
		// and Mana reaches 110 instead of being held at 100.
		assertEquals(0, v.CD);
		assertEquals(1.5, v.Progress);
		assertEquals(110, v.Mana, 1e-9);
	}

	@Test
	void ridingAnotherPlayerMakesRiderInvisible() {
		Game game = Game.start("Dev");
		ServerPlayer other = game.join("Other");
		game.useOn(other);
		assertSame(other, game.player().m_20202_());
		// Using another player mounts it and gives the rider the MobEffects.f_19609_ effect;
		// sneaking for a tick dismounts the rider and removes the effect.
		assertTrue(game.player().m_21023_(MobEffects.f_19609_));
		game.sneak(true);
		game.tick(1);
		assertNull(game.player().m_20202_());
		assertFalse(game.player().m_21023_(MobEffects.f_19609_));
		// Only players are mounted.
		game.sneak(false);
		game.useOn(zombie(game, "~2 ~ ~"));
		assertNull(game.player().m_20202_());
		assertFalse(game.player().m_21023_(MobEffects.f_19609_));
	}
}
