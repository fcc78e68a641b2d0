/*
 * Draws BuynyEntity with a ModelBlahBlah baked from its layer location, a 0.5f shadow radius and
 * one texture path returned for every entity.
 */
package net.mcreator.rise.client.renderer;

import net.mcreator.rise.client.model.ModelBlahBlah;
import net.mcreator.rise.entity.BuynyEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BuynyRenderer extends MobRenderer<BuynyEntity, ModelBlahBlah<BuynyEntity>> {
	public BuynyRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelBlahBlah<>(context.m_174023_(ModelBlahBlah.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(BuynyEntity entity) {
		// A new location object is made on every call.
		return new ResourceLocation("rise:textures/entities/buyny.png");
	}
}
