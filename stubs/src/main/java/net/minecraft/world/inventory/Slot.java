// Stand-in for the host's class net.minecraft.world.inventory.Slot.
package net.minecraft.world.inventory;

public class Slot {
	public final int f_40219_;

	public Slot(int index) {
		this.f_40219_ = index;
	}
}
