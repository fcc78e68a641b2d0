/*
 * Shows a 176 by 166 panel with one text box and two buttons, working on the block position and
 * player taken from its AnswersMenu. Each change to the box's text is reported to the menu through
 * sendMenuStateUpdate. Each button sends an AnswersButtonMessage with its id, 0 or 1, to the
 * server and then runs the same handler on the client. The box is registered for input only, so
 * the render method draws it itself. Resizing carries the typed text over, because m_7856_
 * replaces the box with a new one.
 */
package net.mcreator.rise.client.gui;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.init.RiseModScreens;
import net.mcreator.rise.network.AnswersButtonMessage;
import net.mcreator.rise.world.inventory.AnswersMenu;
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

public class AnswersScreen extends AbstractContainerScreen<AnswersMenu> implements RiseModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * While this is true, the box's responder sends no state updates; updateMenuState is the only
	 * method that sets it.
	 */
	private boolean menuStateUpdateActive = false;
	EditBox BlackList;
	Button button_done;
	Button button_clear_blacklist;

	public AnswersScreen(AnswersMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel width and height; m_7286_ draws the background at exactly this size, and the
		// widgets in m_7856_ are placed relative to the panel's corner.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = new ResourceLocation("rise:textures/screens/answers.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// BlackList was added with m_7787_ rather than as a renderable widget, so super does not
		// draw it. It is drawn after super so it lies above the panel, and tooltips follow last.
		this.BlackList.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape is tested before the text box, so it reaches the client player call even while
		// typing.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the box has focus it gets every other key, and its own answer is returned, so keys
		// it does not use never reach super.
		if (BlackList.m_93696_())
			return BlackList.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_181908_() {
		super.m_181908_();
		// The box's own per-tick update runs after the menu's tick.
		BlackList.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// During super's rebuild, m_7856_ creates a new, empty BlackList, so the text is read from
		// the old box first and written into the new one afterwards.
		String BlackListValue = BlackList.m_94155_();
		super.m_6574_(minecraft, width, height);
		BlackList.m_94144_(BlackListValue);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.rise.answers.label_welcome_heir_of_moon"), 30, 9, -16777114, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The box is 118 by 18, starting 26 across and 31 down from the panel corner, so it ends
		// at 49 down, just above the done button at 59.
		BlackList = new EditBox(this.f_96547_, this.f_97735_ + 26, this.f_97736_ + 31, 118, 18, Component.m_237115_("gui.rise.answers.BlackList"));
		BlackList.m_257771_(Component.m_237115_("gui.rise.answers.BlackList"));
		BlackList.m_94199_(8192);
		// Each text change is sent as element type 0 under the name BlackList, unless
		// menuStateUpdateActive is set at that moment.
		BlackList.m_94151_(content -> {
			if (!menuStateUpdateActive)
				f_97732_.sendMenuStateUpdate(entity, 0, "BlackList", content, false);
		});
		this.m_7787_(this.BlackList);
		button_done = Button.m_253074_(Component.m_237115_("gui.rise.answers.button_done"), e -> {
			int x = this.x;
			int y = this.y;
			// Id 0 goes to the server, and the same id is handled at once on the client with the
			// same position; button_clear_blacklist below does the same with id 1.
			RiseMod.PACKET_HANDLER.sendToServer(new AnswersButtonMessage(0, x, y, z));
			AnswersButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 61, this.f_97736_ + 59, 51, 20).m_253136_();
		this.m_142416_(button_done);
		button_clear_blacklist = Button.m_253074_(Component.m_237115_("gui.rise.answers.button_clear_blacklist"), e -> {
			int x = this.x;
			int y = this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new AnswersButtonMessage(1, x, y, z));
			AnswersButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 35, this.f_97736_ + 86, 103, 20).m_253136_();
		this.m_142416_(button_clear_blacklist);
	}
}
