/*
 * Either records the positions of non-player entities near a given entity or moves every recorded
 * entity back, chosen by isRecord. Recording writes coordinates, a dimension id and a
 * snapshot_saved flag into each entity's persistent data. Restoring scans every loaded entity in
 * every server level for that flag. It then moves each flagged entity to its saved level and
 * coordinates, so the restore is not limited to the original area. Both branches act only on a
 * ServerLevel.
 */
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

public class SnapshotAndRestoreProcedure {

    public static void execute(LevelAccessor world, Entity entity, boolean isRecord) {
        if (entity == null)
            return;
        // range is the side length of the cube, so r = 8. An entity at (100, 64, 100) scans from
        // (92, 56, 92) to (108, 72, 108).
        double range = 16.0;
        if (isRecord) {
            // === 記錄模式 (寫入) ===
            if (world instanceof ServerLevel level) {
                double x = entity.m_20185_();
                double y = entity.m_20186_();
                double z = entity.m_20189_();
                double r = range / 2.0;
                AABB box = new AABB(x - r, y - r, z - r, x + r, y + r, z + r);
                // Players are excluded, but the centre entity itself is recorded when it is not a
                // player.
                List<Entity> entities = level.m_6443_(Entity.class, box, e -> !(e instanceof Player));
                for (Entity target : entities) {
                    target.getPersistentData().m_128347_("saved_X", target.m_20185_());
                    target.getPersistentData().m_128347_("saved_Y", target.m_20186_());
                    target.getPersistentData().m_128347_("saved_Z", target.m_20189_());
                    // The dimension is stored as its resource-location text, for example
                    // "minecraft:overworld", so restore can look the level up again.
                    target.getPersistentData().m_128359_("saved_dim", target.m_9236_().m_46472_().m_135782_().toString());
                    // The flag is set last and is never cleared here. A later restore moves the
                    // same entities back again, and a new record overwrites their saved values.
                    target.getPersistentData().m_128379_("snapshot_saved", true);
                }
            }
        } else {
            // === 還原模式 (讀取) ===
            // 遍歷所有已載入的世界來找實體
            if (world instanceof ServerLevel currentLevel) {
                MinecraftServer server = currentLevel.m_7654_();
                if (server != null) {
                    // 遍歷所有世界 (主世界, 地獄, 終界等)
                    for (ServerLevel targetLevel : server.m_129785_()) {
                        // 遍歷該世界內的所有實體
                        for (Entity loadedEntity : targetLevel.m_8583_()) {
                            // 檢查是否有存檔標記
                            if (loadedEntity.getPersistentData().m_128471_("snapshot_saved")) {
                                // 讀取資料
                                double tx = loadedEntity.getPersistentData().m_128459_("saved_X");
                                double ty = loadedEntity.getPersistentData().m_128459_("saved_Y");
                                double tz = loadedEntity.getPersistentData().m_128459_("saved_Z");
                                String dimID = loadedEntity.getPersistentData().m_128461_("saved_dim");
                                // 取得目標世界
                                ResourceKey<Level> targetDim = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimID));
                                // If no level exists for the saved id, the lookup yields null and
                                // the entity stays where it is.
                                ServerLevel destLevel = server.m_129880_(targetDim);
                                if (destLevel != null) {
                                    try {
                                        // --- 嘗試傳送 ---
                                        // An entity already in its saved level is moved in place:
                                        // changing to the same level would replace it while this
                                        // level's entities are being iterated.
                                        Entity newEntity = loadedEntity.m_9236_() == destLevel ? loadedEntity : loadedEntity.m_5489_(destLevel);
                                        if (newEntity != null) {
                                            // When the dimension changes, the coordinates are
                                            // applied to the returned entity rather than the old
                                            // one.
                                            newEntity.m_6021_(tx, ty, tz);
                                        } else {
                                            // 換維度失敗時，直接傳送
                                            loadedEntity.m_6021_(tx, ty, tz);
                                        }
                                    } catch (Exception e) {
                                        // 萬一傳送失敗，直接傳送到記錄的座標
                                        loadedEntity.m_6021_(tx, ty, tz);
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
