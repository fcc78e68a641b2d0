/*
 * Builds the pick-perk menu as a RiseModMenu of the PICK_PERK type, which reads its position from
 * extraData.
 */
package net.mcreator.rise.world.inventory;

import net.mcreator.rise.init.RiseModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class PickPerkMenu extends RiseModMenu {
	public PickPerkMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RiseModMenus.PICK_PERK.get(), id, inv, extraData);
	}
}
