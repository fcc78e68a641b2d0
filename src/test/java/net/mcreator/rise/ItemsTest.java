/*
 * Drives the mod's items, entities, blocks, effect and particles through the Game harness. Each
 * test starts its own game with a player named Dev, so no state carries between tests. It sets
 * player variables or the held item directly, acts through hold, attack, use, useOn, press and
 * tick, and then checks the variables on the server player and often on the client copy, which
 * shows the change was synced. Several checks rely on exact tick counts, so a one-tick shift in a
 * timer breaks them.
 */
package net.mcreator.rise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.mcreator.rise.client.gui.BuyyyScreen;
import net.mcreator.rise.entity.BlackHoleEntity;
import net.mcreator.rise.init.RiseModBlocks;
import net.mcreator.rise.init.RiseModMobEffects;
import net.mcreator.rise.init.RiseModParticleTypes;
import net.mcreator.rise.network.RiseModVariables;
import net.mcreator.rise.world.inventory.BuyyyMenu;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;

/** J17 to J24: the items, entities, blocks, the effect and the particles. */
class ItemsTest {
	/**
	 * Reads the player-variables capability, or null when the entity has none; callers then read
	 * fields directly, so a non-player would fail with a NullPointerException rather than an
	 * assertion.
	 */
	static RiseModVariables.PlayerVariables vars(Entity e) {
		return e.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * Builds a one-item stack from an id in the rise namespace of the item registry; the ids used
	 * here are the ones the load test checks are registered.
	 */
	static ItemStack stack(String id) {
		return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rise", id)));
	}

	@Test
	void kingsMarkBindsPullsAndFuelsServants() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		ServerPlayer bob = game.join("Bob");
		// Bob goes 30 blocks along x and 40 along z, which is 50 blocks away in a straight line
		// (sqrt(900 + 1600)), inside the 100-block pull range checked in the next test.
		bob.m_6021_(p.m_20185_() + 30, p.m_20186_(), p.m_20189_() + 40);
		game.hold(stack("kings_mark"));
		// Hitting Bob with the mark in hand forms the bond both ways: Dev's MasterOf and Bob's
		// Servant_of are set, and the client copy must see MasterOf too.
		game.attack(bob);
		assertEquals("Bob", vars(p).MasterOf);
		assertEquals("Dev", vars(bob).Servant_of);
		assertEquals("Bob", vars(game.clientPlayer()).MasterOf);
		// The expected message has no space between the text and the name, so only that exact
		// concatenation matches.
		assertTrue(p.messages.contains("Master ofBob"), p.messages.toString());

		// The first sneaking click picks mode 1 (pull) from the default 0, the next one mode 2.
		game.sneak(true);
		game.use();
		assertEquals(1, vars(p).Mode);
		// Pull mode puts the servant at the integer coordinates of the master's block position,
		// not at the master's exact x and z, hence the comparison with the BlockPos values.
		BlockPos at = p.m_20183_();
		assertEquals(at.m_123341_(), bob.m_20185_(), 1e-9);
		assertEquals(at.m_123343_(), bob.m_20189_(), 1e-9);

		// Mana is read before the switch, so the check only needs the 200 added by entering mode 2
		// and not Bob's starting mana.
		double mana = vars(bob).Mana;
		game.use();
		assertEquals(2, vars(p).Mode);
		assertEquals(mana + 200, vars(bob).Mana);
	}

