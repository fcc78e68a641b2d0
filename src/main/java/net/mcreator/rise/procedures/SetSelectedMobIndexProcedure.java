/*
 * Selects a stored mob directly by index instead of stepping to the next one, and syncs and
 * announces the choice only when the index is valid.
 */
package net.mcreator.rise.procedures;

import java.util.Arrays;
import java.util.List;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class SetSelectedMobIndexProcedure {
    public static void execute(Player player, int index) {
        if (player == null) return;

        player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            // Entries are parsed the same way as when scrolling: the list is split on ';' and
            // empty pieces are dropped, so the index counts only real entries.
            List<String> mobList = Arrays.stream(cap.StoredMobs.split(";"))
                    .filter(s -> !s.isEmpty())
                    .toList();

            // A negative or too-large index, or any index when StoredMobs holds no entries,
            // changes nothing and sends no sync.
            if (index >= 0 && index < mobList.size()) {
                cap.SelectedMobIndex = index;
                // The mob name is the part of the entry before the first '|'.
                cap.SelectedMob = mobList.get(index).split("\\|")[0];
                cap.syncPlayerVariables(player);
                player.m_5661_(Component.m_237113_("Selected: " + cap.SelectedMob), true);
            }
        });
    }
}
