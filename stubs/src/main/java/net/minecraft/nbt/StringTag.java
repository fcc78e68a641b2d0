// Stand-in for the host's class net.minecraft.nbt.StringTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

public class StringTag implements Tag {
	final String data;

	StringTag(String data) {
		this.data = Objects.requireNonNull(data, "null string in a StringTag");
	}

	/** valueOf */
	public static StringTag m_129297_(String value) {
		return new StringTag(value);
	}

	@Override
	public byte m_7060_() {
		return TAG_STRING;
	}

	@Override
	public StringTag m_6426_() {
		return this;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		out.writeUTF(data);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof StringTag other && data.equals(other.data);
	}

	@Override
	public int hashCode() {
		return data.hashCode();
	}

	@Override
	public String toString() {
		return quote(data);
	}

	/** The text in double quotes, with backslashes and double quotes escaped. */
	static String quote(String text) {
		// Always quotes with double quotes, but the game switches to single quotes when the text
		// holds a double quote first.
		StringBuilder sb = new StringBuilder(text.length() + 2).append('"');
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '"' || c == '\\')
				sb.append('\\');
			sb.append(c);
		}
		return sb.append('"').toString();
	}
}
