// Stand-in for the host's class net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** Holds entities by UUID, a block map (air where nothing was set), forced chunks and a border. */
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final ResourceKey<Level> dimension;
	private final LevelData levelData;
	private final int minY;
	private final Map<UUID, Entity> entities = new LinkedHashMap<>();
	private final Map<Long, BlockState> blocks = new HashMap<>();
	public final Set<Long> forcedChunks = new HashSet<>();
	private final WorldBorder border = new WorldBorder();
	private final ServerChunkCache chunkSource = new ServerChunkCache();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelData levelData, int minY) {
		super(false);
		this.server = server;
		this.dimension = dimension;
		this.levelData = levelData;
		this.minY = minY;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	public LevelData m_6106_() {
		return levelData;
	}

	public List<Entity> entities() {
		List<Entity> list = new ArrayList<>();
		for (Entity e : entities.values())
			if (!e.m_213877_())
				list.add(e);
		return list;
	}

	@Nullable
	public Entity m_8791_(UUID id) {
		Entity e = entities.get(id);
		return e == null || e.m_213877_() ? null : e;
	}

	public Iterable<Entity> m_8583_() {
		return entities();
	}

	public boolean m_7967_(Entity entity) {
		entity.f_19853_ = this;
		// The entity is always accepted and no join event is posted; a second entity with the same
		// UUID replaces the first, where the host refuses it.
		entities.put(entity.m_20148_(), entity);
		return true;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity.m_20148_(), entity);
	}

	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos.m_121878_(), Blocks.f_50016_.m_49966_());
	}

	/**
	 * The flags are ignored and no neighbours are updated; the host returns false when the block
	 * did not change.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (state.m_60795_())
			blocks.remove(pos.m_121878_());
		else
			blocks.put(pos.m_121878_(), state);
		return true;
	}

	public int m_141937_() {
		return minY;
	}

	public BlockPos m_220360_() {
		return levelData.spawn();
	}

	public boolean m_8602_(int chunkX, int chunkZ, boolean forced) {
		long key = ((long) chunkX << 32) ^ (chunkZ & 0xffffffffL);
		return forced ? forcedChunks.add(key) : forcedChunks.remove(key);
	}

	public WorldBorder m_6857_() {
		return border;
	}

	public ServerChunkCache m_7726_() {
		return chunkSource;
	}

	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance();
	}

	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		log.add("particles " + ForgeRegistries.PARTICLE_TYPES.getKey(particle.m_6012_()) + " x" + count);
		// Returns the count asked for, while the host returns how many players the particles were
		// sent to.
		return count;
	}

	/** Level tick START, each entity's tick, level tick END; removed entities leave. */
	public void tick() {
		levelData.gameTime++;
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
		for (Entity e : entities())
			if (!e.m_213877_() && e.f_19853_ == this)
				e.m_8119_();
		entities.values().removeIf(Entity::m_213877_);
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
	}
}
