/*
 * Gives each player one island in a shared island dimension. When a player arrives, the code
 * reserves a cell on a 500-block grid, loads the chunks around that cell's centre and, on the
 * first visit only, builds a grass disc, a ring wall, a floor and a summoned rise:buyny. It then
 * moves the player above the centre. The player map and the set of taken cells are static and
 * shared by every call. getOrCreateIsland must run before generation, because the builders use the
 * centre it returns.
 */
package net.mcreator.rise.procedures;

import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.phys.Vec3;

public class IslandManagerProcedure {
    /**
     * Maps each player's UUID to their island centre, and a player has an island exactly when
     * there is an entry here.
     */
    private static final ConcurrentHashMap<UUID, IslandData> playerIslands = new ConcurrentHashMap<>();
    /**
     * Holds the grid cells already handed out, and lookups in this skip-list set rely on
     * GridPosition.compareTo.
     */
    private static final ConcurrentSkipListSet<GridPosition> occupiedPositions = new ConcurrentSkipListSet<>();
    /**
     * Sets the spacing between island centres in blocks. With a wall at radius 101, neighbouring
     * islands leave 500 - 2*101 = 298 blocks between them.
     */
    private static final int GRID_SIZE = 500;
    private static final int BASE_Y_LEVEL = 100;
    private static final int ISLAND_RADIUS = 100;
    private static final int BARRIER_HEIGHT = 20;
    /**
     * Names the island dimension; the same key is used to look up the level and is compared by
     * OnPlayerChangedDimensionProcedure.
     */
    public static final ResourceKey<Level> ISLAND_DIMENSION = ResourceKey.m_135785_(
        Registries.f_256858_, 
        new ResourceLocation("rise:palacesofmind")
    );

    public static void handlePlayerArrival(ServerPlayer player) {
        try {
            if (player == null || player.m_9236_() == null) {
                return;
            }

            // Must be read before getOrCreateIsland, which inserts the entry; checked afterwards
            // it would always be false and no island would ever be built.
            final boolean isNew = !playerIslands.containsKey(player.m_20148_());

            final ServerLevel targetLevel = player.f_8924_.m_129880_(ISLAND_DIMENSION);
            // Returns before any grid cell is reserved, so a missing level leaves no half-made
            // island behind.
            if (targetLevel == null) {
                player.m_213846_(Component.m_237113_("Island dimension not loaded!"));
                return;
            }
            final IslandData island = getOrCreateIsland(player.m_20148_(), targetLevel);

            // The extra 5 blocks cover the wall at radius 101; 105 blocks becomes (105+15)/16 = 7
            // chunks each way, a 15x15 chunk square.
            loadChunks(targetLevel, island.x, island.z, ISLAND_RADIUS + 5);

            if (isNew) {
                generateIsland(targetLevel, island.x, island.z);
                generateBarrier(targetLevel, island.x, island.z);
                spawnBuyny(targetLevel, island.x, island.z);
            }

            teleportToIsland(player, island);
        } catch (Exception e) {
            player.m_213846_(Component.m_237113_("Error teleporting to island!"));
            e.printStackTrace();
        }
    }

    private static IslandData getOrCreateIsland(UUID playerId, ServerLevel level) {
        // computeIfAbsent runs the lambda at most once per player, so a cell is reserved only for
        // a new player. For example, grid cell (1,-2) gives a centre at world (500,-1000).
        return playerIslands.computeIfAbsent(playerId, id -> {
            GridPosition gridPos = findAvailableGridPosition(level);
            int worldX = gridPos.x * GRID_SIZE;
            int worldZ = gridPos.z * GRID_SIZE;
            // Marking the cell here makes the next search skip it even before any block is placed
            // there.
            occupiedPositions.add(gridPos);
            return new IslandData(worldX, worldZ);
        });
    }

