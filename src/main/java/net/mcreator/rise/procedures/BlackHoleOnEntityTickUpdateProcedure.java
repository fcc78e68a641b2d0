/*
 * Drives a black-hole entity each tick: the living-tick subscriber hands every living entity to
 * execute, which returns unless it is a BlackHoleEntity. execute resolves the caster from a UUID
 * in persistent data and reads its Progress. It then pulls nearby entities inward, clears a sphere
 * of blocks 50 positions per tick on the server, and schedules one delayed explosion and removal.
 * The block cursor and timer flag persist in the entity's data between ticks.
 */
package net.mcreator.rise.procedures;

import java.util.List;
import java.util.Objects;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.entity.BlackHoleEntity;
import net.mcreator.rise.init.RiseModGameRules;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BlackHoleOnEntityTickUpdateProcedure {

    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        Entity entity = event.getEntity();
        execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
    }

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (!(entity instanceof BlackHoleEntity bh)) return;

        // Get caster entity from UUID
        Entity caster = null;
        // 999 means no caster was found or this is not a server level; being at least 1.5, it
        // selects the restricted pull and the timed explosion.
        double progress = 999;
        if (world instanceof ServerLevel serverLevel) {
            if (bh.getPersistentData().m_128403_("CasterUUID")) {
                Entity found = serverLevel.m_8791_(bh.getPersistentData().m_128342_("CasterUUID"));
                if (found != null) {
                    caster = found;
                    progress = caster.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .map(c -> c.Progress).orElse(999D);
                }
            }
        }
        Entity finalCaster = caster;
        double finalProgress = progress;

        // Radius (GameRule safe)
        int radius = 10;
        if (world instanceof Level level) {
            try {
                radius = level.m_46469_().m_46215_(RiseModGameRules.AREA_SIZE);
            } catch (Exception ignored) {}
        }

        // === PULL ENTITIES ===
        Vec3 center = new Vec3(x, y, z);
        AABB area = new AABB(center, center).m_82400_(radius);

        // Below Progress 1.5 everything but black holes is pulled; at 1.5 or more only the caster
        // and entities whose Role is neither 2 nor 3 are, and entities without the capability
        // count as pullable.
        List<Entity> entities = world.m_6443_(Entity.class, area, e ->
                e != bh
                        && !(e instanceof BlackHoleEntity)
                        && (finalProgress < 1.5 ||
                        Objects.equals(e, finalCaster) ||
                                e.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .map(c -> c.Role != 2 && c.Role != 3).orElse(true))
        );

        for (Entity e : entities) {
            double d = e.m_20182_().m_82554_(center);
            // A fixed 1.5 is added toward the centre each tick, so speed builds while inside;
            // within 1 block nothing is added.
            Vec3 pull = (d > 1) ? center.m_82546_(e.m_20182_()).m_82541_().m_82490_(1.5) : Vec3.f_82478_;
            e.m_20256_(e.m_20184_().m_82549_(pull));
            if (e instanceof LivingEntity le) le.f_19812_ = true;
        }

        // === SERVER BLOCK LOGIC ===
        if (world instanceof Level level && !level.m_5776_()) {
            final int BLOCKS_PER_TICK = 50;
            int index = bh.getPersistentData().m_128451_("BlackHoleBlockIndex");

            BlockPos origin = new BlockPos((int) x, (int) y, (int) z);
            // The scan walks a cube of side 2r+1 by one flat index: with r = 10 the side is 21 and
            // total is 9261, so a full pass takes 186 ticks.
            int total = (radius * 2 + 1) * (radius * 2 + 1) * (radius * 2 + 1);

            for (int processed = 0; index < total && processed < BLOCKS_PER_TICK; processed++) {
                int i = index++;
                // x changes fastest, then y, then z: with r = 10, index 0 maps to (-10,-10,-10)
                // and index 21 to (-10,-9,-10).
                int dx = i % (radius * 2 + 1) - radius;
                int dy = (i / (radius * 2 + 1)) % (radius * 2 + 1) - radius;
                int dz = i / ((radius * 2 + 1) * (radius * 2 + 1)) - radius;

                BlockPos p = origin.m_7918_(dx, dy, dz);
                // Positions outside the sphere are skipped but still count toward this tick's 50.
                if (origin.m_123331_(p) > radius * radius) continue;

                Block b = level.m_8055_(p).m_60734_();

                // === BEDROCK BREAK ===
                if (b == Blocks.f_50752_ && finalProgress < 1.5) {
                    level.m_46961_(p, false);
                    bh.m_146870_();
                    if (finalCaster instanceof Player pl) {
                        pl.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(c -> {
                                    c.Progress = 1.5;
                                    c.syncPlayerVariables(pl);
                                });
                    }
                    // Returning here skips saving the index and starting the timer.
                    return;
                }

                // Remove blocks
                if (!level.m_5776_() &&
                        !level.m_46859_(p) &&
                        b != Blocks.f_50375_ &&
                        b != Blocks.f_50752_) {
                    level.m_46961_(p, false);
                }
            }

            // Saved so the next tick resumes where this one stopped; once it reaches total, no
            // more blocks are touched.
            bh.getPersistentData().m_128405_("BlackHoleBlockIndex", index);
        }

        // === TIMER ===
        if (!world.m_5776_() &&
                !bh.getPersistentData().m_128471_("BlackHoleTimerStarted")) {

            bh.getPersistentData().m_128379_("BlackHoleTimerStarted", true);

            RiseMod.queueServerWork(200, () -> {
                // Progress is read again when the delay ends, so a bedrock break in the meantime
                // stops the explosion; with no caster it is 999 and the explosion happens.
                double pr = (finalCaster != null)
                        ? finalCaster.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .map(c -> c.Progress).orElse(999D)
                        : 999;
                if (pr >= 1.5)
                    bh.m_9236_().m_254849_(null, x, y, z, 6f, Level.ExplosionInteraction.NONE);
                bh.m_146870_();
            });
        }
    }
}
