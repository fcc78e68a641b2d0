/*
 * Registers one mob effect, "blinded", in the "rise" namespace. Its supplier builds a new
 * BLINDEDMobEffect only when the register runs, and other code reaches it through the BLINDED
 * field.
 */
package net.mcreator.rise.init;

import net.mcreator.rise.potion.BLINDEDMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RiseModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "rise");
	public static final RegistryObject<MobEffect> BLINDED = REGISTRY.register("blinded", () -> new BLINDEDMobEffect());

}
