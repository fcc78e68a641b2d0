/*
 * Builds the riddle menu as a RiseModMenu of the RIDDLE_ONE type, which reads its position from
 * extraData.
 */
package net.mcreator.rise.world.inventory;

import net.mcreator.rise.init.RiseModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class RiddleOneMenu extends RiseModMenu {
	public RiddleOneMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RiseModMenus.RIDDLE_ONE.get(), id, inv, extraData);
	}
}
