package net.mcreator.rise.procedures;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

/**
 * Record mode saves the positions of nearby non-player entities. Restore mode sends every tagged
 * entity in every loaded level back to its saved position.
 */
public class SnapshotAndRestoreProcedure {

    public static void execute(LevelAccessor world, Entity entity, boolean isRecord) {
        if (entity == null)
            return;
        double range = 16.0;
        if (isRecord) {
            // === 記錄模式 (寫入) ===
            if (world instanceof ServerLevel level) {
                double x = entity.getX();
                double y = entity.getY();
                double z = entity.getZ();
                // range is the full edge length, so the box is a 16-block cube centred on the
                // entity. For example, at y 64 it spans 56 to 72.
                double r = range / 2.0;
                AABB box = new AABB(x - r, y - r, z - r, x + r, y + r, z + r);
                // Players are excluded. The caster itself is included if it is not a player.
                List<Entity> entities = level.getEntitiesOfClass(Entity.class, box, e -> !(e instanceof Player));
                for (Entity target : entities) {
                    // Recording again overwrites any earlier snapshot on the same entity.
                    target.getPersistentData().putDouble("saved_X", target.getX());
                    target.getPersistentData().putDouble("saved_Y", target.getY());
                    target.getPersistentData().putDouble("saved_Z", target.getZ());
                    target.getPersistentData().putString("saved_dim", target.level().dimension().location().toString());
                    // This flag is never cleared here, so every later restore moves the entity
                    // again.
                    target.getPersistentData().putBoolean("snapshot_saved", true);
                }
            }
        } else {
            // === 還原模式 (讀取) ===
            // 遍歷所有已載入的世界來找實體
            if (world instanceof ServerLevel currentLevel) {
                MinecraftServer server = currentLevel.getServer();
                if (server != null) {
                    // 遍歷所有世界 (主世界, 地獄, 終界等)
                    for (ServerLevel targetLevel : server.getAllLevels()) {
                        // 遍歷該世界內的所有實體
                        for (Entity loadedEntity : targetLevel.getAllEntities()) {
                            // 檢查是否有存檔標記
                            if (loadedEntity.getPersistentData().getBoolean("snapshot_saved")) {
                                // 讀取資料
                                double tx = loadedEntity.getPersistentData().getDouble("saved_X");
                                double ty = loadedEntity.getPersistentData().getDouble("saved_Y");
                                double tz = loadedEntity.getPersistentData().getDouble("saved_Z");
                                // The dimension is stored so restore can bring an entity back
                                // across dimensions.
                                String dimID = loadedEntity.getPersistentData().getString("saved_dim");
                                // 取得目標世界
                                ResourceKey<Level> targetDim = ResourceKey.create(Registries.DIMENSION, new ResourceLocation(dimID));
                                ServerLevel destLevel = server.getLevel(targetDim);
                                // A saved dimension that is not currently loaded is skipped, and
                                // the entity stays where it is.
                                if (destLevel != null) {
                                    try {
                                        // --- 嘗試傳送 ---
                                        Entity newEntity = loadedEntity.changeDimension(destLevel);
                                        // changeDimension returns the entity in the destination
                                        // level. The teleport must target that returned entity.
                                        if (newEntity != null) {
                                            newEntity.teleportTo(tx, ty, tz);
                                        } else {
                                            // 換維度失敗時，直接傳送
                                            loadedEntity.teleportTo(tx, ty, tz);
                                        }
                                    } catch (Exception e) {
                                        // 萬一傳送失敗，直接傳送到記錄的座標
                                        loadedEntity.teleportTo(tx, ty, tz);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
