/*
 * Registers two particle types, "freezing" and "golden_parry", under the "rise" namespace as
 * SimpleParticleType entries, each constructed with false. RiseModParticles binds their sprites
 * through these RegistryObject fields.
 */
package net.mcreator.rise.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RiseModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "rise");
	public static final RegistryObject<SimpleParticleType> FREEZING = REGISTRY.register("freezing", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> GOLDEN_PARRY = REGISTRY.register("golden_parry", () -> new SimpleParticleType(false));
}
