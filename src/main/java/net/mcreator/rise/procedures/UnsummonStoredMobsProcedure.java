/*
 * Stores every mob within reach that this player summoned as an ally in the player's capability,
 * then removes those mobs from the world. Each stored mob becomes an entry "entityTypeId|base64"
 * of its saved NBT, and the entries are joined by ";" onto the list already held in StoredMobs. If
 * a stored mob's type matches SelectedMob, the selection is reset. The capability is written and
 * synced once at the end, and only when at least one mob was stored.
 */
package net.mcreator.rise.procedures;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public class UnsummonStoredMobsProcedure {
    public static void execute(Player player) {
        // Runs only on the server side, which the cast to ServerLevel below relies on.
        if (player == null || player.m_9236_().m_5776_()) return;

        final UUID playerUUID = player.m_20148_();

        player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            ServerLevel world = (ServerLevel) player.m_9236_();

            // Searches a box reaching 64 blocks from the player on each axis. It keeps only mobs
            // whose persistent data flags them as summoned allies and holds a SummonedBy UUID
            // equal to this player's.
            List<Mob> toUnsummon = world.m_6443_(Mob.class, new AABB(
                    player.m_20185_() - 64, player.m_20186_() - 64, player.m_20189_() - 64,
                    player.m_20185_() + 64, player.m_20186_() + 64, player.m_20189_() + 64),
                    mob -> mob.getPersistentData().m_128471_("IsSummonedAlly")
                            && mob.getPersistentData().m_128403_("SummonedBy")
                            && mob.getPersistentData().m_128342_("SummonedBy").equals(playerUUID));

            // Starts from the existing list so new entries are added to it rather than replacing
            // it; a null list counts as empty.
            StringBuilder updatedMobs = new StringBuilder(cap.StoredMobs == null ? "" : cap.StoredMobs);
            int addedCount = 0;
            boolean clearedSelected = false;

            for (Mob mob : toUnsummon) {
                ResourceLocation mobId = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
                if (mobId != null) {
                    CompoundTag nbt = new CompoundTag();
                    // A mob whose save call returns false is skipped and stays in the world.
                    if (mob.m_20086_(nbt)) {
                        try {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            NbtIo.m_128947_(nbt, baos);
                            String base64 = Base64.getEncoder().encodeToString(baos.toByteArray());

                            // Adds the separator only after existing content: an empty list
                            // becomes "a|X", then "a|X;b|Y".
                            if (!updatedMobs.toString().isEmpty())
                                updatedMobs.append(";");

                            updatedMobs.append(mobId.toString()).append("|").append(base64);
                            addedCount++;
                            // The mob is removed only after its NBT was encoded and appended, so a
                            // failed write leaves it in the world.
                            mob.m_146870_(); // Remove mob once it is stored

                            // Clears the selection at most once per call, when a stored mob's type
                            // id equals the selected id.
                            if (!clearedSelected && cap.SelectedMob != null && cap.SelectedMob.equals(mobId.toString())) {
                                cap.SelectedMob = "";
                                cap.SelectedMobIndex = -1;
                                clearedSelected = true;
                            }
                        } catch (IOException e) {
                            player.m_213846_(Component.m_237113_("Error saving mob NBT data."));
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (addedCount > 0) {
                cap.StoredMobs = updatedMobs.toString();
                cap.syncPlayerVariables(player);
                player.m_5661_(Component.m_237113_("Unsummoned " + addedCount + " ally mob(s)."), true);
            } else {
                player.m_5661_(Component.m_237113_("No summoned allies found."), true);
            }
        });
    }
}
