// Stand-in for the host's class net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_11668_ = new SoundEvent(new ResourceLocation("block.anvil.land"));
	public static final SoundEvent f_11913_ = new SoundEvent(new ResourceLocation("entity.generic.explode"));
}
