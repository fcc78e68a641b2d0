/*
 * Registers nine menu types under "rise", each made by IForgeMenuType from its menu's constructor,
 * and defines MenuAccessor. Menus implement MenuAccessor to keep a map of named element states and
 * pass changes between sides. A change is stored locally first. On the server it is then sent to
 * that player as a MenuStateUpdateMessage. On the client it is shown in the open screen when that
 * screen is a RiseModScreens.ScreenAccessor, and then sent to the server.
 */
package net.mcreator.rise.init;

import java.util.Map;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.network.MenuStateUpdateMessage;
import net.mcreator.rise.world.inventory.AnswersMenu;
import net.mcreator.rise.world.inventory.BuyyyMenu;
import net.mcreator.rise.world.inventory.LevelsMenu;
import net.mcreator.rise.world.inventory.MediMenuMenu;
import net.mcreator.rise.world.inventory.PickARoleMenu;
import net.mcreator.rise.world.inventory.PickPerkMenu;
import net.mcreator.rise.world.inventory.RiddleOneMenu;
import net.mcreator.rise.world.inventory.SWExMenu;
import net.mcreator.rise.world.inventory.SureThingMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RiseModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "rise");
	public static final RegistryObject<MenuType<PickARoleMenu>> PICK_A_ROLE = REGISTRY.register("pick_a_role", () -> IForgeMenuType.create(PickARoleMenu::new));
	public static final RegistryObject<MenuType<RiddleOneMenu>> RIDDLE_ONE = REGISTRY.register("riddle_one", () -> IForgeMenuType.create(RiddleOneMenu::new));
	public static final RegistryObject<MenuType<AnswersMenu>> ANSWERS = REGISTRY.register("answers", () -> IForgeMenuType.create(AnswersMenu::new));
	public static final RegistryObject<MenuType<BuyyyMenu>> BUYYY = REGISTRY.register("buyyy", () -> IForgeMenuType.create(BuyyyMenu::new));
	public static final RegistryObject<MenuType<SWExMenu>> SW_EX = REGISTRY.register("sw_ex", () -> IForgeMenuType.create(SWExMenu::new));
	public static final RegistryObject<MenuType<SureThingMenu>> SURE_THING = REGISTRY.register("sure_thing", () -> IForgeMenuType.create(SureThingMenu::new));
	public static final RegistryObject<MenuType<MediMenuMenu>> MEDI_MENU = REGISTRY.register("medi_menu", () -> IForgeMenuType.create(MediMenuMenu::new));
	public static final RegistryObject<MenuType<PickPerkMenu>> PICK_PERK = REGISTRY.register("pick_perk", () -> IForgeMenuType.create(PickPerkMenu::new));
	public static final RegistryObject<MenuType<LevelsMenu>> LEVELS = REGISTRY.register("levels", () -> IForgeMenuType.create(LevelsMenu::new));

	/**
	 * Implementers supply the backing state map and their slots by index. Both default methods
	 * below rely on getMenuState() returning a map that can be written to.
	 */
	public interface MenuAccessor {
        public Map<String, Object> getMenuState();

        public Map<Integer, Slot> getSlots();

        public default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate) {
            // Keys join the type and name with a colon, so type 2 and name "text" give "2:text",
            // and the same name under different types stays separate.
            getMenuState().put(elementType + ":" + name, elementState);
            // A server player gets the update sent to its own connection only.
            if (player instanceof ServerPlayer serverPlayer) {
                RiseMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new MenuStateUpdateMessage(elementType, name, elementState));
            } else if (player.m_9236_().f_46443_) {
                // With needClientUpdate false the screen refresh is skipped, but the server still
                // gets the message.
                if (Minecraft.m_91087_().f_91080_ instanceof RiseModScreens.ScreenAccessor accessor && needClientUpdate) {
					accessor.updateMenuState(elementType, name, elementState);
                }
                RiseMod.PACKET_HANDLER.sendToServer(new MenuStateUpdateMessage(elementType, name, elementState));
            }
        }

        /**
         * Looks up the same "type:name" key. A missing key returns defaultState, and a
         * ClassCastException also falls back to it.
         */
        public default <T> T getMenuState(int elementType, String name, T defaultState) {
            try {
                return (T) getMenuState().getOrDefault(elementType + ":" + name, defaultState);
            } catch (ClassCastException e) {
                return defaultState;
            }
        }
    }
}
