// Stand-in for the host's class net.minecraft.nbt.IntArrayTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public class IntArrayTag implements Tag {
	final int[] data;

	/**
	 * Package-private here but public in the game, so code outside the package cannot build one
	 * from an int array.
	 */
	IntArrayTag(int[] data) {
		this.data = Objects.requireNonNull(data);
	}

	@Override
	public byte m_7060_() {
		return TAG_INT_ARRAY;
	}

	@Override
	public IntArrayTag m_6426_() {
		return new IntArrayTag(data.clone());
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for (int v : data)
			out.writeInt(v);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof IntArrayTag other && Arrays.equals(data, other.data);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(data);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[I;");
		for (int i = 0; i < data.length; i++) {
			if (i > 0)
				sb.append(',');
			sb.append(data[i]).append("");
		}
		return sb.append(']').toString();
	}
}
