/*
 * Spawns one mob from the player's stored list at the player's position and charges the skill's
 * mana cost for it. Stored mobs live in one string field as ";"-separated entries of
 * "entityId|Base64 of gzipped NBT". The entry at SelectedMobIndex is decoded, created, given spawn
 * setup, loaded with its saved data, tagged with the summoner's UUID and added to the level. The
 * entry is then removed, the selection moves to a valid index and the variables are synced. Errors
 * while decoding or spawning are caught and printed before any mana is spent.
 */
package net.mcreator.rise.procedures;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;

public class SummonStoredMobProcedureProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_9236_() instanceof ServerLevel _level) {
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVars -> {
				double manaCost = playerVars.SkillCost;
				// Mana is checked before the list is read, so a player short on mana sees this
				// message even when nothing is stored.
				if (playerVars.Mana < manaCost) {
					if (entity instanceof Player _player)
						_player.m_5661_(Component.m_237113_("Not enough mana!"), true);
					return;
				}

				String allStored = playerVars.StoredMobs == null ? "" : playerVars.StoredMobs;
				if (allStored.trim().isEmpty()) {
					if (entity instanceof Player _player)
						_player.m_5661_(Component.m_237113_("No stored mobs."), true);
					return;
				}

				List<String> list = new ArrayList<>();
				// Blank pieces are dropped, so "a;;b;" gives [a, b] and the index counts only
				// non-empty entries.
				for (String s : allStored.split(";")) {
					if (s != null && !s.trim().isEmpty())
						list.add(s);
				}

				// The index is stored as a double, and the cast truncates it, so 1.9 selects entry
				// 1.
				int idx = (int) playerVars.SelectedMobIndex;
				if (list.isEmpty() || idx < 0 || idx >= list.size()) {
					if (entity instanceof Player _player)
						_player.m_5661_(Component.m_237113_("Invalid selection."), true);
					return;
				}

				try {
					String entry = list.get(idx);
					// The limit of 2 splits only at the first "|", and the Base64 alphabet never
					// contains "|".
					String[] parts = entry.split("\\|", 2);
					if (parts.length != 2)
						return; // corrupted entry

					String entityId = parts[0];
					String base64Nbt = parts[1];

					byte[] compressed = Base64.getDecoder().decode(base64Nbt);
					CompoundTag nbt;
					// The decoded bytes are a gzip stream holding one NBT compound, and
					// try-with-resources closes the stream chain.
					try (DataInputStream dis = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(compressed)))) {
						nbt = NbtIo.m_128928_(dis);
					}

					EntityType<?> type = EntityType.m_20632_(entityId).orElse(null);
					if (type == null)
						return;

					Entity mob = type.m_20615_(_level);
					if (mob == null)
						return;

					// Spawn setup runs before the stored data is loaded, so the data keeps the
					// mob's equipment, variant and attributes.
					if (mob instanceof Mob _mobToSpawn) {
						BlockPos spawnPos = BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
						_mobToSpawn.m_6518_(_level, _level.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
					}

					mob.m_20258_(nbt);
					// The position is set after loading because the stored data carries the mob's
					// old position and rotation, and this replaces them with the summoner's.
					mob.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());

					CompoundTag persistentData = mob.getPersistentData();
					// The mob gets the summoner's UUID and an ally flag in its persistent data.
					persistentData.m_128362_("SummonedBy", entity.m_20148_());
					persistentData.m_128379_("IsSummonedAlly", true);

					_level.m_7967_(mob);

					// Remove used entry and update state
					playerVars.Mana -= manaCost;
					// If the removed entry was last, the selection wraps to the start. For
					// example, removing index 2 from three entries leaves size 2, so idx 2 becomes
					// 0. Removing index 0 keeps idx 0, which now points at the former second
					// entry.
					list.remove(idx);
					if (!list.isEmpty()) {
						if (idx >= list.size())
							idx = 0;
						playerVars.SelectedMobIndex = idx;
						String[] updated = list.get(idx).split("\\|", 2);
						// SelectedMob holds only the entity id part of the newly selected entry.
						playerVars.SelectedMob = updated.length > 0 ? updated[0] : "";
					} else {
						// -1 and an empty name mean that nothing is selected once the list is
						// empty.
						playerVars.SelectedMobIndex = -1.0;
						playerVars.SelectedMob = "";
					}
					playerVars.StoredMobs = String.join(";", list);

					playerVars.syncPlayerVariables(entity);

					// The new selection is only announced when one remains.
					if (entity instanceof Player _player && !playerVars.SelectedMob.isEmpty())
						_player.m_5661_(Component.m_237113_("Selected: " + playerVars.SelectedMob), true);

				} catch (Exception e) {
					System.out.println("Failed to summon stored mob: " + e.getMessage());
					e.printStackTrace();
				}
			});
		}
	}
}
