/*
 * Builds the Buyyy menu as a RiseModMenu of the BUYYY type, taking its position from extraData.
 */
package net.mcreator.rise.world.inventory;

import net.mcreator.rise.init.RiseModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class BuyyyMenu extends RiseModMenu {
	public BuyyyMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RiseModMenus.BUYYY.get(), id, inv, extraData);
	}
}
