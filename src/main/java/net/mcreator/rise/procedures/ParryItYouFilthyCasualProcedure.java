/*
 * Turns an active parry into a blocked hit. When an entity is hurt while its Parrying flag is set,
 * the hurt event is cancelled, a sound plays, a player gets flight for 5 ticks, and mana is added
 * according to Role. Parrying is cleared 20 ticks later by queued server work, so other hits in
 * that window are parried too. Role 1 also calls SummonStoredMobProcedureProcedure with the
 * player.
 */
package net.mcreator.rise.procedures;

import javax.annotation.Nullable;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ParryItYouFilthyCasualProcedure {
    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        Entity entity = event.getEntity();
        Entity source = event.getSource().m_7639_();
        execute(event, entity, source);
    }

    public static void execute(
        @Nullable Event event,
        Entity entity,
        @Nullable Entity sourceentity
    ) {
        if (entity == null) return;

        // player is null for non-player entities, which skips the flight toggle below.
        Player player = entity instanceof Player p ? p : null;
        Level world = entity.m_9236_();
        double x = entity.m_20185_(), y = entity.m_20186_(), z = entity.m_20189_();

        // Role is read here but only used by the switch. The int cast drops any fraction, so 2.7
        // selects case 2.
        double role = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new RiseModVariables.PlayerVariables())).Role;

        double gainedMana = 0;

        if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new RiseModVariables.PlayerVariables())).Parrying) {
            // Cancelling the hurt event keeps the damage from being applied. Direct calls with no
            // event get only the side effects.
            if (event instanceof LivingHurtEvent le && le.isCancelable()) {
                le.setCanceled(true);
            }

            // The sound plays only server-side, with no excluded player, so it is sent to nearby
            // players.
            if (world instanceof Level && !world.m_5776_()) {
                world.m_6263_(null, x, y, z, SoundEvents.f_11668_,
                        SoundSource.PLAYERS, 1, 1);
            }

            if (player != null) {
                // Enable flying
                player.m_150110_().f_35934_ = true;
                player.m_6885_();

                // Disable flying after 5 ticks (0.25 seconds)
                RiseMod.queueServerWork(5, () -> {
                    // The queued task sets the flag back to false and resyncs, whatever it was
                    // before the parry.
                    player.m_150110_().f_35934_ = false;
                    player.m_6885_();
                });
            }

            // Reset Parrying flag after 20 ticks (1 second)
            entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
                // Each parried hit queues its own reset, so several hits in the window each grant
                // mana and each schedule another clear.
                RiseMod.queueServerWork(20, () -> {
                    cap.Parrying = false;
                    cap.syncPlayerVariables(entity);
                });
            });

            // Mana is read once before the switch, so each case writes currentMana plus its gain.
            // For example, 40 + 150 gives 190 for Role 2.
            double currentMana = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new RiseModVariables.PlayerVariables())).Mana;

            switch ((int) role) {
                case 1:
                    gainedMana = 100;
                    setMana(entity, currentMana + gainedMana);
                    SummonStoredMobProcedureProcedure.execute(player);
                    break;
                case 2:
                    gainedMana = 150;
                    setMana(entity, currentMana + gainedMana);
                    break;
                case 3:
                    gainedMana = 100;
                    setMana(entity, currentMana + gainedMana);
                    break;
                // Any Role outside 1 to 3, including 0, gets 125.
                default:
                    gainedMana = 125;
                    setMana(entity, currentMana + gainedMana);
                    break;
            }
        }
    }

    /**
     * Writes and syncs only when the capability exists, otherwise the new value is dropped.
     */
    private static void setMana(Entity entity, double value) {
        entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            cap.Mana = value;
            cap.syncPlayerVariables(entity);
        });
    }
}
