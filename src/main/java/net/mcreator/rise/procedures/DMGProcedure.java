/*
 * On each LivingAttackEvent, checks whether the attacker's m_21205_() item is EXORCIST with its
 * Fueled tag true. If so, it damages the target by one fifth of m_21233_(), applies a cooldown of
 * 100 to the item for players, and sets Fueled to false.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.init.RiseModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DMGProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			LivingEntity entity = event.getEntity();
			double amount = 0;
			Entity sourceentity = null;
			if (event.getSource().m_7639_() != null) {
				sourceentity = event.getSource().m_7639_();
				// Skips pairs where either entity is the other's m_20202_().
				if (sourceentity instanceof LivingEntity livingSource && (sourceentity.m_20202_() != entity && entity.m_20202_() != sourceentity)) {
					ItemStack weapon = livingSource.m_21205_();
					if (weapon.m_41720_() == RiseModItems.EXORCIST.get()) {
						if (weapon.m_41784_().m_128471_("Fueled")) {
							// For example, a target whose m_21233_() is 20 takes 4.0 extra damage.
							amount = entity.m_21233_() / 5.0F;
							// The new DamageSource is built from the damage type alone, with no
							// entity passed in.
							entity.m_6469_(new DamageSource(entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), (float) amount);
							if (sourceentity instanceof Player _plr)
								_plr.m_36335_().m_41524_(weapon.m_41720_(), 100);
							// Fueled is cleared only after the damage and cooldown are applied, so
							// each fueled state pays out once.
							weapon.m_41784_().m_128379_("Fueled", false);
						}
					}
				}
			}
		}
	}
}
