/*
 * Builds the SureThing menu as a RiseModMenu of the SURE_THING type, which reads its position from
 * extraData.
 */
package net.mcreator.rise.world.inventory;

import net.mcreator.rise.init.RiseModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class SureThingMenu extends RiseModMenu {
	public SureThingMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RiseModMenus.SURE_THING.get(), id, inv, extraData);
	}
}
