/*
 * Heals an entity that a player right-clicks with the main hand, if that player has Role 4, holds
 * the EXORCIST item, has CD at or below 0 and has at least 200 Mana. The Forge handler passes the
 * event's level, target and player to the private execute, and the public overload reaches the
 * same path with no event. When the checks pass, the target gets a twentieth of its max health at
 * once and twenty smaller heals are queued. The caster then spends 50 Mana and CD is set to 50.
 * The caster's UUID string is written into the target's Marked field, and each change is synced.
 */
package net.mcreator.rise.procedures;

import javax.annotation.Nullable;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.init.RiseModItems;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SingleTargetHealProcedure {
    @SubscribeEvent
    public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        // Off-hand interactions stop here, so only a main-hand click can heal.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        execute(event, event.getLevel(), event.getTarget(), event.getEntity());
    }

    public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
        execute(null, world, entity, sourceentity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
        if (entity == null || sourceentity == null)
            return;
        // Each check reads the caster's capability again, so a caster without it is judged on a
        // new PlayerVariables' defaults. The item is taken from the main hand, and a caster that
        // is not living is checked against the empty stack.
        if ((sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Role == 4
                && (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() == RiseModItems.EXORCIST.get())
                && (sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).CD <= 0
                && (sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Mana >= 200) {
            // Example: a target at 10 of 20 health is set to 10 + 20 / 20 = 11 at once.
            if (entity instanceof LivingEntity _entity)
                _entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
                        + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) / 20));
            // Twenty tasks are queued, each with delay 3. Each adds max health / 100 to the health
            // the target has when the task runs, so at 20 max health each adds 0.2, or 4 in all.
            for (int index0 = 0; index0 < 20; index0++) {
                RiseMod.queueServerWork(3, () -> {
                    if (entity instanceof LivingEntity _entity)
                        _entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
                                + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) / 100));
                });
            }
            {
                // The gate needs 200 Mana but this step spends only 50, so 250 Mana leaves 200.
                final double _setval = (sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).Mana - 50;
                sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.Mana = _setval;
                    capability.syncPlayerVariables(sourceentity);
                });
            }
            {
                final double _setval = 50;
                sourceentity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.CD = _setval;
                    capability.syncPlayerVariables(sourceentity);
                });
            }
            {
                // Marked is written only if the target carries the capability; otherwise no mark
                // is stored.
                final String _setval = sourceentity.m_20149_();
                entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.Marked = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        }
    }
}
