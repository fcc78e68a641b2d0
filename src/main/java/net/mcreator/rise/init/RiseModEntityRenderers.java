/*
 * Binds client renderers to two entity types from RiseModEntities when the mod bus fires the
 * renderer registration event, on the client only.
 */
package net.mcreator.rise.init;

import net.mcreator.rise.client.renderer.BlackHoleRenderer;
import net.mcreator.rise.client.renderer.BuynyRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class RiseModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get() reads the registered entity type, so it needs entity registration to have already
		// run.
		event.registerEntityRenderer(RiseModEntities.BUYNY.get(), BuynyRenderer::new);
		event.registerEntityRenderer(RiseModEntities.BLACK_HOLE.get(), BlackHoleRenderer::new);
	}
}
