// Stand-in for the host's class net.minecraft.client.particle.TextureSheetParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public abstract class TextureSheetParticle extends Particle {
	protected ResourceLocation f_108321_;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	protected void m_108335_(SpriteSet sprites) {
		f_108321_ = sprites.m_5819_(f_107224_, f_107225_);
	}

	/**
	 * Not a host method; exposes the chosen texture location.
	 */
	public ResourceLocation sprite() {
		return f_108321_;
	}
}
