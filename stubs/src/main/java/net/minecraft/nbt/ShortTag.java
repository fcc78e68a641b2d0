// Stand-in for the host's class net.minecraft.nbt.ShortTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends NumericTag {
	private final short data;

	ShortTag(short data) {
		this.data = data;
	}

	@Override
	Number value() {
		return data;
	}

	@Override
	public byte m_7060_() {
		return TAG_SHORT;
	}

	@Override
	public ShortTag m_6426_() {
		return this;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		out.writeShort(data);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ShortTag other && Short.compare(data, other.data) == 0;
	}

	@Override
	public int hashCode() {
		return Short.hashCode(data);
	}

	@Override
	public String toString() {
		return data + "s";
	}
}
