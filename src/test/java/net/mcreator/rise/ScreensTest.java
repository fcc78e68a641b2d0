/*
 * Drives the mod's screens the way a player would, through Game: it opens menus, clicks buttons by
 * index, types into boxes and presses keys. It then checks the player variables on both the server
 * player and the client player, along with rendered text, textures and inventory counts. open
 * builds a menu from a factory, sync pushes directly edited server values to the client, and draw
 * captures what a screen renders. Each test starts its own Game.
 */
package net.mcreator.rise;

import static net.mcreator.rise.PlayerVariablesTest.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import io.netty.buffer.Unpooled;
import net.mcreator.rise.client.gui.BuyyyScreen;
import net.mcreator.rise.client.gui.MediMenuScreen;
import net.mcreator.rise.client.gui.RiddleOneScreen;
import net.mcreator.rise.client.gui.SWExScreen;
import net.mcreator.rise.init.RiseModItems;
import net.mcreator.rise.network.RiseModVariables.PlayerVariables;
import net.mcreator.rise.world.inventory.AnswersMenu;
import net.mcreator.rise.world.inventory.LevelsMenu;
import net.mcreator.rise.world.inventory.PickARoleMenu;
import net.mcreator.rise.world.inventory.PickPerkMenu;
import net.mcreator.rise.world.inventory.SureThingMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkHooks;

