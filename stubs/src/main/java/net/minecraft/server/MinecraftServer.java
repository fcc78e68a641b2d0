// Stand-in for the host's class net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * One level for minecraft:overworld and one for every dimension a data pack on the classpath
 * declares (data/&lt;ns&gt;/dimension/&lt;name&gt;.json); the levels share the game rules.
 */
public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final GameRules gameRules = new GameRules();

	public MinecraftServer() {
		registryAccess.add(Registries.f_268580_, DamageTypes.registry());
		// Every level's spawn is fixed at 0, 64, 0 here rather than read from saved world data.
		LevelData overworldData = new LevelData(gameRules, new BlockPos(0, 64, 0));
		levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, overworldData, -64));
		try {
			// Only data folders on the file system are scanned; a data folder inside a jar is
			// skipped, so its dimensions get no level.
			Enumeration<URL> roots = getClass().getClassLoader().getResources("data");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				if (!"file".equals(root.getProtocol()))
					continue;
				File[] namespaces = new File(root.toURI()).listFiles(File::isDirectory);
				for (File ns : namespaces == null ? new File[0] : namespaces) {
					File[] dims = new File(ns, "dimension").listFiles((d, n) -> n.endsWith(".json"));
					for (File dim : dims == null ? new File[0] : dims) {
						ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(ns.getName(), dim.getName().replace(".json", "")));
						levels.put(key, new ServerLevel(this, key, new LevelData(gameRules, new BlockPos(0, 64, 0)), minY(read(dim).get("type").getAsString())));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the data packs", e);
		}
	}

	private static JsonObject read(File file) throws Exception {
		try (Reader r = new InputStreamReader(file.toURI().toURL().openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(r).getAsJsonObject();
		}
	}

	private int minY(String type) throws Exception {
		ResourceLocation rl = new ResourceLocation(type);
		URL url = getClass().getClassLoader().getResource("data/" + rl.m_135827_() + "/dimension_type/" + rl.m_135815_() + ".json");
		// A dimension type with no JSON on the classpath gets a floor of -64.
		if (url == null)
			return -64;
		try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(r).getAsJsonObject().get("min_y").getAsInt();
		}
	}

	@Nullable
	public ServerLevel m_129880_(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	public Iterable<ServerLevel> m_129785_() {
		return levels.values();
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public Commands m_129892_() {
		return commands;
	}

	public CommandSourceStack m_129893_() {
		// The source stands at the origin, while the host puts the server's command source at the
		// overworld spawn.
		return new CommandSourceStack(this, m_129783_(), Vec3.f_82478_, null, false);
	}

	public RegistryAccess m_206579_() {
		return registryAccess;
	}

	public GameRules m_129900_() {
		return gameRules;
	}

	/** Server tick START, each level's tick, server tick END. */
	public void tickServer() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		for (ServerLevel level : levels.values())
			level.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}
}
