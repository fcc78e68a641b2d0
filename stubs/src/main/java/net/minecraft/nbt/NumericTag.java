// Stand-in for the host's class net.minecraft.nbt.NumericTag.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	NumericTag() {
	}

	/** The number held, for conversions inside this package. */
	abstract Number value();
}
