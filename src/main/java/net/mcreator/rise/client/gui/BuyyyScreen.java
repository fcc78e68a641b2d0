/*
 * Shows a 176 by 166 panel of four buttons for the position and player held by its BuyyyMenu, and
 * draws no text labels. Each button sends a BuyyyButtonMessage with its id and the menu's x, y, z
 * to the server, then calls handleButtonAction with the same values on the client. Ids follow the
 * order of creation in m_7856_, 0 to 3, not the order on screen: id 1 is the lowest button, at 134
 * down, and id 3 sits between the others at 68 down.
 */
package net.mcreator.rise.client.gui;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.init.RiseModScreens;
import net.mcreator.rise.network.BuyyyButtonMessage;
import net.mcreator.rise.world.inventory.BuyyyMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BuyyyScreen extends AbstractContainerScreen<BuyyyMenu> implements RiseModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * No code in this class reads this flag, and updateMenuState leaves it false before returning.
	 */
	private boolean menuStateUpdateActive = false;
	Button button_broken_core3_diamonds;
	Button button_can_i_ask_you_a_question;
	Button button_kings_mark12_ender_pearls;
	Button button_engine;

	public BuyyyScreen(BuyyyMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The background is drawn at this size, and every button offset in m_7856_ is counted from
		// the corner of this panel.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = new ResourceLocation("rise:textures/screens/buyyy.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// Tooltips are drawn last, so they appear over the buttons that super has just rendered.
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The source size passed equals the drawn size, so the texture maps one to one onto the
		// panel. Blending stays on only for this draw, so later drawing is not blended.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape is handled here and never passed to super.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Id 0 is 145 wide starting 12 across, so it ends at 157, inside the 176-wide panel.
		button_broken_core3_diamonds = Button.m_253074_(Component.m_237115_("gui.rise.buyyy.button_broken_core3_diamonds"), e -> {
			int x = this.x;
			int y = this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new BuyyyButtonMessage(0, x, y, z));
			BuyyyButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 12, this.f_97736_ + 13, 145, 20).m_253136_();
		this.m_142416_(button_broken_core3_diamonds);
		button_can_i_ask_you_a_question = Button.m_253074_(Component.m_237115_("gui.rise.buyyy.button_can_i_ask_you_a_question"), e -> {
			int x = this.x;
			int y = this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new BuyyyButtonMessage(1, x, y, z));
			BuyyyButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 9, this.f_97736_ + 134, 155, 20).m_253136_();
		this.m_142416_(button_can_i_ask_you_a_question);
		button_kings_mark12_ender_pearls = Button.m_253074_(Component.m_237115_("gui.rise.buyyy.button_kings_mark12_ender_pearls"), e -> {
			int x = this.x;
			int y = this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new BuyyyButtonMessage(2, x, y, z));
			BuyyyButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 41, 171, 20).m_253136_();
		this.m_142416_(button_kings_mark12_ender_pearls);
		button_engine = Button.m_253074_(Component.m_237115_("gui.rise.buyyy.button_engine"), e -> {
			int x = this.x;
			int y = this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new BuyyyButtonMessage(3, x, y, z));
			BuyyyButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 56, this.f_97736_ + 68, 56, 20).m_253136_();
		this.m_142416_(button_engine);
	}
}
