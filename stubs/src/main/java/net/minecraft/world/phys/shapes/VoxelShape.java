// Stand-in for the host's class net.minecraft.world.phys.shapes.VoxelShape: one box.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
	private final AABB bounds;

	public VoxelShape(AABB bounds) {
		this.bounds = bounds;
	}

	public AABB m_83215_() {
		return bounds;
	}
}
