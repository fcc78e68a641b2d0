// Stand-in for the host's class net.minecraft.nbt.DoubleTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Unlike the game's ==, NaN equals NaN and 0.0 differs from -0.0 here.
 */
public class DoubleTag extends NumericTag {
	private final double data;

	DoubleTag(double data) {
		this.data = data;
	}

	/** valueOf */
	public static DoubleTag m_128500_(double value) {
		return new DoubleTag(value);
	}

	@Override
	Number value() {
		return data;
	}

	@Override
	public byte m_7060_() {
		return TAG_DOUBLE;
	}

	@Override
	public DoubleTag m_6426_() {
		return this;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		out.writeDouble(data);
	}

	@Override
	public boolean equals(Object o) {
		// Unlike the game's ==, NaN equals NaN and 0.0 differs from -0.0 here.
		return o instanceof DoubleTag other && Double.compare(data, other.data) == 0;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(data);
	}

	@Override
	public String toString() {
		return data + "d";
	}
}
