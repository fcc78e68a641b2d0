// Stand-in for the host's game window: the start example, which plays one player from standard input.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Reads the README's actions, one a line, and prints every message the player gets. */
public class Start {
	public static void main(String[] args) throws Exception {
		Game game = Game.start("Dev");
		int printed = 0;
		System.out.println("Logged in as Dev. Actions: key, screen, click, type, esc, use, attack, hurtby, sneak, sprint, look, slot, tick, join, vars, /command");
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
