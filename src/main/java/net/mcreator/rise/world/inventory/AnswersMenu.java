/*
 * Builds the Answers menu as a RiseModMenu of the ANSWERS type, which reads its position from
 * extraData.
 */
package net.mcreator.rise.world.inventory;

import net.mcreator.rise.init.RiseModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class AnswersMenu extends RiseModMenu {
	public AnswersMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RiseModMenus.ANSWERS.get(), id, inv, extraData);
	}
}
