// Stand-in for the host's class net.minecraft.nbt.ByteTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumericTag {
	private final byte data;

	ByteTag(byte data) {
		this.data = data;
	}

	/** valueOf */
	public static ByteTag m_128266_(byte value) {
		// A new tag each call; the host returns a cached instance per value.
		return new ByteTag(value);
	}

	@Override
	Number value() {
		return data;
	}

	@Override
	public byte m_7060_() {
		return TAG_BYTE;
	}

	@Override
	public ByteTag m_6426_() {
		return this;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		out.writeByte(data);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ByteTag other && Byte.compare(data, other.data) == 0;
	}

	@Override
	public int hashCode() {
		return Byte.hashCode(data);
	}

	@Override
	public String toString() {
		return data + "b";
	}
}
