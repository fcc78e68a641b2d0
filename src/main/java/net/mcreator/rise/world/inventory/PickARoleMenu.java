/*
 * Builds the pick-a-role menu as a RiseModMenu of the PICK_A_ROLE type, which reads its position
 * from extraData.
 */
package net.mcreator.rise.world.inventory;

import net.mcreator.rise.init.RiseModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class PickARoleMenu extends RiseModMenu {
	public PickARoleMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RiseModMenus.PICK_A_ROLE.get(), id, inv, extraData);
	}
}
