/*
 * Plain item with no behaviour of its own; its properties pass 64 to m_41487_ and set common
 * rarity.
 */
package net.mcreator.rise.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CrownOfTheDeadItem extends Item {
	public CrownOfTheDeadItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
