// Stand-in for the host's class net.minecraft.core.Vec3i.
package net.minecraft.core;

/** Three int coordinates. The fields are not final so that BlockPos.MutableBlockPos can move. */
public class Vec3i {
	int x;
	int y;
	int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** getX */
	public int m_123341_() {
		return x;
	}

	/** getY */
	public int m_123342_() {
		return y;
	}

	/** getZ */
	public int m_123343_() {
		return z;
	}

	/** distSqr: squared distance between the two coordinate triples. */
	public double m_123331_(Vec3i other) {
		double dx = (double) x - other.x;
		double dy = (double) y - other.y;
		double dz = (double) z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3i other && x == other.x && y == other.y && z == other.z;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}";
	}
}
