/*
 * Adds XP to the killer's capability whenever a living entity dies. The amount equals the victim's
 * maximum health, or 20 times that when the victim is a player. Forge calls onEntityDeath for each
 * LivingDeathEvent, and the public two-argument execute reaches the same logic without an event.
 * Each XP change is written and synced at once, so a player kill writes twice.
 */
package net.mcreator.rise.procedures;

import javax.annotation.Nullable;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class XPGetProcedure {

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        if (event != null && event.getEntity() != null) {
            // The damage source's responsible entity can be null, for example when a death has no
            // attacker, and execute then returns without changing anything.
            execute(event, event.getEntity(), event.getSource().m_7639_());
        }
    }

    public static void execute(Entity entity, Entity sourceentity) {
        execute(null, entity, sourceentity);
    }

    private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
        if (entity == null || sourceentity == null) return;

        // Uses the victim's maximum health; a non-living entity gives -1, which lowers the
        // killer's XP by one.
        double deathXP = (entity instanceof LivingEntity livingEntity)
                ? livingEntity.m_21233_()
                : -1.0F;

        // Add normal XP
        double newXp = (sourceentity
                .getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new RiseModVariables.PlayerVariables()))
                .XP + deathXP;

        sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    capability.XP = newXp;
                    capability.syncPlayerVariables(sourceentity);
                });

        // If the killed entity was a player, the death XP counts 20 times instead of once
        if (entity instanceof Player) {
            // This reads the XP just stored. With old XP 10 and deathXP 20, the first step gives
            // 30, then 30 - 20 + 20 × 20 = 410.
            double extraXP = (sourceentity
                    .getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new RiseModVariables.PlayerVariables()))
                    .XP - deathXP + deathXP * 20.0;

            sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .ifPresent(capability -> {
                        capability.XP = extraXP;
                        capability.syncPlayerVariables(sourceentity);
                    });
        }
    }
}
