// Stand-in for the host's class net.minecraft.world.level.border.WorldBorder.
package net.minecraft.world.level.border;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WorldBorder {
	private final double size = 5.9999968E7;

	/**
	 * Inside here; Minecraft's covers the outside.
	 */
	public VoxelShape m_61946_() {
		return new VoxelShape(new AABB(-size / 2, -2048, -size / 2, size / 2, 2048, size / 2));
	}
}