	@Test
	void kingsMarkGatesAndRange() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		ServerPlayer bob = game.join("Bob");
		ServerPlayer eve = game.join("Eve");
		// No mark in hand, lower health, lower POWER x Motivation: no bond.
		game.attack(bob);
		game.hold(stack("kings_mark"));
		p.m_21153_(10);
		game.attack(bob);
		p.m_21153_(20);
		vars(bob).POWER = 5;
		game.attack(bob);
		// The unset value is a two-character string holding a pair of double quotes.
		assertEquals("\"\"", vars(p).MasterOf);
		assertEquals("\"\"", vars(bob).Servant_of);
		// Once master of someone, no second bond.
		vars(bob).POWER = 0;
		// With Bob's POWER back to 0 the bond forms. The attack on Eve right after must leave her
		// unbound because MasterOf is already filled.
		game.attack(bob);
		game.attack(eve);
		assertEquals("Bob", vars(p).MasterOf);
		assertEquals("\"\"", vars(eve).Servant_of);
		// Without sneaking the default mode 0 does nothing.
		bob.m_6021_(p.m_20185_() + 50, p.m_20186_(), p.m_20189_());
		game.use();
		assertEquals(p.m_20185_() + 50, bob.m_20185_(), 1e-9);
		// Sneaking toggles 0 -> 1 -> 2 -> 1; in mode 1 a servant beyond 100 blocks and a stranger
		// near by stay where they are.
		game.sneak(true);
		// Two uses take the mode from 0 to 1 and then to 2. The third use, after the moves below,
		// brings it back to 1 and is the one that would pull.
		game.use();
		game.use();
		bob.m_6021_(p.m_20185_() + 101, p.m_20186_(), p.m_20189_());
		eve.m_6021_(p.m_20185_() + 5, p.m_20186_(), p.m_20189_());
		game.use();
		assertEquals(1, vars(p).Mode);
		assertEquals(p.m_20185_() + 101, bob.m_20185_(), 1e-9);
		assertEquals(p.m_20185_() + 5, eve.m_20185_(), 1e-9);
	}

	@Test
	void exorcistHealsMarksAndCharges() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		ServerPlayer bob = game.join("Bob");
		// Role 4 and 300 mana meet the gates that exorcistGates probes: at least 200 mana, zero CD
		// and the Exorcist in hand.
		vars(p).Role = 4;
		vars(p).Mana = 300;
		game.hold(stack("exorcist"));
		bob.m_21153_(10);
		// One use heals 1 at once (10 to 11), spends 50 mana (300 to 250), starts a cooldown of 50
		// on both copies and stores Dev's string id as Bob's mark.
		game.useOn(bob);
		assertEquals(11, bob.m_21223_(), 1e-4);
		assertEquals(250, vars(p).Mana);
		assertEquals(50, vars(p).CD);
		assertEquals(50, vars(game.clientPlayer()).CD);
		assertEquals(p.m_20149_(), vars(bob).Marked);
		// The mark's extra heal of 4 lands on the third tick, not the first two: health is still
		// 11 after two ticks and 15 after one more.
		game.tick(2);
		assertEquals(11, bob.m_21223_(), 1e-4);
		game.tick(1);
		assertEquals(15, bob.m_21223_(), 1e-4);
	}

	@Test
	void exorcistGates() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		// A zombie stands in for a target with no player variables, so only Dev's variables gate
		// the use.
		LivingEntity zombie = (LivingEntity) summon(game, "zombie");
		zombie.m_21153_(10);
		game.hold(stack("exorcist"));
		vars(p).Mana = 300;
		game.useOn(zombie); // not Role 4
		vars(p).Role = 4;
		vars(p).Mana = 199;
		game.useOn(zombie); // too little mana
		vars(p).Mana = 200;
		vars(p).CD = 1;
		game.useOn(zombie); // cooling down
		vars(p).CD = 0;
		game.hold(stack("engine"));
		game.useOn(zombie); // another item
		// None of the four blocked uses healed the zombie or spent mana, so mana is still the 200
		// last assigned.
		assertEquals(10, zombie.m_21223_(), 1e-4);
		assertEquals(200, vars(p).Mana);
		game.hold(stack("exorcist"));
		// With every gate met, exactly 200 mana is enough; the use heals 1 and costs 50, leaving
		// 150.
		game.useOn(zombie);
		assertEquals(11, zombie.m_21223_(), 1e-4);
		assertEquals(150, vars(p).Mana);
	}

	/**
	 * Summons the entity 3 blocks along x from the command's origin and returns whatever
	 * game.nearest reports for that id.
	 */
	static Entity summon(Game game, String id) {
		game.command("/summon " + id + " ~3 ~ ~");
		return game.nearest(id);
	}

	@Test
	void engineGivesTheBeamSkillToTheScrollKey() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		// With the first two skill slots filled, using the engine writes the beam skill value 0.05
		// into the third slot.
		vars(p).First_Skill = 305;
		vars(p).Second_Skill = 310;
		game.hold(stack("engine"));
		game.use();
		assertEquals(0.05, vars(p).Third_Skill);
		// After three presses of the scroll key the selected Skill equals the third slot's value
		// on both the server and the client.
		for (int i = 0; i < 3; i++)
			game.press("scroll_ability");
		assertEquals(0.05, vars(p).Skill);
		assertEquals(0.05, vars(game.clientPlayer()).Skill);
	}

	@Test
	void dimensionalPickaxeTooltipGlintAndTier() {
		Game game = Game.start("Dev");
		ItemStack pick = stack("dimensional_pickaxe");
		// Tooltip components are turned into plain strings: the item name first, then the one
		// added line.
		List<String> lines = pick.m_41651_(game.player(), TooltipFlag.f_256752_).stream().map(Component::getString).toList();
		assertEquals(List.of("Dimensional Pickaxe", "Dimensional pickaxe"), lines);
		assertTrue(pick.m_41790_());
		// These values come from the item and its tier: 2031 from the item, 1 from the stack, 20
		// from the tier.
		assertEquals(2031, pick.m_41720_().m_41462_());
		assertEquals(1, pick.m_41741_());
		assertEquals(20f, ((TieredItem) pick.m_41720_()).m_43314_().m_6624_());
		// All main-hand modifiers for the attribute are summed, and the total must come to exactly
		// -1.
		double damage = 0;
		for (AttributeModifier m : pick.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_))
			damage += m.m_22218_();
		assertEquals(-1, damage);
	}

	@Test
	void plainItemsAndBlocksWithItems() {
		Game game = Game.start("Dev");
		// The two plain items give 64 while the kings mark gives 1.
		assertEquals(64, stack("crown_of_the_dead").m_41741_());
		assertEquals(64, stack("broken_core").m_41741_());
		assertEquals(1, stack("kings_mark").m_41741_());
		BlockPos pos = game.player().m_20183_();
		// Each block item must point at its registered block, and the block's default state must
		// report 3 and 5 at the player's position.
		assertEquals(RiseModBlocks.BALANCE_ORE.get(), ((BlockItem) stack("balance_ore").m_41720_()).m_40614_());
		assertEquals(3f, RiseModBlocks.BALANCE_ORE.get().m_49966_().m_60800_(game.player().m_9236_(), pos));
		assertEquals(RiseModBlocks.WORKING_CORE.get(), ((BlockItem) stack("working_core").m_41720_()).m_40614_());
		assertEquals(5f, RiseModBlocks.WORKING_CORE.get().m_49966_().m_60800_(game.player().m_9236_(), pos));
	}

	@Test
	void buynyGreetsThenSellsThenTrades() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		Entity buyny = summon(game, "rise:buyny");
		// The first use only greets. It opens no screen and leaves Buygress at 0.
		game.useOn(buyny);
		assertTrue(p.messages.contains("Hello, can I stay here? I`m a bit wounded..."), p.messages.toString());
		assertNull(game.screen());
		// Buygress turns to 1 on exactly the 200th tick, checked at 199 and then at 200, and the
		// sell message arrives with it.
		game.tick(199);
		assertEquals(0, vars(p).Buygress);
		game.tick(1);
		assertEquals(1, vars(p).Buygress);
		assertEquals(1, vars(game.clientPlayer()).Buygress);
		assertTrue(p.messages.contains("Thanks, I can sell you good items...for a price"));
		// Once Buygress is 1, the same use opens the buy menu on the server and its screen on the
		// client.
		game.useOn(buyny);
		assertInstanceOf(BuyyyMenu.class, p.f_36096_);
		assertInstanceOf(BuyyyScreen.class, game.screen());
	}

	@Test
	void blackHoleIsSpawnedAheadAndTicked() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		RiseModVariables.PlayerVariables v = vars(p);
		// Role 3 at Progress 1.25 with Skill 310 and 300 mana casts the black hole. Looking at yaw
		// 0 and pitch 0 fixes the direction it is placed in.
		v.Role = 3;
		v.Progress = 1.25;
		v.Skill = 310;
		v.Mana = 300;
		game.look(0, 0);
		game.press("use_ability");
		Entity hole = game.nearest("rise:black_hole");
		assertInstanceOf(BlackHoleEntity.class, hole);
		// The hole must sit 10 blocks along the look vector from the player's position, within
		// 1e-6.
		assertEquals(p.m_20182_().m_82549_(p.m_20154_().m_82490_(10)).m_82554_(hole.m_20182_()), 0, 1e-6);
		game.tick(1);
		// After one tick the block index in the hole's persistent data has reached 50.
		assertEquals(50, hole.getPersistentData().m_128451_("BlackHoleBlockIndex"));
	}

	@Test
	void blindedEffectAndParticles() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		// Elemental ice (Role 5, skill 510) sends rings of freezing particles, 16 rings of 32 at areaSize 15.
		vars(p).Role = 5;
		vars(p).Skill = 510;
		game.press("use_ability");
		// The server level logs each particle send as a line. 16 rings of 32 points give 512
		// identical freezing lines.
		List<String> log = ((ServerLevel) p.m_9236_()).log;
		assertEquals(16 * 32, log.stream().filter(l -> l.equals("particles rise:freezing x2")).count());

		LivingEntity zombie = (LivingEntity) summon(game, "zombie");
		// An effect of duration 3 shows 2 after one tick and is gone after two more.
		zombie.m_7292_(new MobEffectInstance(RiseModMobEffects.BLINDED.get(), 3, 0));
		game.tick(1);
		assertEquals(2, zombie.m_21124_(RiseModMobEffects.BLINDED.get()).m_19557_());
		game.tick(2);
		assertFalse(zombie.m_21023_(RiseModMobEffects.BLINDED.get()));

		// For each particle type, the client provider registered for it builds a particle whose
		// sprite must be the type's own registry key.
		for (SimpleParticleType type : List.of(RiseModParticleTypes.FREEZING.get(), RiseModParticleTypes.GOLDEN_PARRY.get())) {
			@SuppressWarnings("unchecked")
			var provider = (net.minecraft.client.particle.ParticleProvider<SimpleParticleType>) Game.PARTICLES.get(type);
			TextureSheetParticle particle = (TextureSheetParticle) provider.m_6966_(type, game.client.f_91073_, 0, 0, 0, 0, 0, 0);
			assertEquals(ForgeRegistries.PARTICLE_TYPES.getKey(type), particle.sprite());
		}
	}
}
