/*
 * Pickaxe item built on an anonymous tier of fixed constants, with 1 and -3f passed to the pickaxe
 * constructor and properties from m_41486_. It appends one translated tooltip line and answers
 * true to the client-only check m_5812_ for every stack.
 */
package net.mcreator.rise.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class DimensionalPickaxeItem extends PickaxeItem {
	public DimensionalPickaxeItem() {
		// The tier exists only for this item, and each of its methods returns a constant, so every
		// instance shares identical tier values.
		super(new Tier() {
			public int m_6609_() {
				return 2031;
			}

			public float m_6624_() {
				return 20f;
			}

			public float m_6631_() {
				return -2f;
			}

			public int m_6604_() {
				return 4;
			}

			public int m_6601_() {
				return 100;
			}

			// Built by the Ingredient factory with no arguments, so no particular item is named as
			// this tier's ingredient.
			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 1, -3f, new Item.Properties().m_41486_());
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// The superclass lines come first, and this key's translation is added at the end of the
		// list.
		list.add(Component.m_237115_("item.rise.dimensional_pickaxe.description_0"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}
}
