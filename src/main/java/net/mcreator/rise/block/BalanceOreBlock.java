/*
 * Plain block whose only setting is the two 3f values given to its properties builder.
 */
package net.mcreator.rise.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BalanceOreBlock extends Block {
	public BalanceOreBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 3f));
	}
}
