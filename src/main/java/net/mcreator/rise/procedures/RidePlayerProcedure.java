package net.mcreator.rise.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RidePlayerProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// Events whose hand differs from m_7655_() are dropped, so one click is handled once.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		Entity clickedEntity = event.getTarget();
		Entity player = event.getEntity();

		if (clickedEntity.m_9236_().f_46443_)
			return; // Only run on server
		if (!(clickedEntity instanceof Player))
			return; // Only if target is a player
		if (!(player instanceof LivingEntity rider) || !(clickedEntity instanceof LivingEntity))
			return; // Both must be living entities

		// Prevent riding yourself
		if (player == clickedEntity)
			return;

		// Start riding the clicked player (force start riding)
		player.m_7998_(clickedEntity, true);

		// Apply the effect to the rider
		rider.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 2000000, 0, false, false));
		// level 1 (index 0), 2000000 ticks, not ambient, no particles
	}

	/**
	 * Strips f_19609_ from any rider that dismounts, not only riders of players. The 2000000-tick
	 * effect applied above is taken away here.
	 */
	@SubscribeEvent
	public static void onMountChange(EntityMountEvent event) {
		// Called when an entity starts or stops riding another entity.
		if (!event.isMounting() && event.getEntityMounting() instanceof LivingEntity rider) {
			if (rider.m_21023_(MobEffects.f_19609_)) {
				rider.m_21195_(MobEffects.f_19609_);
			}
		}
	}
}