/** J2 to J9 and J15: the mod's screens. */
class ScreensTest {
	/** The host opens a menu the mod never opens itself, as Forge does. */
	static void open(Game game, String title, IContainerFactory<?> menu) {
		BlockPos pos = game.player().m_20183_();
		// The provider's title is what the screen later draws; the PickPerk and SureThing checks
		// expect exactly this string.
		NetworkHooks.openScreen(game.player(), new MenuProvider() {
			public Component m_5446_() {
				return Component.m_237113_(title);
			}

			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				// The menu factory receives a fresh buffer carrying, through m_130064_, the same
				// pos that is handed to openScreen.
				return menu.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}
		}, pos);
	}

	/**
	 * Renders the current screen into a fresh GuiGraphics with the mouse at 0,0; the tests then
	 * compare its texts and textures lists.
	 */
	static GuiGraphics draw(Game game) {
		GuiGraphics g = new GuiGraphics();
		game.screen().m_88315_(g, 0, 0, 0);
		return g;
	}

	/**
	 * Copies the server-side values to the client after a test edits fields directly, so the
	 * client holds them before a screen reads them.
	 */
	static void sync(ServerPlayer p) {
		vars(p).syncPlayerVariables(p);
	}

	@Test
	void pickARoleSetsTheRoleAndCloses() {
		// The arrays are indexed by button id. Button 1, for example, must give Role -1, Max_Mana
		// 100 and First_Skill 0, while only button 0 sets Revenant and only button 2 sets Duchess.
		double[] role = {1, -1, 2, 3, 4}, maxMana = {300, 100, 200, 400, 500}, firstSkill = {105, 0, 205, 305, 405};
		for (int id = 0; id < 5; id++) {
			// Each button gets a fresh game, so values set by an earlier button cannot mask what
			// this one sets.
			Game game = Game.start("Dev");
			open(game, "PickARole", PickARoleMenu::new);
			game.click(id);
			for (Player p : List.of(game.player(), game.clientPlayer())) {
				assertEquals(role[id], vars(p).Role);
				assertEquals(maxMana[id], vars(p).Max_Mana);
				assertEquals(firstSkill[id], vars(p).First_Skill);
				assertEquals(id == 0, vars(p).Revenant);
				assertEquals(id == 2, vars(p).Duchess);
			}
			// After the choice, the client screen and the server player's f_36096_ must both be
			// null.
			assertNull(game.screen());
			assertNull(game.player().f_36096_);
		}
	}

	@Test
	void levelsShowValuesAndSpendPoints() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		// Five points and one click on each of the five buttons: the points drop to 0 and the six
		// fields take the listed values, such as Cost_Multiplier 0.98 and MPBOOST 10.0.
		vars(p).Available_points = 5;
		sync(p);
		open(game, "Levels", LevelsMenu::new);
		assertEquals(List.of("Points: 5.0", "0.0", "0.0", "0.0", "0.0", "0.0"), draw(game).texts);
		for (int id = 0; id < 5; id++)
			game.click(id);
		for (Player pl : List.of(p, game.clientPlayer())) {
			PlayerVariables v = vars(pl);
			assertEquals(List.of(0.0, 1.0, 0.98, 0.02, 1.0, 10.0), List.of(v.Available_points, v.Speed_Boost, v.Cost_Multiplier, v.MRBOOST, v.PerBoost, v.MPBOOST));
		}
		List<String> labels = draw(game).texts;
		assertEquals(List.of("Points: 0.0", "1.0", "1.0", "1.0", "1.0"), labels.subList(0, 5));
		// The sixth label is parsed and compared within 1e-9, so a value printed with rounding
		// digits still counts as 1.0.
		assertEquals(1.0, Double.parseDouble(labels.get(5)), 1e-9);
	}

	@Test
	void meditationKeyOpensPerksShownByDragyAndWithy() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		vars(p).Dragy = true;
		sync(p);
		game.press("meditation");
		assertInstanceOf(MediMenuScreen.class, game.screen());
		// Ticks once before the buttons are read, so the screen can apply the synced Dragy flag to
		// f_93624_.
		game.tick(1);
		// The same list is read again after Withy is set, so the screen must update these Button
		// objects in place rather than build new ones.
		List<Button> buttons = game.widgets(Button.class);
		assertTrue(buttons.get(0).f_93624_);
		assertFalse(buttons.get(1).f_93624_);
		game.click(0);
		assertEquals(1, vars(p).CurrentPerk);
		assertEquals(1, vars(game.clientPlayer()).CurrentPerk);

		vars(p).Withy = true;
		sync(p);
		game.tick(1);
		assertTrue(buttons.get(1).f_93624_);
		game.click(1);
		assertEquals(2, vars(p).CurrentPerk);
		assertEquals(2, vars(game.clientPlayer()).CurrentPerk);
	}

	@Test
	void answersBlacklistTheTypedMobsAndClear() {
		Game game = Game.start("Dev");
		open(game, "Answers", AnswersMenu::new);
		// Box 0 takes the mob id and button 0 stores it on both sides and closes the screen.
		// Button 1 of a reopened screen empties BlacklistedMobs again.
		game.type(0, "minecraft:zombie");
		game.click(0);
		assertEquals("minecraft:zombie", vars(game.player()).BlacklistedMobs);
		assertEquals("minecraft:zombie", vars(game.clientPlayer()).BlacklistedMobs);
		assertNull(game.screen());
		assertNull(game.player().f_36096_);

		open(game, "Answers", AnswersMenu::new);
		game.click(1);
		assertEquals("", vars(game.player()).BlacklistedMobs);
		assertEquals("", vars(game.clientPlayer()).BlacklistedMobs);
	}

	/** A Buyny whose greeting is done, right-clicked: its trade screen. */
	static void openBuyny(Game game) {
		vars(game.player()).Buygress = 1;
		game.command("/summon rise:buyny ~2 ~ ~");
		game.useOn(game.nearest("rise:buyny"));
		assertInstanceOf(BuyyyScreen.class, game.screen());
	}

	@Test
	void riddleFromBuynyAnsweredWithFire() {
		Game game = Game.start("Dev");
		openBuyny(game);
		// Button 1 of the trade screen opens the riddle. Only the exact answer "Fire" raises
		// Progress to 1.5; the lowercase "fire" in the last test leaves it at 1.0.
		game.click(1);
		assertInstanceOf(RiddleOneScreen.class, game.screen());
		assertTrue(draw(game).texts.contains("I must eat, but die when I drink"));
		game.type(0, "Fire");
		game.click(0);
		assertEquals(1.5, vars(game.player()).Progress);
		assertEquals(1.5, vars(game.clientPlayer()).Progress);
		assertNull(game.screen());
		assertNull(game.player().f_36096_);
	}

	@Test
	void buynySellsForItsPrice() {
		Game game = Game.start("Dev");
		// Three diamonds and twelve ender pearls pay for the three goods bought below: afterwards
		// both counted price items are at 0 and one of each good is held.
		game.command("/give Dev minecraft:diamond 3");
		game.command("/give Dev minecraft:ender_pearl 12");
		openBuyny(game);
		// Button 3 is labelled Engine and buys ENGINE. Buttons 0 and 2 buy BROKEN_CORE and
		// KINGS_MARK, as the counts in the last test show for button 0.
		assertEquals("Engine", game.widgets(Button.class).get(3).m_6035_().getString());
		game.click(0);
		game.click(2);
		game.click(3);
		Inventory inv = game.player().m_150109_();
		assertEquals(List.of(0, 0, 1, 1, 1), List.of(inv.m_18947_(Items.f_42415_), inv.m_18947_(Items.f_42584_), inv.m_18947_(RiseModItems.BROKEN_CORE.get()),
				inv.m_18947_(RiseModItems.KINGS_MARK.get()), inv.m_18947_(RiseModItems.ENGINE.get())));
	}

	@Test
	void spaceWatcherScreenSetsGravityTeleportsAndGivesPickaxe() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		vars(p).Role = 3;
		vars(p).Mana = 400;
		sync(p);
		// With Role 3 and 400 Mana, the ability key opens SWExScreen. The gate test shows that 399
		// Mana leaves the pickaxe button without effect.
		game.press("ability");
		assertInstanceOf(SWExScreen.class, game.screen());
		game.click(2);
		assertEquals(RiseModItems.DIMENSIONAL_PICKAXE.get(), p.m_21205_().m_41720_());
		// Box 0 with button 0 sets the ENTITY_GRAVITY value; boxes 1 to 3 with button 1 move the
		// player to x 10, y 70.5, z -5.
		game.type(0, "0.02");
		game.click(0);
		assertEquals(0.02, p.m_21051_(ForgeMod.ENTITY_GRAVITY.get()).m_22135_());
		game.type(1, "10");
		game.type(2, "70.5");
		game.type(3, "-5");
		game.click(1);
		assertEquals(List.of(10.0, 70.5, -5.0), List.of(p.m_20185_(), p.m_20186_(), p.m_20189_()));
		// One tick lets Game copy the server position to the client player.
		game.tick(1);
		assertEquals(70.5, game.clientPlayer().m_20186_());
	}

	@Test
	void pickPerkAndSureThingShowBackgroundAndTitleAndCloseOnEscape() {
		Game game = Game.start("Dev");
		open(game, "PickPerk", PickPerkMenu::new);
		GuiGraphics g = draw(game);
		// Only one texture and one text are drawn, and the text is the title given to open.
		assertEquals(List.of(new ResourceLocation("rise:textures/screens/pick_perk.png")), g.textures);
		assertEquals(List.of("PickPerk"), g.texts);
		// Escape must close both the client screen and the server-side menu.
		game.esc();
		assertNull(game.screen());
		assertNull(game.player().f_36096_);

		open(game, "SureThing", SureThingMenu::new);
		g = draw(game);
		assertEquals(List.of(new ResourceLocation("rise:textures/screens/sure_thing.png")), g.textures);
		assertEquals(List.of("SureThing"), g.texts);
	}

	@Test
	void pointsManaAndPerksGateTheirButtons() {
		Game game = Game.start("Dev");
		ServerPlayer p = game.player();
		open(game, "Levels", LevelsMenu::new);
		// With no points, button 4 only sends the message and leaves both fields at 0.
		game.click(4);
		assertEquals(List.of("Not enough points, dear friend!"), p.messages);
		assertEquals(List.of(0.0, 0.0), List.of(vars(p).Available_points, vars(p).MPBOOST));
		game.esc();

		game.press("meditation");
		game.tick(1);
		// Without Dragy or Withy no button has f_93624_ set, and clicks on those buttons leave
		// CurrentPerk at 0.
		assertTrue(game.widgets(Button.class).stream().noneMatch(b -> b.f_93624_));
		game.click(0);
		game.click(1);
		assertEquals(0, vars(p).CurrentPerk);
		game.esc();

		vars(p).Role = 3;
		// One Mana short of 400, the pickaxe button leaves the main hand empty.
		vars(p).Mana = 399;
		sync(p);
		game.press("ability");
		game.click(2);
		assertTrue(p.m_21205_().m_41619_());
	}

	@Test
	void wrongAnswerMissingPriceAndFullInventoryChangeNothing() {
		Game game = Game.start("Dev");
		game.command("/give Dev minecraft:diamond 2");
		openBuyny(game);
		// Two diamonds are not enough for button 0 or button 2, so nothing is taken and nothing is
		// given.
		game.click(0);
		game.click(2);
		Inventory inv = game.player().m_150109_();
		assertEquals(List.of(2, 0, 0), List.of(inv.m_18947_(Items.f_42415_), inv.m_18947_(RiseModItems.BROKEN_CORE.get()), inv.m_18947_(RiseModItems.KINGS_MARK.get())));
		// With the price but no room for the goods, the price stays.
		game.command("/give Dev minecraft:diamond 2");
		// Filling every slot from 1 up with stacks of 16 leaves slot 0 alone, where the four
		// diamonds are expected to stay, and leaves no room for the core.
		for (int i = 1; i < inv.m_6643_(); i++)
			inv.m_6836_(i, new ItemStack(Items.f_42584_, 16));
		game.click(0);
		assertEquals(List.of(4, 0), List.of(inv.m_18947_(Items.f_42415_), inv.m_18947_(RiseModItems.BROKEN_CORE.get())));

		// The lowercase answer is refused: Progress stays 1.0 and the riddle screen stays open.
		game.click(1);
		game.type(0, "fire");
		game.click(0);
		assertEquals(1.0, vars(game.player()).Progress);
		assertEquals(1.0, vars(game.clientPlayer()).Progress);
		assertInstanceOf(RiddleOneScreen.class, game.screen());
	}
}
