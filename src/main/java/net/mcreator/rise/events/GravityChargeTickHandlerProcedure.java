/*
 * Spends mana each player tick to build up a gravity charge kept in the player's capability. It
 * sends staged messages at set charge values and releases an explosion through ExplodeProcedure
 * once the charge reaches FULL_CHARGE. Running out of mana cancels the charge instead, and either
 * outcome is pushed out with syncPlayerVariables.
 */
package net.mcreator.rise.events;

import net.mcreator.rise.network.RiseModVariables;
import net.mcreator.rise.procedures.ExplodeProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GravityChargeTickHandlerProcedure {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in two phases, so keeping only END makes each tick spend mana and add
        // charge once.
        if (event.phase != TickEvent.Phase.END) return;
        Entity entity = event.player;
        if (entity.m_9236_().m_5776_()) return;

        // Nothing happens unless GravityCharging is set, so idle players pay no mana and are not
        // synced.
        entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            if (vars.GravityCharging) {
                // Each tick costs 2 mana for 1 charge, so reaching 50 charge spends 100 mana. With
                // 1 mana left the else branch cancels instead.
                if (vars.Mana >= 2) {
                    vars.Mana -= 2;
                    vars.Charge += 1;

                    if (entity instanceof Player player) {
                        // Charge starts at 0.0 and grows by exactly 1, so these equality checks
                        // each match once as the charge passes 50 and 125.
                        if (vars.Charge == 50) {
                            player.m_213846_(Component.m_237113_("§7The Space..."));
                        } else if (vars.Charge == 125) {
                            player.m_213846_(Component.m_237113_("§7...exists..."));
                        } else if (vars.Charge == ExplodeProcedure.FULL_CHARGE) {
                            player.m_213846_(Component.m_237113_("§c...EVERYWHERE!"));
                        }
                    }

                    System.out.println("🔋 Charging... Charge=" + vars.Charge + " | Mana=" + vars.Mana);

                    // The full-charge message above is sent in the same tick as the release. The
                    // current charge goes to execute before it is zeroed.
                    if (vars.Charge >= ExplodeProcedure.FULL_CHARGE) {
                        System.out.println("💢 Max charge reached! Autoreleasing explosion");
                        ExplodeProcedure.execute(entity.m_9236_(), entity, vars.Charge);
                        vars.GravityCharging = false;
                        vars.Charge = 0.0;
                    }

                } else {
                    vars.GravityCharging = false;
                    vars.Charge = 0.0;

                    if (entity instanceof Player player) {
                        player.m_21195_(MobEffects.f_19597_);
                        player.m_213846_(Component.m_237113_("❌ Charge cancelled — not enough mana."));
                    }
                }
                vars.syncPlayerVariables(entity);
            }
        });
    }
}
