package net.mcreator.rise.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Gives one goods and takes amount of price from the player's inventory. Without the full price, or
 * without room for the goods, nothing is taken or given; an amount of 0 asks no price.
 */
public class BuyyyTradeProcedure {
	public static void execute(Entity entity, Item price, int amount, Item goods) {
		if (!(entity instanceof Player _player) || _player.m_150109_().m_18947_(price) < amount || !_player.m_150109_().m_36054_(new ItemStack(goods)))
			return;
		_player.m_150109_().m_36022_(stack -> stack.m_41720_() == price, amount, _player.f_36095_.m_39730_());
	}
}
