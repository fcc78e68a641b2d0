// Stand-in for the host's class net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block f_50016_ = block(0f);
	public static final Block f_50069_ = block(1.5f);
	public static final Block f_50440_ = block(0.6f);
	public static final Block f_50493_ = block(0.5f);
	public static final Block f_50752_ = block(-1f);
	public static final Block f_50375_ = block(-1f);

	/**
	 * Only hardness here; Minecraft's blocks set many more properties.
	 */
	private static Block block(float hardness) {
		return new Block(BlockBehaviour.Properties.m_284310_().m_60913_(hardness, hardness));
	}
}
