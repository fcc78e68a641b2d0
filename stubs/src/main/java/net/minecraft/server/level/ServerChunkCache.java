// Stand-in for the host's class net.minecraft.server.level.ServerChunkCache: remembers loaded chunks.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;

public class ServerChunkCache {
	private final Map<Long, ChunkAccess> loaded = new HashMap<>();

	public ChunkAccess m_7587_(int x, int z, ChunkStatus status, boolean load) {
		long key = ((long) x << 32) ^ (z & 0xffffffffL);
		// The status is ignored, and a load makes an empty chunk at once.
		return load ? loaded.computeIfAbsent(key, k -> new ChunkAccess(x, z)) : loaded.get(key);
	}
}
