// Stand-in for the host's class net.minecraft.client.gui.components.EditBox.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Keeps its text and calls its responder on every change. */
public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	@Nullable
	private Consumer<String> responder;
	@Nullable
	private Component hint;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	public void m_257771_(Component hint) {
		this.hint = hint;
	}

	public void m_94199_(int maxLength) {
		this.maxLength = maxLength;
		if (value.length() > maxLength)
			m_94144_(value.substring(0, maxLength));
	}

	public void m_94151_(Consumer<String> responder) {
		this.responder = responder;
	}

	public String m_94155_() {
		return value;
	}

	public void m_94144_(String text) {
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		if (responder != null)
			responder.accept(value);
	}

	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (!m_93696_())
			return false;
		// Only backspace (key 259) edits the text and no cursor is kept; Minecraft's box also
		// handles cursor, delete, selection and clipboard keys.
		if (key == 259 && !value.isEmpty())
			m_94144_(value.substring(0, value.length() - 1));
		return true;
	}

	public void m_94120_() {
	}

	@Override
	public void m_5716_(double mouseX, double mouseY) {
		m_93692_(true);
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		if (f_93624_)
			guiGraphics.m_280056_(font, value.isEmpty() && hint != null ? hint.getString() : value, f_93620_ + 4, f_93621_ + 4, 0xe0e0e0, true);
	}
}
