/*
 * Builds the Levels menu as a RiseModMenu of the LEVELS type, taking its position from extraData.
 */
package net.mcreator.rise.world.inventory;

import net.mcreator.rise.init.RiseModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class LevelsMenu extends RiseModMenu {
	public LevelsMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RiseModMenus.LEVELS.get(), id, inv, extraData);
	}
}
