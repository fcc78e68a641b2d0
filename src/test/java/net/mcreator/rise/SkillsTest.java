/*
 * Tests scrolling through skills with the scroll_ability key and firing them with use_ability, for
 * the skills the Button2 to Button6 procedures prepare. Each test starts a Game, runs one
 * procedure, sets Progress, Mana, CD or Third_Skill directly on the server player's capability,
 * and picks a skill with select. It then presses the use key and checks health, effects, removed
 * entities, blocks, explosions and the fields that changed. Where ticks pass between two Mana
 * reads, the expected cost is compared with a tolerance of Mana_Regen per tick.
 */
package net.mcreator.rise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.mcreator.rise.entity.BlackHoleEntity;
import net.mcreator.rise.init.RiseModItems;
import net.mcreator.rise.network.RiseModVariables;
import net.mcreator.rise.procedures.Button2Procedure;
import net.mcreator.rise.procedures.Button3Procedure;
import net.mcreator.rise.procedures.Button4Procedure;
import net.mcreator.rise.procedures.Button5Procedure;
import net.mcreator.rise.procedures.Button6Procedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** J10 scrolling the skills and J11 using them, from the Tab and X keys. */
class SkillsTest {
	/**
	 * Read before and after a time stop, to check that the zombie's value is set to 0 and then
	 * given back.
	 */
	static final Attribute SPEED = Attributes.f_22279_;

	static RiseModVariables.PlayerVariables v(Player p) {
		return p.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Presses Tab until Skill is the given one, then ticks once so the cost follows. */
	static void select(Game g, double skill) {
		// Four presses cover every cycle used here, which are at most three skills long. If the
		// skill never comes up, the assert fails instead of looping forever.
		for (int i = 0; i < 4 && v(g.player()).Skill != skill; i++)
			g.press("scroll_ability");
		assertEquals(skill, v(g.player()).Skill);
		g.tick(1);
	}

	static LivingEntity zombie(Game g, String at) {
		g.command("/summon minecraft:zombie " + at);
		// Takes the last entity in the level's list as the one just summoned, so nothing may add
		// entities between the command and this read.
		List<Entity> all = ((ServerLevel) g.player().m_9236_()).entities();
		return (LivingEntity) all.get(all.size() - 1);
	}

	@Test
	void scrollCyclesSkillsAndCostAndNameFollow() {
		Game g = Game.start("Dev");
		// From the state Button2Procedure leaves, one press gives skill 105. After a tick, cost 25
		// and the name string follow on both the server and the client.
		Button2Procedure.execute(g.player());
		g.press("scroll_ability");
		assertEquals(105, v(g.player()).Skill);
		g.tick(1);
		assertEquals(25, v(g.player()).SkillCost);
		assertEquals("Summon Stored Mob; 25.0;0.0", v(g.player()).SkillName);
		assertEquals("Summon Stored Mob; 25.0;0.0", v(g.clientPlayer()).SkillName);
		g.press("scroll_ability");
		assertEquals(110, v(g.player()).Skill);
		g.press("scroll_ability");
		assertEquals(105, v(g.player()).Skill);
		// With Third_Skill set to 0.05, the cycle grows from 105, 110 to 105, 110, 0.05 and wraps
		// back to 105.
		v(g.player()).Third_Skill = 0.05;
		g.press("scroll_ability");
		g.press("scroll_ability");
		assertEquals(0.05, v(g.player()).Skill);
		g.press("scroll_ability");
		assertEquals(105, v(g.player()).Skill);
		assertEquals(105, v(g.clientPlayer()).Skill);
	}

	@Test
	void revenantUnsummonsAlliesThenSummonsOneBack() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button2Procedure.execute(p);
		v(p).Progress = 1.25;
		v(p).Mana = 100;
		LivingEntity ally = zombie(g, "~3 ~ ~");
		// The two persistent tags and health 7 mark the zombie as this player's ally, and the
		// summon below must bring all three back.
		ally.getPersistentData().m_128362_("SummonedBy", p.m_20148_());
		ally.getPersistentData().m_128379_("IsSummonedAlly", true);
		ally.m_21153_(7);
		select(g, 110);
		g.press("use_ability");
		assertTrue(ally.m_213877_());
		assertTrue(v(p).StoredMobs.startsWith("minecraft:zombie|"), v(p).StoredMobs);
		assertTrue(p.messages.contains("[action bar] Unsummoned 1 ally mob(s)."));

		select(g, 105);
		// Mana is read after the unsummon, so only the 25 paid by the summon is measured.
		double mana = v(p).Mana;
		g.press("use_ability");
		LivingEntity back = (LivingEntity) g.nearest("zombie");
		assertEquals(7, back.m_21223_());
		assertEquals(p.m_20182_(), back.m_20182_());
		assertEquals(p.m_20148_(), back.getPersistentData().m_128342_("SummonedBy"));
		assertTrue(back.getPersistentData().m_128471_("IsSummonedAlly"));
		assertEquals(mana - 25, v(p).Mana);
		assertEquals("", v(p).StoredMobs);
	}

