/*
 * Drives the targeting of mobs marked as summoned allies on every living-entity tick. Each tick it
 * finds the summoner by the UUID in the mob's persistent data. It aims the mob at the summoner's
 * locked-on entity while that entity is alive, and otherwise at the nearest other living entity.
 * Work happens only in a ServerLevel, because the summoner lookup needs one.
 */
package net.mcreator.rise.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OnPlayerAttackRedirectToAlliesProcedure {
    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
    }

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        if (!entity.getPersistentData().m_128471_("IsSummonedAlly")) {
            return;
        }

        if (!(entity instanceof Mob summonedMob)) return;

        UUID summonerUUID;
        // If reading SummonedBy throws, the ally is left alone for this tick instead of failing
        // the tick event.
        try {
            summonerUUID = entity.getPersistentData().m_128342_("SummonedBy");
        } catch (Exception ignored) {
            return;
        }

        Player summoner = null;
        if (world instanceof ServerLevel serverLevel) {
            // Only players in the mob's own level are searched, so a summoner in another dimension
            // leaves the ally's target as it is.
            for (Player player : serverLevel.m_6907_()) {
                if (player.m_20148_().equals(summonerUUID)) {
                    summoner = player;
                    break;
                }
            }
        }
        if (summoner == null) return;

        RiseModVariables.PlayerVariables vars =
                summoner.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new RiseModVariables.PlayerVariables());

        // Prefer the summoner's locked-on target while it is alive
        if (vars.LockedOn && vars.LockedOnTo != null && !vars.LockedOnTo.isEmpty()) {
            Entity lockedTarget = null;

            if (world instanceof ServerLevel serverLevel) {
                try {
                    // LockedOnTo must hold a UUID string. A malformed value, or an entity not in
                    // this level, leaves lockedTarget null and falls through to the nearest-entity
                    // search.
                    lockedTarget = serverLevel.m_8791_(UUID.fromString(vars.LockedOnTo));
                } catch (Exception ignored) {}
            }

            if (lockedTarget instanceof LivingEntity living && living.m_6084_()) {
                // The target is set only when it differs, so a mob already chasing the locked
                // entity is not reassigned each tick.
                if (summonedMob.m_5448_() != living) {
                    summonedMob.m_6710_(living);
                }
                return;
            }
        }

        // Otherwise target the nearest living entity other than itself and the summoner
        Vec3 center = new Vec3(x, y, z);
        // The box reaches 24 blocks along each axis from the mob, so its corners lie farther than
        // 24 in straight distance. Entries are sorted by squared distance, so the first match is
        // the closest.
        List<Entity> nearbyEntities = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(24), e -> true)
                .stream()
                .sorted(Comparator.comparingDouble(e -> e.m_20238_(center)))
                .toList();

        for (Entity ent : nearbyEntities) {
            if (ent == entity) continue;
            if (ent.m_20148_().equals(summonerUUID)) continue;
            // Any living entity qualifies, including other players and other allies of the same
            // summoner. Because this runs every tick, the target can switch whenever another
            // entity becomes closer.
            if (ent instanceof LivingEntity living) {
                summonedMob.m_6710_(living);
                return;
            }
        }
    }
}
