// Stand-in for the host's class net.minecraft.world.entity.ai.targeting.TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
	private double range = -1.0;
	@Nullable
	private Predicate<LivingEntity> selector;

	public static TargetingConditions m_148352_() {
		return new TargetingConditions();
	}

	public TargetingConditions m_26883_(double range) {
		this.range = range;
		return this;
	}

	public TargetingConditions m_148355_() {
		return this;
	}

	public TargetingConditions m_26893_() {
		return this;
	}

	public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> selector) {
		this.selector = selector;
		return this;
	}

	/**
	 * No line-of-sight, invisibility, team or can-attack checks are made here, though the real
	 * class makes them.
	 */
	public boolean m_26885_(@Nullable LivingEntity source, LivingEntity target) {
		if (target == source || !target.m_6084_() || target.m_20147_() || selector != null && !selector.test(target))
			return false;
		return source == null || range < 0 || source.m_20270_(target) <= range;
	}
}
