/*
 * On the client, ties each particle type from RiseModParticleTypes to its provider factory
 * together with a sprite set, so the game can create freezing and golden parry particles with
 * their textures.
 */
package net.mcreator.rise.init;

import net.mcreator.rise.client.particle.FreezingParticle;
import net.mcreator.rise.client.particle.GoldenParryParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class RiseModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// get() needs the particle types to have been registered already.
		event.registerSpriteSet(RiseModParticleTypes.FREEZING.get(), FreezingParticle::provider);
		event.registerSpriteSet(RiseModParticleTypes.GOLDEN_PARRY.get(), GoldenParryParticle::provider);
	}
}