    /**
     * Searches square rings outward from (0,0), and ring r holds 8r cells. Slots are never freed,
     * so this always ends at the first free cell. A cell whose centre already holds a block has an
     * island built before a restart, so it is not free.
     */
    private static GridPosition findAvailableGridPosition(ServerLevel level) {
        int radius = 0;
        while (true) {
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    // Keeps only the border cells of the current square; radius 0 yields just
                    // (0,0), and cells are tried x-first, then z, in ascending order.
                    if (Math.abs(x) == radius || Math.abs(z) == radius) {
                        GridPosition pos = new GridPosition(x, z);
                        if (!occupiedPositions.contains(pos) && level.m_46859_(new BlockPos(x * GRID_SIZE, BASE_Y_LEVEL, z * GRID_SIZE))) {
                            return pos;
                        }
                    }
                }
            }
            radius++;
        }
    }

    private static void loadChunks(ServerLevel level, int centerX, int centerZ, int radius) {
        // Converts blocks to chunks by rounding up, so 105 blocks becomes 7 chunks.
        int chunkRadius = (radius + 15) / 16;
        for (int dx = -chunkRadius; dx <= chunkRadius; dx++) {
            for (int dz = -chunkRadius; dz <= chunkRadius; dz++) {
                // Shifting right by 4 floors negative values too, so -500 >> 4 is -32, the chunk
                // that contains block -500.
                int chunkX = (centerX >> 4) + dx;
                int chunkZ = (centerZ >> 4) + dz;
                level.m_7726_().m_7587_(chunkX, chunkZ, ChunkStatus.f_62326_, true);
            }
        }
    }

    private static void generateIsland(ServerLevel level, int centerX, int centerZ) {
        BlockState topBlock = Blocks.f_50440_.m_49966_();
        BlockState subBlock = Blocks.f_50493_.m_49966_();

        final int radius = ISLAND_RADIUS;
        final int y = BASE_Y_LEVEL;
        
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // Keeps cells inside the disc; with radius 100, dx=60 and dz=80 gives 3600+6400 =
                // 10000, which is on the edge and included.
                if (dx * dx + dz * dz <= radius * radius) {
                    final int x = centerX + dx;
                    final int z = centerZ + dz;
                    
                    pos.m_122178_(x, y, z);
                    level.m_7731_(pos, topBlock, 3);

                    // Lays two more layers under the top block, at y 99 and y 98.
                    for (int depth = 1; depth <= 2; depth++) {
                        pos.m_142448_(y - depth);
                        level.m_7731_(pos, subBlock, 3);
                    }
                }
            }
        }
    }

    private static void generateBarrier(ServerLevel level, int centerX, int centerZ) {
        BlockState barrier = Blocks.f_50375_.m_49966_();
        
        final int radius = ISLAND_RADIUS + 1;
        final int baseY = BASE_Y_LEVEL;
        
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // Selects cells whose squared distance lies between 100² and 101²; cells at
                // exactly 100, such as dx=100 with dz=0, also belong to the disc, and their y=100
                // block is replaced here because this runs after generateIsland.
                if (dx * dx + dz * dz >= (radius - 1) * (radius - 1) && 
                    dx * dx + dz * dz <= radius * radius) {
                    
                    // Builds each wall column 20 blocks tall, from y 100 to 119.
                    for (int dy = 0; dy < BARRIER_HEIGHT; dy++) {
                        pos.m_122178_(centerX + dx, baseY + dy, centerZ + dz);
                        level.m_7731_(pos, barrier, 3);
                    }
                }
            }
        }

        // Places a floor at y 97, one block below the two sub-layers at 98 and 99, with the same
        // radius as the disc.
        final int bottomY = baseY - 3;
        final int flatRadius = ISLAND_RADIUS;
        for (int dx = -flatRadius; dx <= flatRadius; dx++) {
            for (int dz = -flatRadius; dz <= flatRadius; dz++) {
                if (dx * dx + dz * dz <= flatRadius * flatRadius) {
                    pos.m_122178_(centerX + dx, bottomY, centerZ + dz);
                    level.m_7731_(pos, barrier, 3);
                }
            }
        }
    }

    private static void spawnBuyny(ServerLevel level, int centerX, int centerZ) {
        // The summon text uses relative ~ ~ ~ coordinates, so the entity's spot comes from the
        // Vec3 (centre+0.5, 101, centre+0.5) attached to the command source in this chain.
        level.m_7654_().m_129892_().m_230957_(
            level.m_7654_().m_129893_().m_81324_().m_81327_(level).m_81348_(new Vec3(centerX + 0.5, BASE_Y_LEVEL + 1, centerZ + 0.5)),
            "summon rise:buyny ~ ~ ~ {Invulnerable:1b,NoGravity:1b}"
        );
    }

    private static void teleportToIsland(ServerPlayer player, IslandData island) {
        final ServerLevel targetLevel = player.f_8924_.m_129880_(ISLAND_DIMENSION);
        if (targetLevel == null) {
            player.m_213846_(Component.m_237113_("Island dimension not loaded!"));
            return;
        }

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(
            island.x, 
            BASE_Y_LEVEL, 
            island.z
        );
        // Steps pos down one block at a time from y=100 while the block test holds, never going
        // below the level's lower bound.
        while (pos.m_123342_() > targetLevel.m_141937_() && targetLevel.m_8055_(pos).m_60795_()) {
            pos.m_122184_(0, -1, 0);
        }

        // Puts the player one block above where the scan stopped, at the centre of the block
        // column; a stop at y=100 gives y=101.
        final Vec3 safePos = new Vec3(island.x + 0.5, pos.m_123342_() + 1, island.z + 0.5);

        // The first branch moves the player into the other level; the second only moves them
        // within the level they are already in, which is the usual case when a dimension change
        // triggers the call.
        if (player.m_9236_() != targetLevel) {
            player.m_8999_(
                targetLevel, 
                safePos.f_82479_, 
                safePos.f_82480_, 
                safePos.f_82481_, 
                player.m_146908_(), 
                player.m_146909_()
            );
        } else {
            player.m_6021_(safePos.f_82479_, safePos.f_82480_, safePos.f_82481_);
        }

        player.m_213846_(Component.m_237113_("Teleported to your island at X: " + 
            island.x + " Z: " + island.z));
    }

    /**
     * Returns empty for a player who has never arrived in the island dimension.
     */
    public static Optional<IslandData> getIslandData(UUID playerId) {
        return Optional.ofNullable(playerIslands.get(playerId));
    }

    /**
     * equals, hashCode and compareTo all compare the same (x, z) pair, so the hash-based and the
     * ordered views of a cell agree.
     */
    private static class GridPosition implements Comparable<GridPosition> {
        public final int x, z;

        public GridPosition(int x, int z) {
            this.x = x;
            this.z = z;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            GridPosition that = (GridPosition) o;
            return x == that.x && z == that.z;
        }

        @Override
        public int hashCode() {
            return Objects.hash(x, z);
        }

        @Override
        public int compareTo(GridPosition o) {
            if (x != o.x) return Integer.compare(x, o.x);
            return Integer.compare(z, o.z);
        }
    }

    /**
     * Holds an island centre in world block coordinates, always a multiple of GRID_SIZE on each
     * axis.
     */
    public static class IslandData {
        public final int x, z;

        public IslandData(int x, int z) {
            this.x = x;
            this.z = z;
        }
    }
}
