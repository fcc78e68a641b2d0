// Stand-in for the host's class net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	/** The literal text, or the translation key when translated is true. */
	private final String content;
	private final boolean translated;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String content, boolean translated) {
		this.content = Objects.requireNonNull(content);
		this.translated = translated;
	}

	@Override
	public MutableComponent m_6881_() {
		MutableComponent copy = new MutableComponent(content, translated);
		for (Component sibling : siblings)
			copy.siblings.add(sibling.m_6881_());
		return copy;
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder(translated ? Language.m_128107_().m_6834_(content) : content);
		for (Component sibling : siblings)
			sb.append(sibling.getString());
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		// The game also compares style, and this stub holds none.
		return o instanceof MutableComponent other && translated == other.translated
				&& content.equals(other.content) && siblings.equals(other.siblings);
	}

	@Override
	public int hashCode() {
		return Objects.hash(content, translated, siblings);
	}

	@Override
	public String toString() {
		// The game's toString gives a debug form, not this plain text.
		return getString();
	}
}
