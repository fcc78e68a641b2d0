/*
 * Two handlers on LivingHurtEvent scale damage by the Lvl variable. One cuts damage a player takes
 * by 0.5% per level, and the other adds a flat 0.5 per level to damage whose m_7639_() is a
 * player. When a player hurts a player, both handlers apply.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rise")
public class DamageScalingHandlerProcedure {
    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            double lvl = player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new RiseModVariables.PlayerVariables()).Lvl;
            // For example, at Lvl 40 the factor is 1 - 0.2 = 0.8, so 10 damage becomes 8.
            double reduction = 1.0 - (lvl * 0.005);
            // At Lvl 200 or above the factor clamps to 0, so the player takes no damage.
            if (reduction < 0.0) reduction = 0.0;
            event.setAmount((float) (event.getAmount() * reduction));
        }
    }

    @SubscribeEvent
    public static void onPlayerDealDamage(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof Player player) {
            double lvl = player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new RiseModVariables.PlayerVariables()).Lvl;
            // For example, at Lvl 10 the bonus is 5.0, added after any earlier changes to the
            // amount.
            float bonus = (float) (lvl * 0.5);
            event.setAmount(event.getAmount() + bonus);
        }
    }
}
