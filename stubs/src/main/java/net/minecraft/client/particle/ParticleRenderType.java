// Stand-in for the host's interface net.minecraft.client.particle.ParticleRenderType (a class here).
package net.minecraft.client.particle;

public class ParticleRenderType {
	public static final ParticleRenderType f_107431_ = new ParticleRenderType();
}
