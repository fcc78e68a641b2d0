// Stand-in for the host's class net.minecraft.commands.Commands: summon, give, gamerule and tp.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
	/** Runs one command line, with or without its slash; 1 when it worked, 0 when it did not. */
	public int m_230957_(CommandSourceStack source, String command) {
		// Splits on spaces with no quoting or selectors, unlike the host's Brigadier parser.
		String[] a = command.trim().replaceFirst("^/", "").split(" ", 6);
		try {
			switch (a[0]) {
				case "summon" -> summon(source, a);
				case "give" -> give(source, a);
				case "gamerule" -> gamerule(source, a);
				case "tp", "teleport" -> tp(source, a);
				default -> throw new IllegalArgumentException("Unknown command: " + a[0]);
			}
			// Always 1; the host returns the command's own result.
			return 1;
		} catch (RuntimeException e) {
			source.m_288197_(Component.m_237113_(e.getMessage()));
			return 0;
		}
	}

	private static void summon(CommandSourceStack source, String[] a) {
		String[] parts = String.join(" ", java.util.Arrays.copyOfRange(a, 1, a.length)).split(" ", 5);
		EntityType<?> type = EntityType.m_20632_(new ResourceLocation(parts[0]).toString()).orElseThrow(() -> new IllegalArgumentException("Unknown entity: " + parts[0]));
		Vec3 pos = parts.length >= 4 ? position(source, parts[1], parts[2], parts[3]) : source.position;
		Entity entity = type.m_20615_(source.level);
		if (entity == null)
			throw new IllegalArgumentException("Unable to summon entity");
		// Two tokens mean entity then NBT; the host takes NBT only after a position.
		if (parts.length == 5 || parts.length == 2) {
			CompoundTag tag = TagParser.m_129359_(parts[parts.length - 1]);
			entity.m_20258_(tag);
		}
		entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, entity.m_146908_(), entity.m_146909_());
		// Runs even with NBT; the host initializes only summons without NBT.
		if (entity instanceof Mob mob)
			mob.m_6518_(source.level, source.level.m_6436_(entity.m_20183_()), MobSpawnType.COMMAND, null, null);
		source.level.m_7967_(entity);
		source.m_288197_(Component.m_237113_("Summoned new " + entity.m_7755_().getString()));
	}

	private static void give(CommandSourceStack source, String[] a) {
		Player target = player(source, a[1]);
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[2]));
		if (item == null)
			throw new IllegalArgumentException("Unknown item: " + a[2]);
		int count = a.length > 3 ? Integer.parseInt(a[3]) : 1;
		target.m_150109_().m_36054_(new ItemStack(item, count));
		source.m_288197_(Component.m_237113_("Gave " + count + " [" + a[2] + "] to " + target.m_7755_().getString()));
	}

	private static void gamerule(CommandSourceStack source, String[] a) {
		GameRules.Key<?> key = GameRules.byName(a[1]);
		if (key == null)
			throw new IllegalArgumentException("Unknown game rule: " + a[1]);
		GameRules.Value value = source.server.m_129900_().m_46170_(key);
		if (a.length > 2) {
			value.set(a[2]);
			source.m_288197_(Component.m_237113_("Gamerule " + a[1] + " is now set to: " + value));
		} else {
			source.m_288197_(Component.m_237113_("Gamerule " + a[1] + " is currently set to: " + value));
		}
	}

	private static void tp(CommandSourceStack source, String[] a) {
		Entity target = a.length == 5 ? player(source, a[1]) : source.entity;
		if (target == null)
			throw new IllegalArgumentException("No entity to teleport");
		int i = a.length == 5 ? 2 : 1;
		Vec3 pos = position(source, a[i], a[i + 1], a[i + 2]);
		target.m_6021_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
		source.m_288197_(Component.m_237113_("Teleported " + target.m_7755_().getString()));
	}

	private static Player player(CommandSourceStack source, String name) {
		if ((name.equals("@s") || name.equals("@p")) && source.entity instanceof Player p)
			return p;
		Player p = source.server.m_6846_().m_11255_(name);
		if (p == null)
			throw new IllegalArgumentException("No player was found: " + name);
		return p;
	}

	private static Vec3 position(CommandSourceStack source, String x, String y, String z) {
		return new Vec3(coordinate(x, source.position.f_82479_), coordinate(y, source.position.f_82480_), coordinate(z, source.position.f_82481_));
	}

	private static double coordinate(String text, double base) {
		if (text.startsWith("~"))
			return base + (text.length() > 1 ? Double.parseDouble(text.substring(1)) : 0);
		// The host adds 0.5 to whole-number x and z here: 10 becomes 10.5.
		return Double.parseDouble(text);
	}
}
