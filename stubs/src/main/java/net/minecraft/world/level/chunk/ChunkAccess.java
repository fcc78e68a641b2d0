// Stand-in for the host's class net.minecraft.world.level.chunk.ChunkAccess: a loaded chunk's position.
package net.minecraft.world.level.chunk;

public record ChunkAccess(int x, int z) {
}