	@Test
	void summonNeedsProgressManaAndAStoredMob() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button2Procedure.execute(p);
		select(g, 105);
		// Without Progress the press does nothing at all, not even a message. At Progress 1.25 it
		// reports that no mobs are stored.
		v(p).Mana = 100;
		g.press("use_ability");
		assertTrue(p.messages.isEmpty(), p.messages.toString());
		v(p).Progress = 1.25;
		g.press("use_ability");
		assertEquals("[action bar] No stored mobs.", p.messages.get(0));
		// With 24 of the 25 needed, the mana message comes although no mob is stored yet, so the
		// mana check runs before the stored-mob check. Mana stays at 24.
		v(p).Mana = 24;
		g.press("use_ability");
		assertEquals("[action bar] Not enough mana!", p.messages.get(1));
		assertEquals(24, v(p).Mana);
	}

	@Test
	void timeWarperReleasesStoredDamageOverEntitiesNearBy() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button3Procedure.execute(p);
		v(p).Progress = 1.25;
		LivingEntity a = zombie(g, "~3 ~ ~");
		LivingEntity b = zombie(g, "~-3 ~ ~");
		// Zombies are placed 3 blocks away on either side and one 30 away. The two near ones each
		// lose 6 of their 20 health, 12 in all, the far one loses none, and Stored_Damage is
		// emptied.
		LivingEntity far = zombie(g, "~30 ~ ~");
		select(g, 205);
		v(p).Stored_Damage = 12;
		v(p).syncPlayerVariables(p);
		g.press("use_ability");
		assertEquals(14, a.m_21223_());
		assertEquals(14, b.m_21223_());
		assertEquals(20, far.m_21223_());
		assertEquals(0, v(p).Stored_Damage);
	}

	@Test
	void timeStopFreezesUntilPressedAgain() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button3Procedure.execute(p);
		v(p).Progress = 1.25;
		Mob z = (Mob) zombie(g, "~5 ~ ~");
		double speed = z.m_21133_(SPEED);
		// The zombie is given a velocity, so an unchanged position after ten ticks shows the
		// freeze rather than a mob standing still.
		z.m_20256_(new Vec3(0.5, 0, 0));
		select(g, 210);
		v(p).Mana = 100;
		// The skill costs 30, so 100 Mana becomes 70. m_21525_ becoming true and SPEED reading 0
		// mark the zombie frozen.
		g.press("use_ability");
		assertEquals(70, v(p).Mana);
		assertTrue(z.m_21525_());
		assertEquals(0, z.m_21133_(SPEED));
		Vec3 at = z.m_20182_();
		g.tick(10);
		assertEquals(at, z.m_20182_());
		// The stop drains 30 per 40 ticks: after ten ticks 70 - 10*30/40 = 62.5, within ten ticks'
		// worth of Mana_Regen.
		assertEquals(70 - 10 * 30 / 40.0, v(p).Mana, 10 * v(p).Mana_Regen + 1e-9);
		// A second press ends the stop early, gives the zombie back its SPEED and sets Mana to 0.
		g.press("use_ability");
		assertFalse(z.m_21525_());
		assertEquals(speed, z.m_21133_(SPEED));
		assertEquals(0, v(p).Mana);
	}

	@Test
	void timeStopEndsAfter160TicksOrWithoutMana() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button3Procedure.execute(p);
		v(p).Progress = 1.25;
		Mob z = (Mob) zombie(g, "~5 ~ ~");
		select(g, 210);
		v(p).Mana = 200;
		g.press("use_ability");
		// 200 Mana, less the 30 cost, would last about 226 ticks at 0.75 per tick, so the end at
		// tick 160 comes from the time limit. Mana is then set to 0.
		g.tick(159);
		assertTrue(z.m_21525_());
		assertTrue(v(p).Mana > 0);
		g.tick(1);
		assertFalse(z.m_21525_());
		assertEquals(0, v(p).Mana);

		// 31 Mana pays 30 and leaves 1, which the 0.75 drain empties in two ticks, so the freeze
		// ends within the five allowed. 29 cannot pay 30, so that press does nothing.
		v(p).Mana = 31;
		g.press("use_ability");
		for (int i = 0; i < 5 && z.m_21525_(); i++)
			g.tick(1);
		assertFalse(z.m_21525_());
		assertEquals(0, v(p).Mana);
		v(p).Mana = 29;
		g.press("use_ability");
		assertFalse(z.m_21525_());
		assertEquals(29, v(p).Mana);
	}

	@Test
	void pushChargesThenExplodesOnSecondPress() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button4Procedure.execute(p);
		v(p).Progress = 1.25;
		LivingEntity z = zombie(g, "~3 ~ ~");
		select(g, 305);
		// The first press starts charging. Over 50 ticks Charge reaches 50, the first message
		// appears and Mana falls by 100, 2 per tick, give or take regen.
		g.press("use_ability");
		assertTrue(v(p).GravityCharging);
		double mana = v(p).Mana;
		g.tick(50);
		assertEquals(50, v(p).Charge);
		assertTrue(p.messages.contains("§7The Space..."), p.messages.toString());
		assertEquals(mana - 100, v(p).Mana, 50 * v(p).Mana_Regen + 1e-9);
		// The second press releases the charge. At charge 50 the explosion radius is 7.5, and a
		// zombie 3 blocks away loses 20*0.35/4 = 1.75 health and gets f_19610_.
		g.press("use_ability");
		assertFalse(v(p).GravityCharging);
		assertEquals(0, v(p).Charge);
		assertEquals(20 - 20 * 0.35 / 4, z.m_21223_(), 1e-4);
		assertTrue(z.m_21023_(MobEffects.f_19610_));
		assertEquals(7.5, p.m_9236_().explosions.get(0).radius(), 1e-4);
	}

	@Test
	void pushReleasesItselfAtFullCharge() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button4Procedure.execute(p);
		v(p).Progress = 1.25;
		LivingEntity z = zombie(g, "~20 ~ ~");
		select(g, 305);
		g.press("use_ability");
		// At 199 ticks nothing has exploded. At 200 the charge releases by itself, with messages 1
		// to 3 in order, a radius of 30 and 7 damage to a zombie 20 blocks away. Radius 30 at 200
		// and 7.5 at 50 both fit 0.15 per tick of charge.
		g.tick(199);
		assertTrue(v(p).GravityCharging);
		assertTrue(p.m_9236_().explosions.isEmpty());
		g.tick(1);
		assertFalse(v(p).GravityCharging);
		assertEquals(List.of("§7The Space...", "§7...exists...", "§c...EVERYWHERE!"), p.messages.subList(1, 4));
		assertEquals(13, z.m_21223_(), 1e-4);
		assertEquals(30, p.m_9236_().explosions.get(0).radius(), 1e-4);
	}

	@Test
	void blackHolePullsClearsAndExplodesAfter200Ticks() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button4Procedure.execute(p);
		v(p).Progress = 1.5;
		select(g, 310);
		// Yaw 0 and pitch 0 put the hole 10 blocks along +z from the player, as the position check
		// asserts; the zombie starts 3 blocks to the side of that spot.
		g.look(0, 0);
		LivingEntity z = zombie(g, "~3 ~ ~10");
		double mana = v(p).Mana;
		g.press("use_ability");
		assertEquals(mana - 200, v(p).Mana);
		Entity hole = g.nearest("rise:black_hole");
		Vec3 c = hole.m_20182_();
		assertEquals(p.m_20182_().m_82520_(0, 0, 10), c);
		// The stone sits 5 blocks along x from the hole and back at the hole's z minus 10. The
		// pull must clear it within 112 ticks.
		BlockPos stone = BlockPos.m_274561_(c.f_82479_, c.f_82480_, c.f_82481_).m_7918_(5, 0, -10);
		p.m_9236_().m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
		// Two ticks are enough to draw the zombie within 3 blocks of the centre.
		g.tick(2);
		assertTrue(z.m_20182_().m_82554_(c) < 3);
		g.tick(110);
		assertTrue(p.m_9236_().m_46859_(stone));
		assertTrue(p.m_9236_().explosions.isEmpty());
		// Nothing has exploded at 112 ticks. By 202 the hole is removed, with an explosion of
		// radius 6.
		g.tick(90);
		assertTrue(hole.m_213877_());
		assertEquals(6, p.m_9236_().explosions.get(0).radius(), 1e-4);
	}

	@Test
	void blackHoleNeedsProgressAndManaAndBreakingBedrockRaisesProgress() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button4Procedure.execute(p);
		select(g, 310);
		v(p).Mana = 400;
		// With the default Progress, 400 Mana produces no hole. At Progress 1.25, 200 Mana still
		// produces none and is left untouched; only 400 Mana at 1.25 makes the hole.
		g.press("use_ability");
		v(p).Progress = 1.25;
		v(p).Mana = 200;
		g.press("use_ability");
		assertEquals(200, v(p).Mana);
		assertFalse(((ServerLevel) p.m_9236_()).entities().stream().anyMatch(e -> e instanceof BlackHoleEntity));
		v(p).Mana = 400;
		g.press("use_ability");
		Entity hole = g.nearest("rise:black_hole");
		// Bedrock 15 blocks behind the hole along z is cleared within 12 ticks, the hole removes
		// itself, and Progress rises from 1.25 to 1.5.
		BlockPos bedrock = hole.m_20183_().m_7918_(0, 0, -15);
		p.m_9236_().m_7731_(bedrock, Blocks.f_50752_.m_49966_(), 3);
		g.tick(12);
		assertTrue(hole.m_213877_());
		assertTrue(p.m_9236_().m_46859_(bedrock));
		assertEquals(1.5, v(p).Progress);
	}

	@Test
	void exorcismFuelsTheSwordForOneStrongerHit() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button5Procedure.execute(p);
		ItemStack sword = new ItemStack(RiseModItems.EXORCIST.get());
		g.hold(sword);
		LivingEntity plain = zombie(g, "~2 ~ ~");
		// A plain hit sets the baseline. After the skill (cost 200, CD 400, Fueled set), the next
		// zombie must lose exactly 4 more health, and the hit clears Fueled.
		g.attack(plain);
		select(g, 405);
		double mana = v(p).Mana;
		g.press("use_ability");
		assertEquals(mana - 200, v(p).Mana);
		assertEquals(400, v(p).CD);
		assertTrue(sword.m_41783_().m_128471_("Fueled"));
		LivingEntity hit = zombie(g, "~-2 ~ ~");
		g.attack(hit);
		assertEquals(plain.m_21223_() - 4, hit.m_21223_(), 1e-4);
		assertFalse(sword.m_41783_().m_128471_("Fueled"));
	}

	@Test
	void extensionRaisesEffectAmplifiersUpToFour() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button5Procedure.execute(p);
		p.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 0));
		select(g, 410);
		double mana = v(p).Mana;
		g.press("use_ability");
		// Amplifier 0 becomes 1 for 200 Mana, with CD 300. A second press during the cooldown
		// changes nothing.
		assertEquals(1, p.m_21124_(MobEffects.f_19609_).m_19564_());
		assertEquals(300, v(p).CD);
		assertEquals(mana - 200, v(p).Mana);
		g.press("use_ability");
		assertEquals(1, p.m_21124_(MobEffects.f_19609_).m_19564_());
		v(p).CD = 0;
		// At amplifier 4 the effect is not raised and CD stays 0.
		p.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 4));
		g.press("use_ability");
		assertEquals(4, p.m_21124_(MobEffects.f_19609_).m_19564_());
		assertEquals(0, v(p).CD);
		// Short of the cost, nothing is raised or paid.
		p.m_21195_(MobEffects.f_19609_);
		p.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 2));
		v(p).Mana = 199;
		g.press("use_ability");
		assertEquals(2, p.m_21124_(MobEffects.f_19609_).m_19564_());
		assertEquals(199, v(p).Mana);
	}

	@Test
	void elementalIceHitsRingsOutToTheAreaSize() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button6Procedure.execute(p);
		// Zombies are placed 3, 15 and 17 blocks away. The one at 15 is still reached and the one
		// at 17 is not; the near one loses 2 health and gets amplifier 1 of f_19597_. The skill
		// costs 120 Mana with CD 600.
		LivingEntity near = zombie(g, "~3 ~ ~");
		LivingEntity edge = zombie(g, "~ ~ ~15");
		LivingEntity out = zombie(g, "~ ~ ~17");
		select(g, 510);
		double mana = v(p).Mana;
		g.press("use_ability");
		assertEquals(18, near.m_21223_(), 1e-4);
		assertEquals(1, near.m_21124_(MobEffects.f_19597_).m_19564_());
		assertTrue(edge.m_21023_(MobEffects.f_19597_));
		assertFalse(out.m_21023_(MobEffects.f_19597_));
		assertEquals(mana - 120, v(p).Mana);
		assertEquals(600, v(p).CD);
	}

	@Test
	void sneakingIceSlowsAndWeakensAllButRoleFive() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button6Procedure.execute(p);
		Player friend = g.join("Friend");
		Button6Procedure.execute(friend);
		Player other = g.join("Other");
		LivingEntity z = zombie(g, "~4 ~ ~");
		select(g, 510);
		// CD 1 blocks the skill, so nothing is applied.
		v(p).CD = 1;
		g.press("use_ability");
		assertFalse(z.m_21023_(MobEffects.f_19597_));
		v(p).CD = 0;
		// Sneaking changes the outcome: the zombie gets amplifier 3 of f_19597_ and no damage, and
		// Other gets amplifier 2 of f_19613_. Friend, who also ran Button6Procedure, is spared,
		// and CD becomes 1200.
		g.sneak(true);
		g.press("use_ability");
		assertEquals(3, z.m_21124_(MobEffects.f_19597_).m_19564_());
		assertEquals(2, other.m_21124_(MobEffects.f_19613_).m_19564_());
		assertEquals(20, z.m_21223_(), 1e-4);
		assertFalse(friend.m_21023_(MobEffects.f_19597_));
		assertEquals(1200, v(p).CD);
	}

	@Test
	void transmutationAbsorbsABlockThenATool() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button6Procedure.execute(p);
		// One of the two held blocks is used, raising ArmorBonus to 0.03. A held EXORCIST is then
		// consumed and the hand empties; both bonuses and both attributes read 6.03, and CD is
		// 300.
		ItemStack ore = new ItemStack(RiseModItems.BALANCE_ORE.get(), 2);
		g.hold(ore);
		select(g, 505);
		g.press("use_ability");
		assertEquals(1, ore.m_41613_());
		assertEquals(0.03, v(p).ArmorBonus, 1e-6);
		g.hold(new ItemStack(RiseModItems.EXORCIST.get()));
		g.press("use_ability");
		assertTrue(p.m_21205_().m_41619_());
		assertEquals(6.03, v(p).ToughnessBonus, 1e-6);
		assertEquals(6.03, v(p).KnockbackResBonus, 1e-6);
		assertEquals(6.03, p.m_21133_(Attributes.f_22284_), 1e-6);
		assertEquals(6.03, p.m_21133_(Attributes.f_22285_), 1e-6);
		assertEquals(300, v(p).CD);
	}

	@Test
	void transmutationRefusesSneakingWithABlockAndItemsWithoutDamage() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button6Procedure.execute(p);
		select(g, 505);
		// A held DIMENSIONAL_PICKAXE is refused and stays in hand. A block is also refused while
		// sneaking, leaving count 1, ArmorBonus 0 and CD 0.
		g.hold(new ItemStack(RiseModItems.DIMENSIONAL_PICKAXE.get()));
		g.press("use_ability");
		assertFalse(p.m_21205_().m_41619_());
		g.hold(new ItemStack(RiseModItems.BALANCE_ORE.get()));
		g.sneak(true);
		g.press("use_ability");
		assertEquals(1, p.m_21205_().m_41613_());
		assertEquals(0, v(p).ArmorBonus);
		assertEquals(0, v(p).CD);
	}

	@Test
	void beamBreaksBlocksAndHurtsAlongTheLook() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button5Procedure.execute(p);
		v(p).Third_Skill = 0.05;
		select(g, 0.05);
		// Yaw -90 looks along +x. The zombie 6 ahead is removed, the one 4 blocks to the side
		// keeps 20 health, and the stone 3 blocks along x from p.m_20299_(1f) is broken.
		g.look(-90, 0);
		LivingEntity z = zombie(g, "~6 ~ ~");
		LivingEntity aside = zombie(g, "~6 ~ ~4");
		BlockPos block = BlockPos.m_274446_(p.m_20299_(1f).m_82520_(3, 0, 0));
		p.m_9236_().m_7731_(block, Blocks.f_50069_.m_49966_(), 3);
		double mana = v(p).Mana;
		g.press("use_ability");
		assertTrue(p.m_9236_().m_46859_(block));
		assertTrue(z.m_213877_());
		assertEquals(20, aside.m_21223_());
		// Mana falls by exactly SkillCost.
		assertEquals(mana - v(p).SkillCost, v(p).Mana);
	}

	@Test
	void beamNeedsManaForItsCost() {
		Game g = Game.start("Dev");
		Player p = g.player();
		Button5Procedure.execute(p);
		v(p).Third_Skill = 0.05;
		select(g, 0.05);
		LivingEntity z = zombie(g, "~ ~ ~4");
		// One below SkillCost, the zombie is not hurt and Mana is kept.
		v(p).Mana = v(p).SkillCost - 1;
		g.press("use_ability");
		assertEquals(20, z.m_21223_());
		assertEquals(v(p).SkillCost - 1, v(p).Mana);
	}
}
