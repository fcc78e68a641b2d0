/*
 * During client setup, binds each of the nine menu types from RiseModMenus to the screen class
 * that shows it. Also declares ScreenAccessor, through which RiseModMenus.MenuAccessor pushes a
 * state change into the open screen.
 */
package net.mcreator.rise.init;

import net.mcreator.rise.client.gui.AnswersScreen;
import net.mcreator.rise.client.gui.BuyyyScreen;
import net.mcreator.rise.client.gui.LevelsScreen;
import net.mcreator.rise.client.gui.MediMenuScreen;
import net.mcreator.rise.client.gui.PickARoleScreen;
import net.mcreator.rise.client.gui.PickPerkScreen;
import net.mcreator.rise.client.gui.RiddleOneScreen;
import net.mcreator.rise.client.gui.SWExScreen;
import net.mcreator.rise.client.gui.SureThingScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class RiseModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork runs the block later on the main thread rather than during parallel setup,
		// so the nine bindings happen together and in order.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(RiseModMenus.PICK_A_ROLE.get(), PickARoleScreen::new);
			MenuScreens.m_96206_(RiseModMenus.RIDDLE_ONE.get(), RiddleOneScreen::new);
			MenuScreens.m_96206_(RiseModMenus.ANSWERS.get(), AnswersScreen::new);
			MenuScreens.m_96206_(RiseModMenus.BUYYY.get(), BuyyyScreen::new);
			MenuScreens.m_96206_(RiseModMenus.SW_EX.get(), SWExScreen::new);
			MenuScreens.m_96206_(RiseModMenus.SURE_THING.get(), SureThingScreen::new);
			MenuScreens.m_96206_(RiseModMenus.MEDI_MENU.get(), MediMenuScreen::new);
			MenuScreens.m_96206_(RiseModMenus.PICK_PERK.get(), PickPerkScreen::new);
			MenuScreens.m_96206_(RiseModMenus.LEVELS.get(), LevelsScreen::new);
		});
	}

	// Screens implement this to receive element updates by type and name, the same pair
	// MenuAccessor uses as the key in its state map.
	public interface ScreenAccessor {
        public void updateMenuState(int elementType, String name, Object elementState);
    }
}
