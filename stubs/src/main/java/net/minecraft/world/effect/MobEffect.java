// Stand-in for the host's class net.minecraft.world.effect.MobEffect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
	private final MobEffectCategory category;

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
	}

	public boolean m_19486_() {
		return category == MobEffectCategory.BENEFICIAL;
	}

	public boolean m_6584_(int duration, int amplifier) {
		// Always false; the host's base class answers true at intervals for effects such as poison
		// and regeneration.
		return false;
	}

	public void m_6742_(LivingEntity entity, int amplifier) {
	}
}
