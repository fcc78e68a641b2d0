/*
 * Summons a black-hole entity ten blocks ahead of a player on the server, paid for from the
 * player's Mana. A cast needs more than 200 Mana and deducts SkillCost. The spawned entity floats,
 * cannot be damaged, and carries a Lifetime of 200 and the caster's UUID in its persistent data.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.init.RiseModEntities;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class SummonBlackHoleProcedure {

    public static void execute(LevelAccessor world, Entity caster) {

        if (!(caster instanceof Player player))
            return;

        // Client-side calls return here, so Mana is changed only on the server and then synced.
        if (world.m_5776_())
            return;

        double currentMana =
                (player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new RiseModVariables.PlayerVariables()))
                        .Mana;

        double cost =
                (player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new RiseModVariables.PlayerVariables()))
                        .SkillCost;

        // Exactly 200 Mana fails this check; 201 passes, after which SkillCost is deducted, not
        // 200.
        if (currentMana <= 200)
            return;

        player.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(variables -> {
                    variables.Mana -= cost;
                    variables.syncPlayerVariables(player);
                });

        Vec3 look = player.m_20154_().m_82541_();
        // The look vector is normalized first, so the spawn point is always 10 blocks from the
        // player's position along the view direction.
        Vec3 spawnPos = player.m_20182_().m_82549_(look.m_82490_(10.0));

        if (world instanceof ServerLevel serverLevel) {

            Entity blackHole =
                    RiseModEntities.BLACK_HOLE.get().m_20615_(serverLevel);

            if (blackHole == null)
                return;

            blackHole.m_20242_(true);
            blackHole.m_20331_(true);

            blackHole.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);

            // The lifetime and caster UUID are kept in the entity's persistent data under the keys
            // "Lifetime" and "CasterUUID".
            blackHole.getPersistentData().m_128405_("Lifetime", 200);
            blackHole.getPersistentData().m_128362_("CasterUUID", player.m_20148_());

            serverLevel.m_7967_(blackHole);
        }
    }
}
