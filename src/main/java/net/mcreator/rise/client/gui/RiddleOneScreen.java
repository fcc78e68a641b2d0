/*
 * Shows a 449 by 266 panel with two riddle labels, one text box and a check button. Each change to
 * the box's text is forwarded through f_97732_.sendMenuStateUpdate under the name
 * "MYBROOOOOOOOOOOOOOO", so the receiving side can hold the current answer. Pressing the check
 * button sends a RiddleOneButtonMessage with index 0 and the menu's x, y, z to the server and then
 * runs handleButtonAction locally. The box is created in m_7856_, so every other override that
 * touches it relies on m_7856_ having run first.
 */
package net.mcreator.rise.client.gui;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.init.RiseModScreens;
import net.mcreator.rise.network.RiddleOneButtonMessage;
import net.mcreator.rise.world.inventory.RiddleOneMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RiddleOneScreen extends AbstractContainerScreen<RiddleOneMenu> implements RiseModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Guards the box's responder: while true, text changes are not sent on; updateMenuState raises
	 * it only for the span of its own body.
	 */
	private boolean menuStateUpdateActive = false;
	EditBox MYBROOOOOOOOOOOOOOO;
	Button button_check;

	public RiddleOneScreen(RiddleOneMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 449;
		this.f_97727_ = 266;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = new ResourceLocation("rise:textures/screens/riddle_one.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The box is drawn after the superclass call and before m_280072_, so it lands over the
		// panel but under whatever m_280072_ draws.
		MYBROOOOOOOOOOOOOOO.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the screen
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the box has focus, every key but Escape goes to it and its result is returned, so
		// typed letters never reach the superclass handler; Escape is checked first so it still
		// closes the screen mid-typing.
		if (MYBROOOOOOOOOOOOOOO.m_93696_())
			return MYBROOOOOOOOOOOOOOO.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_181908_() {
		super.m_181908_();
		// m_94120_ is called on the box each time this method runs, after the superclass step.
		MYBROOOOOOOOOOOOOOO.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// The text is read before the superclass call and set back afterwards onto whatever box
		// the field then holds, so a box rebuilt by m_7856_ keeps what was typed; typing "fire"
		// and then resizing leaves "fire" in the box.
		String MYBROOOOOOOOOOOOOOOValue = MYBROOOOOOOOOOOOOOO.m_94155_();
		super.m_6574_(minecraft, width, height);
		MYBROOOOOOOOOOOOOOO.m_94144_(MYBROOOOOOOOOOOOOOOValue);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The second label line sits at 112, 44, below the first at 70, 26, both as offsets from
		// the panel's corner.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.rise.riddle_one.label_i_must_eat_but_die_when_drink"), 112, 44, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.rise.riddle_one.label_guess_the_riddle_to_gain_the_pow"), 70, 26, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		MYBROOOOOOOOOOOOOOO = new EditBox(this.f_96547_, this.f_97735_ + 152, this.f_97736_ + 66, 118, 18, Component.m_237115_("gui.rise.riddle_one.MYBROOOOOOOOOOOOOOO"));
		MYBROOOOOOOOOOOOOOO.m_257771_(Component.m_237115_("gui.rise.riddle_one.MYBROOOOOOOOOOOOOOO"));
		MYBROOOOOOOOOOOOOOO.m_94199_(8192);
		// The responder receives the new text; element type 0 and the box name identify it to the
		// receiver, and the final false is passed unchanged.
		MYBROOOOOOOOOOOOOOO.m_94151_(content -> {
			if (!menuStateUpdateActive)
				f_97732_.sendMenuStateUpdate(entity, 0, "MYBROOOOOOOOOOOOOOO", content, false);
		});
		// The box is registered with m_7787_ rather than m_142416_, which the button uses, and it
		// is drawn by hand in m_88315_ instead.
		this.m_7787_(this.MYBROOOOOOOOOOOOOOO);
		button_check = Button.m_253074_(Component.m_237115_("gui.rise.riddle_one.button_check"), e -> {
			int x = RiddleOneScreen.this.x;
			int y = RiddleOneScreen.this.y;
			// Index 0 is sent to the server first and then passed to the local handleButtonAction,
			// matching the order of the other button screens.
			RiseMod.PACKET_HANDLER.sendToServer(new RiddleOneButtonMessage(0, x, y, z));
			RiddleOneButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 182, this.f_97736_ + 96, 56, 20).m_253136_();
		this.m_142416_(button_check);
	}
}
