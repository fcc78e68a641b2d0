/*
 * A two-press toggle for a charged blast. The first call starts charging with Charge set to zero.
 * The second passes whatever Charge holds to ExplodeProcedure and then clears both fields.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class PUSHSTARTProcedure {
	public static void execute(Entity entity) {
	    // Client-side calls return here, so the charging state only changes on the server.
	    if (entity == null || entity.m_9236_().m_5776_()) return;

	    LevelAccessor world = entity.m_9236_();

	    entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
	        if (!vars.GravityCharging) {
	            vars.GravityCharging = true;
	            vars.Charge = 0.0;
	            System.out.println("⚡ Charging started");
	        } else {
	            // Second press -> trigger explosion
	            System.out.println("💥 Triggering explosion with charge: " + vars.Charge);
	            ExplodeProcedure.execute(world, entity, vars.Charge);
	            vars.GravityCharging = false;
	            vars.Charge = 0.0;
	        }

	        // The sync runs after either branch, so the client sees the new GravityCharging and
	        // Charge.
	        vars.syncPlayerVariables(entity);
	    });
	}
}
