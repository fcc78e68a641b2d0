package net.mcreator.rise.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Takes amount of price from the player's inventory and gives one goods. Without the full price
 * nothing is taken or given; an amount of 0 asks no price.
 */
public class BuyyyTradeProcedure {
	public static void execute(Entity entity, Item price, int amount, Item goods) {
		if (!(entity instanceof Player _player) || _player.m_150109_().m_18947_(price) < amount)
			return;
		_player.m_150109_().m_36022_(stack -> stack.m_41720_() == price, amount);
		_player.m_150109_().m_36054_(new ItemStack(goods));
	}
}
