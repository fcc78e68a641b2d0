/*
 * Listens for every living death and, when the killer is a server player or an entity whose
 * SummonedBy tag holds an online player's UUID, saves the victim into that player's StoredMobs
 * string. onEntityDeath picks the player who gets credit, and storeMobIfAllowed checks that
 * player's Role and blacklist. It then strips position and damage state from the victim's saved
 * NBT, compresses and encodes it, and appends it. StoredMobs grows as mobId|base64 entries joined
 * by ';', and each change is synced to the client.
 */
package net.mcreator.rise.procedures;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class DeathProcedure {

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        if (event == null || event.getEntity() == null)
            return;

        Entity victim = event.getEntity();
        // The entity the damage source credits with the kill; deaths with no such entity store
        // nothing.
        Entity attacker = event.getSource().m_7639_();
        if (attacker == null)
            return;

        UUID ownerUUID = null;
        if (attacker.getPersistentData().m_128441_("SummonedBy")) {
            try {
                // A value that cannot be read as a UUID is logged and leaves ownerUUID null, so
                // the kill counts for nobody unless the attacker is itself a player.
                ownerUUID = attacker.getPersistentData().m_128342_("SummonedBy");
            } catch (IllegalArgumentException e) {
                RiseMod.LOGGER.warn("Invalid UUID in SummonedBy tag");
            }
        }

        // Direct player kill
        if (attacker instanceof ServerPlayer serverPlayer) {
            // A player's own kill wins even if that player also carries a SummonedBy tag.
            storeMobIfAllowed(serverPlayer, victim);
        }
        // Kill by minion controlled by a player UUID
        else if (ownerUUID != null) {
            MinecraftServer server = attacker.m_9236_().m_7654_();
            // Linear search of the online players; if the owner is offline the kill is dropped.
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                if (player.m_20148_().equals(ownerUUID)) {
                    storeMobIfAllowed(player, victim);
                    break;
                }
            }
        }
    }

    private static void storeMobIfAllowed(Player player, Entity killedEntity) {
        player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            // Only players whose Role is exactly 1.0 collect mobs; any other value returns here
            // without logging.
            if (cap.Role != 1.0)
                return;

            try {
                // Get entity ID and check blacklist
                String mobId = ForgeRegistries.ENTITY_TYPES.getKey(killedEntity.m_6095_()).toString().toLowerCase();
                // Entries must be full registry ids: "Minecraft:Zombie, minecraft:creeper" becomes
                // ["minecraft:zombie", "minecraft:creeper"] and blocks both. A null or empty list
                // splits to [""], which never matches an id.
                String blacklist = cap.BlacklistedMobs == null ? "" : cap.BlacklistedMobs.toLowerCase().replace(" ", "");
                String[] blacklistArr = blacklist.split(",");
                if (Arrays.asList(blacklistArr).contains(mobId)) {
                    RiseMod.LOGGER.info("Mob " + mobId + " is blacklisted and won't be stored.");
                    return;
                }

                // Create NBT from entity
                CompoundTag fullTag = new CompoundTag();
                killedEntity.m_20223_(fullTag);

                // Remove volatile/unwanted fields
                fullTag.m_128473_("Pos");
                fullTag.m_128473_("Rotation");
                fullTag.m_128473_("Motion");
                fullTag.m_128473_("Health");
                fullTag.m_128473_("DeathTime");
                fullTag.m_128473_("HurtTime");
                fullTag.m_128473_("HurtBy");
                fullTag.m_128473_("Fire");
                fullTag.m_128473_("Air");

                // Serialize to compressed Base64
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(new GZIPOutputStream(baos));
                NbtIo.m_128941_(fullTag, dos);
                // Closing before toByteArray finishes the GZIP stream; reading the buffer first
                // would give truncated, unreadable data.
                dos.close();
                String base64 = Base64.getEncoder().encodeToString(baos.toByteArray());

                // Combine mobId and base64 with '|'
                String entry = mobId + "|" + base64;

                // Neither a registry id nor Base64 text contains '|' or ';', so readers can split
                // entries on ';' and then on '|'.
                if (cap.StoredMobs == null || cap.StoredMobs.isEmpty()) {
                    cap.StoredMobs = entry;
                } else {
                    cap.StoredMobs += ";" + entry;
                }

                cap.syncPlayerVariables(player);
                RiseMod.LOGGER.info("Stored mob: " + mobId);
            } catch (Exception e) {
                // Any failure before the append leaves StoredMobs unchanged; the error is only
                // logged.
                RiseMod.LOGGER.error("Error storing mob NBT", e);
            }
        });
    }
}
