// Stand-in for the host's class net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

/** A piece of chat text: its own content followed by appended parts. */
public interface Component {
	/** literal */
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, false);
	}

	/** translatable: shown as the translation of the key, or the key itself. */
	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key, true);
	}

	/** The whole text, appended parts included. */
	String getString();

	/** copy */
	MutableComponent m_6881_();
}
