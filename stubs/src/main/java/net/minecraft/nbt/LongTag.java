// Stand-in for the host's class net.minecraft.nbt.LongTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends NumericTag {
	private final long data;

	LongTag(long data) {
		this.data = data;
	}

	/** valueOf */
	public static LongTag m_128882_(long value) {
		// Always builds a new tag, while the game's valueOf reuses cached tags for small values.
		return new LongTag(value);
	}

	@Override
	Number value() {
		return data;
	}

	@Override
	public byte m_7060_() {
		return TAG_LONG;
	}

	@Override
	public LongTag m_6426_() {
		return this;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		out.writeLong(data);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LongTag other && Long.compare(data, other.data) == 0;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(data);
	}

	@Override
	public String toString() {
		return data + "L";
	}
}
