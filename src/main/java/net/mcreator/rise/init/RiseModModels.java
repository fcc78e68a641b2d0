/*
 * Registers the layer definitions for two entity models on the client. It pairs each model's
 * LAYER_LOCATION with its createBodyLayer method so renderers can bake the model from that
 * location.
 */
package net.mcreator.rise.init;

import net.mcreator.rise.client.model.ModelBH;
import net.mcreator.rise.client.model.ModelBlahBlah;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class RiseModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelBlahBlah.LAYER_LOCATION, ModelBlahBlah::createBodyLayer);
		event.registerLayerDefinition(ModelBH.LAYER_LOCATION, ModelBH::createBodyLayer);
	}
}
