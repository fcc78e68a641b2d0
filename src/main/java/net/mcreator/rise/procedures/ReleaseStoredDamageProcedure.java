/*
 * Releases a player's Stored_Damage as an area hit. The total is split evenly among living
 * entities within 10 blocks of the player's box and applied with one damage source from the
 * player. Stored_Damage is then zeroed and synced. With nothing stored or nobody nearby, nothing
 * changes.
 */
package net.mcreator.rise.procedures;

import java.util.List;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ReleaseStoredDamageProcedure {
	public static void execute(Level world, Player player) {
	    if (world == null || player == null)
	        return;

	    // Access capability
	    player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
	        double storedDamage = cap.Stored_Damage;

	        if (storedDamage <= 0)
	            return;

	        // Find nearby LivingEntities within 10 blocks, exclude the player
	        List<Entity> enemies = world.m_6249_(player, player.m_20191_().m_82400_(10.0), e -> e instanceof LivingEntity && e != player);

	        // Returning here keeps Stored_Damage for a later release when nobody is in range.
	        if (enemies.isEmpty())
	            return;

	        // The split is even, so more targets means less each. For example, 30 stored over 4
	        // entities gives 7.5 each.
	        float dmgPerEntity = (float) (storedDamage / enemies.size());
	        DamageSource dmgSource = player.m_269291_().m_269264_();

	        // Apply damage to each enemy
	        for (Entity enemy : enemies) {
	            if (enemy instanceof LivingEntity living) {
	                // Each target may take less than its share, but the full stored total is
	                // cleared afterwards anyway.
	                living.m_6469_(dmgSource, dmgPerEntity);
	            }
	        }

	        // Reset Stored_Damage
	        cap.Stored_Damage = 0.0;
	        // The sync sends the zeroed value to the client.
	        cap.syncPlayerVariables(player);
	    });
	}
}
