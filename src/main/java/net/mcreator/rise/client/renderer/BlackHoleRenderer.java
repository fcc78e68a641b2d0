/*
 * Draws BlackHoleEntity with a ModelBH baked from ModelBH.LAYER_LOCATION, a 0.5f shadow radius and
 * one texture path for every entity, whatever its state.
 */
package net.mcreator.rise.client.renderer;

import net.mcreator.rise.client.model.ModelBH;
import net.mcreator.rise.entity.BlackHoleEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BlackHoleRenderer extends MobRenderer<BlackHoleEntity, ModelBH<BlackHoleEntity>> {
	public BlackHoleRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelBH<>(context.m_174023_(ModelBH.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(BlackHoleEntity entity) {
		// A fresh location is built on each call.
		return new ResourceLocation("rise:textures/entities/black_hole.png");
	}
}
