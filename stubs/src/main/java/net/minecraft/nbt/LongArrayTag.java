// Stand-in for the host's class net.minecraft.nbt.LongArrayTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public class LongArrayTag implements Tag {
	final long[] data;

	/**
	 * Package-private here but public in the game, so code outside the package cannot build one
	 * from a long array.
	 */
	LongArrayTag(long[] data) {
		this.data = Objects.requireNonNull(data);
	}

	@Override
	public byte m_7060_() {
		return TAG_LONG_ARRAY;
	}

	@Override
	public LongArrayTag m_6426_() {
		return new LongArrayTag(data.clone());
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for (long v : data)
			out.writeLong(v);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LongArrayTag other && Arrays.equals(data, other.data);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(data);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[L;");
		for (int i = 0; i < data.length; i++) {
			if (i > 0)
				sb.append(',');
			sb.append(data[i]).append("L");
		}
		return sb.append(']').toString();
	}
}
