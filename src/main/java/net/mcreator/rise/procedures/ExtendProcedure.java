package net.mcreator.rise.procedures;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ExtendProcedure {
	public static void execute(Entity entity) {
		// The cost is read from the acting entity and is charged to each target that gets
		// upgraded, including the mount.
		double cost = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new RiseModVariables.PlayerVariables())).SkillCost;
		if (entity instanceof LivingEntity livingEntity) {

			List<LivingEntity> targets = new ArrayList<>();
			targets.add(livingEntity);
			if (livingEntity.m_20202_() instanceof LivingEntity mount) {
				targets.add(mount);
			}

			for (LivingEntity target : targets) {
				// Check CD
				double cd = target.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.map(vars -> vars.CD).orElse(0.0);

				boolean lowMana = target.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.map(vars -> vars.Mana < cost).orElse(false);

				// A target whose CD is above 0, or whose Mana is below the cost, is skipped. A
				// target without the capability reads 0.0 and can proceed.
				if (cd > 0 || lowMana)
					continue; // still on cooldown or short of mana → skip
				boolean anyEffectUpgraded = false;

				// Upgrade potion effects
				for (MobEffectInstance effectInstance : target.m_21220_()) {
					MobEffect effect = effectInstance.m_19544_();
					// Effects for which m_19486_ is false are never upgraded.
					if (!effect.m_19486_())
						continue;

					int amplifier = effectInstance.m_19564_();
					// The amplifier goes up by one per use and stops at 4. The duration is reset
					// to 300 ticks.
					if (amplifier < 4) { // cap at amplifier 4
						// On the client nothing is upgraded, so mana and CD change only on the
						// server.
						if (!target.m_9236_().m_5776_()) {
							target.m_7292_(new MobEffectInstance(effect, 300, amplifier + 1, false, false));
							anyEffectUpgraded = true;
						}
					}
				}

				if (anyEffectUpgraded) {
					// Apply CD & consume mana only if something actually changed
					target.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
						cap.Mana -= cost;
						cap.CD = 300;
						cap.syncPlayerVariables(target);
					});
				}
			}
		}
	}
}
