// Stand-in for the host's class net.minecraft.world.item.Items.
package net.minecraft.world.item;

public class Items {
	/**
	 * A plain Item, not AirItem.
	 */
	public static final Item f_41852_ = new Item(new Item.Properties());
	public static final Item f_42415_ = new Item(new Item.Properties());
	public static final Item f_42584_ = new Item(new Item.Properties().m_41487_(16));
}
