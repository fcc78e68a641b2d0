/*
 * Builds the SWEx menu, the one Open1Procedure's first form opens: a RiseModMenu of the SW_EX
 * type.
 */
package net.mcreator.rise.world.inventory;

import net.mcreator.rise.init.RiseModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class SWExMenu extends RiseModMenu {
	public SWExMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RiseModMenus.SW_EX.get(), id, inv, extraData);
	}
}
