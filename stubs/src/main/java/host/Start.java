// Stand-in for the host's game window: the start example, which plays one player from standard input.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;

import io.netty.buffer.Unpooled;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

/** Reads the README's actions, one a line, and prints every message the player gets. */
public class Start {
	/**
	 * Unlike the real game, which opens a window and draws each frame, this reads actions from
	 * standard input, and the game only ticks when a tick action asks for it.
	 */
	public static void main(String[] args) throws Exception {
		Game game = Game.start("Dev");
		int printed = 0;
		System.out.println("Logged in as Dev. Actions: key, screen, click, type, esc, use, attack, hurtby, sneak, sprint, look, slot, tick, join, vars, open, set, /command");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			if (line.isEmpty())
				continue;
			System.out.println("> " + line);
			try {
				run(game, line);
			} catch (RuntimeException e) {
				System.out.println("! " + e);
			}
			// Chat that the real client would draw on screen is printed here instead; the printed
			// counter keeps earlier messages from being printed again.
			List<String> messages = game.player().messages;
			for (; printed < messages.size(); printed++)
				System.out.println("[chat] " + messages.get(printed));
		}
	}

	private static void run(Game game, String line) throws Exception {
		String[] a = line.split(" ", 3);
		switch (a[0]) {
			case "key" -> game.press(a[1]);
			case "screen" -> printScreen(game.screen(), game);
			case "click" -> game.click(Integer.parseInt(a[1]));
			case "type" -> game.type(Integer.parseInt(a[1]), a.length > 2 ? a[2] : "");
			case "esc" -> game.esc();
			case "use" -> {
				if (a.length > 1)
					game.useOn(game.nearest(a[1]));
				else
					game.use();
			}
			case "attack" -> game.attack(game.nearest(a[1]));
			case "hurtby" -> game.hurtBy((LivingEntity) game.nearest(a[1]), Float.parseFloat(a[2]));
			case "sneak" -> game.sneak(a[1].equals("on"));
			case "sprint" -> game.sprint(a[1].equals("on"));
			case "look" -> game.look(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
			case "slot" -> game.slot(Integer.parseInt(a[1]));
			case "tick" -> game.tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
			case "join" -> System.out.println("joined " + game.join(a[1]).m_7755_().getString());
			case "vars" -> printVars(game.player());
			case "open" -> open(game, a[1]);
			case "set" -> set(game.player(), a[1], a.length > 2 ? a[2] : "");
			default -> {
				if (!line.startsWith("/"))
					throw new IllegalArgumentException("Unknown action " + a[0]);
				System.out.println(game.command(line) == 1 ? "ok" : "failed");
			}
		}
	}

	private static void printScreen(Screen screen, Game game) {
		if (screen == null) {
			System.out.println("no screen");
			return;
		}
		GuiGraphics g = new GuiGraphics();
		screen.m_88315_(g, 0, 0, 0);
		System.out.println("screen " + screen.getClass().getSimpleName() + ": " + screen.m_96636_().getString());
		g.texts.forEach(t -> System.out.println("  text: " + t));
		List<Button> buttons = game.widgets(Button.class);
		for (int i = 0; i < buttons.size(); i++)
			System.out.println("  button " + i + ": " + buttons.get(i).m_6035_().getString() + (buttons.get(i).f_93624_ ? "" : " (hidden)"));
		List<EditBox> boxes = game.widgets(EditBox.class);
		for (int i = 0; i < boxes.size(); i++)
			System.out.println("  box " + i + ": " + boxes.get(i).m_6035_().getString() + " = '" + boxes.get(i).m_94155_() + "'");
	}

	/** The host opens a menu of the mod that nothing in the mod opens, as Forge does. */
	private static void open(Game game, String id) {
		MenuType<?> type = ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation(id.contains(":") ? id : "rise:" + id));
		if (type == null)
			throw new IllegalArgumentException("No menu " + id);
		BlockPos pos = game.player().m_20183_();
		NetworkHooks.openScreen(game.player(), new MenuProvider() {
			public Component m_5446_() {
				return Component.m_237113_(id);
			}

			public AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player player) {
				return type.create(windowId, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}
		}, pos);
	}

	/** Sets one of the player's variables on the server and sends them to the client. */
	private static void set(Player player, String name, String value) throws IllegalAccessException {
		RiseModVariables.PlayerVariables vars = player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		Field f;
		try {
			f = RiseModVariables.PlayerVariables.class.getField(name);
		} catch (NoSuchFieldException e) {
			throw new IllegalArgumentException("No variable " + name);
		}
		f.set(vars, f.getType() == double.class ? (Object) Double.parseDouble(value) : f.getType() == boolean.class ? (Object) Boolean.parseBoolean(value) : value);
		vars.syncPlayerVariables(player);
	}

	private static void printVars(Player player) throws IllegalAccessException {
		RiseModVariables.PlayerVariables vars = player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		if (vars == null) {
			System.out.println("no variables");
			return;
		}
		StringBuilder out = new StringBuilder();
		for (Field f : RiseModVariables.PlayerVariables.class.getFields())
			out.append(f.getName()).append('=').append(f.get(vars)).append(' ');
		System.out.println(out.toString().trim());
	}
}
