/*
 * Moves the player's selection to the next stored mob, wrapping from the last entry to the first,
 * and syncs the change.
 */
package net.mcreator.rise.procedures;

import java.util.Arrays;
import java.util.List;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ScrollStoredMobProcedure {
    public static void execute(Player player) {
        if (player == null) return;

        player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            // StoredMobs is a ';'-separated list. Empty pieces from leading, trailing or doubled
            // separators are dropped, so they do not count as entries.
            List<String> mobList = Arrays.stream(cap.StoredMobs.split(";"))
                    .filter(s -> !s.isEmpty())
                    .toList();

            if (mobList.isEmpty()) return;

            // The stored index is a double truncated to int. With three entries, index 2 gives
            // (2+1)%3 = 0, which wraps to the first entry.
            int current = (int) cap.SelectedMobIndex;
            int next = (current + 1) % mobList.size();

            cap.SelectedMobIndex = next;
            // Only the text before the first '|' of an entry is kept as SelectedMob.
            cap.SelectedMob = mobList.get(next).split("\\|")[0];
            cap.syncPlayerVariables(player);
            player.m_5661_(Component.m_237113_("Selected: " + cap.SelectedMob), true);
        });
    }
}
