/*
 * Builds the menu that MeditationMessage opens: a RiseModMenu of the MEDI_MENU type, positioned
 * from extraData.
 */
package net.mcreator.rise.world.inventory;

import net.mcreator.rise.init.RiseModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MediMenuMenu extends RiseModMenu {
	public MediMenuMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RiseModMenus.MEDI_MENU.get(), id, inv, extraData);
	}
}
