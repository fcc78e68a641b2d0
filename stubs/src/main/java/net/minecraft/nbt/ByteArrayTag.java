// Stand-in for the host's class net.minecraft.nbt.ByteArrayTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public class ByteArrayTag implements Tag {
	final byte[] data;

	ByteArrayTag(byte[] data) {
		this.data = Objects.requireNonNull(data);
	}

	@Override
	public byte m_7060_() {
		return TAG_BYTE_ARRAY;
	}

	@Override
	public ByteArrayTag m_6426_() {
		return new ByteArrayTag(data.clone());
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for (byte v : data)
			out.writeByte(v);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ByteArrayTag other && Arrays.equals(data, other.data);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(data);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[B;");
		for (int i = 0; i < data.length; i++) {
			if (i > 0)
				sb.append(',');
			// Lowercase b here; the host writes an uppercase B after each byte, as in [B;1B,2B].
			sb.append(data[i]).append("b");
		}
		return sb.append(']').toString();
	}
}
