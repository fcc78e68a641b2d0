// Stand-in for the host's class net.minecraft.world.level.chunk.ChunkStatus.
package net.minecraft.world.level.chunk;

public class ChunkStatus {
	public static final ChunkStatus f_62326_ = new ChunkStatus();
}
