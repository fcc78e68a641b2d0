// Stand-in for the host's interface net.minecraft.world.Container.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

/** Slots of stacks. */
public interface Container {
	int m_6643_();

	ItemStack m_8020_(int slot);
}
