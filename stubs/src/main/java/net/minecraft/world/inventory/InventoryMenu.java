// Stand-in for the host's class net.minecraft.world.inventory.InventoryMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The player's own menu: here only its 2x2 crafting grid. */
public class InventoryMenu {
	private final NonNullList<ItemStack> craftSlots = NonNullList.m_122780_(4, ItemStack.f_41583_);

	/** getCraftSlots */
	public Container m_39730_() {
		return new Container() {
			public int m_6643_() {
				return craftSlots.size();
			}

			public ItemStack m_8020_(int slot) {
				return craftSlots.get(slot);
			}
		};
	}
}
