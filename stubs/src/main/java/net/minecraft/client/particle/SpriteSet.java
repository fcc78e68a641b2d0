// Stand-in for the host's interface net.minecraft.client.particle.SpriteSet; a sprite is its texture's location here.
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;

public interface SpriteSet {
	ResourceLocation m_5819_(int age, int lifetime);
}
