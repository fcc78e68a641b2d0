// Stand-in for the host's class net.minecraft.core.BlockPos.
package net.minecraft.core;

/** A block position. Methods that derive a new position always return a plain (immutable) BlockPos. */
public class BlockPos extends Vec3i {
	// Packed long layout: x in the top 26 bits, z in the next 26, y in the low 12.
	private static final int XZ_BITS = 26;
	private static final int Y_BITS = 12;
	private static final long XZ_MASK = (1L << XZ_BITS) - 1;
	private static final long Y_MASK = (1L << Y_BITS) - 1;

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	/** containing: the block holding the point (coordinates floored). */
	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/** containing */
	public static BlockPos m_274446_(Position position) {
		return m_274561_(position.m_7096_(), position.m_7098_(), position.m_7094_());
	}

	/** offset */
	public BlockPos m_7918_(int dx, int dy, int dz) {
		return new BlockPos(x + dx, y + dy, z + dz);
	}

	/** below */
	public BlockPos m_7495_() {
		return m_7918_(0, -1, 0);
	}

	/** below by n */
	public BlockPos m_6625_(int n) {
		return m_7918_(0, -n, 0);
	}

	/** asLong */
	public long m_121878_() {
		return ((x & XZ_MASK) << (XZ_BITS + Y_BITS)) | ((z & XZ_MASK) << Y_BITS) | (y & Y_MASK);
	}

	/** of: the inverse of asLong. */
	public static BlockPos m_122022_(long packed) {
		int x = (int) (packed >> (XZ_BITS + Y_BITS));
		int z = (int) (packed << XZ_BITS >> (XZ_BITS + Y_BITS));
		int y = (int) (packed << (64 - Y_BITS) >> (64 - Y_BITS));
		return new BlockPos(x, y, z);
	}

	/** A position that can be changed in place. */
	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() {
			this(0, 0, 0);
		}

		public MutableBlockPos(int x, int y, int z) {
			super(x, y, z);
		}

		/** set */
		public MutableBlockPos m_122178_(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		/** setY */
		public MutableBlockPos m_142448_(int y) {
			this.y = y;
			return this;
		}

		/** move */
		public MutableBlockPos m_122184_(int dx, int dy, int dz) {
			return m_122178_(x + dx, y + dy, z + dz);
		}
	}
}
