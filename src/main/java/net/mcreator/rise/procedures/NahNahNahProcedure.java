package net.mcreator.rise.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.rise.init.RiseModGameRules;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class NahNahNahProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The zone exists only while this player's CurrentPerk is 2. It is rebuilt around the
		// player's position every tick.
		if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).CurrentPerk == 2) {
			Vec3 center = new Vec3(x, y, z);
			// AREA_SIZE is a full width, so half of it inflates the box; a value of 10 reaches 5
			// blocks along each axis.
			double radius = world.m_6106_().m_5470_().m_46215_(RiseModGameRules.AREA_SIZE) / 2.0;
			// The box is a cube, not a sphere, and it includes the player.
			List<Entity> inZoneEntities = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(radius), e -> (e instanceof LivingEntity)).stream()
					.sorted(Comparator.comparingDouble(e -> e.m_20238_(center))).toList();
			long now = world.m_6106_().m_6793_();

			// Living entities inside the zone cannot regain health above their last recorded value
			for (Entity e : inZoneEntities) {
				if (e instanceof LivingEntity living) {
					CompoundTag tag = living.getPersistentData();
					tag.m_128379_("InNoHealZone", true);

					// The first tick inside only records health, so capping starts on the next
					// tick. A record that no zone refreshed on the last tick is stale and is
					// taken anew.
					if (!tag.m_128441_("LastHealth") || tag.m_128454_("LastHealthTime") < now - 1) {
						tag.m_128350_("LastHealth", living.m_21223_());
					} else {
						float currentHealth = living.m_21223_();
						float previousHealth = tag.m_128457_("LastHealth");

						// Healing is undone, but damage lowers the record, so health can only fall
						// while inside.
						if (currentHealth > previousHealth) {
							living.m_21153_(previousHealth);
						} else {
							tag.m_128350_("LastHealth", currentHealth);
						}
					}
					tag.m_128356_("LastHealthTime", now);
				}
			}

			// Clear the zone markers from nearby entities that have left every zone, that is, that
			// no zone refreshed on this tick or the last
			List<Entity> allLiving = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(radius * 2.0), e -> (e instanceof LivingEntity));
			for (Entity e : allLiving) {
				if (e instanceof LivingEntity living && !inZoneEntities.contains(e) && living.getPersistentData().m_128454_("LastHealthTime") < now - 1) {
					CompoundTag tag = living.getPersistentData();
					tag.m_128473_("InNoHealZone");
					tag.m_128473_("LastHealth");
				}
			}
		}
	}
}
