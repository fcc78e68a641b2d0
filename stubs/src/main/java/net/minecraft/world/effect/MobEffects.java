// Stand-in for the host's class net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 0x5a6c81);
	public static final MobEffect f_19599_ = new MobEffect(MobEffectCategory.HARMFUL, 0x4a4217);
	public static final MobEffect f_19609_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0x7f8392);
	public static final MobEffect f_19610_ = new MobEffect(MobEffectCategory.HARMFUL, 0x1f1f23);
	public static final MobEffect f_19613_ = new MobEffect(MobEffectCategory.HARMFUL, 0x484d48);
}
