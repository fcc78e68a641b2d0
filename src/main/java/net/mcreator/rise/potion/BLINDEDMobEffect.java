/*
 * Neutral-category mob effect with colour value -1 and no behaviour beyond its tick check.
 */
package net.mcreator.rise.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BLINDEDMobEffect extends MobEffect {
	public BLINDEDMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	/**
	 * Answers true for every duration and amplifier pair.
	 */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
