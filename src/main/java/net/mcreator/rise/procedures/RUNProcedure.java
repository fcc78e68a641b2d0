/*
 * Counts continuous sprinting per player on the server and rewards it. A tick counter in the
 * player's persistent data rises on each sprinting tick and goes back to zero on any other tick.
 * Once it reaches 900, a Role 2 player whose Progress is below 1.25 is raised to 1.5, synced and
 * sent a chat message.
 */
package net.mcreator.rise.procedures;

import javax.annotation.Nullable;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RUNProcedure {
    /**
     * A missing key reads as 0, so a new player's counter starts at zero.
     */
    private static final String RUNNING_TICKS_KEY = "rise_runningTicks";

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            execute(event, event.player);
        }
    }

    public static void execute(Entity entity) {
        execute(null, entity);
    }

    private static void execute(@Nullable Event event, Entity entity) {
        // Non-players and client-side copies are skipped, so the counter advances once per tick on
        // the server only.
        if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
            CompoundTag data = _player.getPersistentData();

            int runningTicks = data.m_128451_(RUNNING_TICKS_KEY);

            if (_player.m_20142_()) {
                runningTicks++;
            } else {
                runningTicks = 0; // Reset if they stop sprinting
            }

            // The counter is saved every tick, resets included, so a single non-sprinting tick
            // restarts the 900-tick count.
            data.m_128405_(RUNNING_TICKS_KEY, runningTicks);

            // The counter keeps growing past 900, so this runs on every later sprinting tick. The
            // Progress check lets the reward happen only once, because 1.5 fails it.
            if (runningTicks >= 900) { // 900 ticks = 45 seconds
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                    if (vars.Role == 2 && vars.Progress < 1.25) {
                        vars.Progress = 1.5;
                        vars.syncPlayerVariables(_player);
                        _player.m_5661_(Component.m_237113_("You did it!"), false);
                    }
                });
            }
        }
    }
}
