/*
 * Shows an upgrade panel for the player held by its LevelsMenu. Five buttons each send a
 * LevelsButtonMessage, with ids 0 to 4, to the server and run the same handler on the client. Six
 * lines of text come from procedures that take the player and are called again on every label
 * pass, so the numbers follow the player's data without reopening the screen. Both the buttons and
 * the text extend well outside the 176 by 166 panel, onto a larger 250 by 250 image drawn behind
 * it.
 */
package net.mcreator.rise.client.gui;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.init.RiseModScreens;
import net.mcreator.rise.network.LevelsButtonMessage;
import net.mcreator.rise.procedures.CurrentCostProcedure;
import net.mcreator.rise.procedures.MMProcedure;
import net.mcreator.rise.procedures.MRMProcedure;
import net.mcreator.rise.procedures.PMProcedure;
import net.mcreator.rise.procedures.PointsProcedure;
import net.mcreator.rise.procedures.SMProcedure;
import net.mcreator.rise.world.inventory.LevelsMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LevelsScreen extends AbstractContainerScreen<LevelsMenu> implements RiseModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	Button button_speed_boost;
	Button button_cost_lowering;
	Button button_mana_regen_boost;
	Button button_perception_boost;
	Button button_mana_boost;

	public LevelsScreen(LevelsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		// This size only sets the panel's corner and its base texture; the overlay in m_7286_ and
		// several widgets lie outside it.
		this.f_97727_ = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = new ResourceLocation("rise:textures/screens/levels.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The buttons are rendered by super; only the tooltips are drawn here, after everything
		// else.
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The overlay starts 26 left of and 39 above the panel corner, so it covers 26 pixels to
		// the left and 250 - 26 - 176 = 48 to the right, and vertically from -39 to 211, well past
		// the panel's 166 height. It is drawn after the base texture, so it covers it where they
		// overlap.
		guiGraphics.m_280163_(new ResourceLocation("rise:textures/screens/lvl.png"), this.f_97735_ + -26, this.f_97736_ + -39, 0, 0, 250, 250, 250, 250);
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
		// Positions are relative to the panel corner, so this text at -16, -31 sits above and left
		// of the panel, inside the overlay.
		guiGraphics.m_280056_(this.f_96547_, PointsProcedure.execute(entity), -16, -31, -12829636, false);
		// Each of the following texts is placed a few pixels below the top of the button at the
		// nearest height: -15 by the button at -18, 30 by 26, 80 by 74, 131 by 128, and 183 by
		// 178.
		guiGraphics.m_280056_(this.f_96547_, SMProcedure.execute(entity), 148, -15, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, PMProcedure.execute(entity), 158, 131, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, MMProcedure.execute(entity), 141, 183, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, MRMProcedure.execute(entity), 157, 80, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, CurrentCostProcedure.execute(entity), 148, 30, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_speed_boost = Button.m_253074_(Component.m_237115_("gui.rise.levels.button_speed_boost"), e -> {
			int x = this.x;
			int y = this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new LevelsButtonMessage(0, x, y, z));
			LevelsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 56, this.f_97736_ + -18, 82, 20).m_253136_();
		this.m_142416_(button_speed_boost);
		button_cost_lowering = Button.m_253074_(Component.m_237115_("gui.rise.levels.button_cost_lowering"), e -> {
			int x = this.x;
			int y = this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new LevelsButtonMessage(1, x, y, z));
			LevelsButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 52, this.f_97736_ + 26, 93, 20).m_253136_();
		this.m_142416_(button_cost_lowering);
		button_mana_regen_boost = Button.m_253074_(Component.m_237115_("gui.rise.levels.button_mana_regen_boost"), e -> {
			int x = this.x;
			int y = this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new LevelsButtonMessage(2, x, y, z));
			LevelsButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 44, this.f_97736_ + 74, 108, 20).m_253136_();
		this.m_142416_(button_mana_regen_boost);
		button_perception_boost = Button.m_253074_(Component.m_237115_("gui.rise.levels.button_perception_boost"), e -> {
			int x = this.x;
			int y = this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new LevelsButtonMessage(3, x, y, z));
			LevelsButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 44, this.f_97736_ + 128, 108, 20).m_253136_();
		this.m_142416_(button_perception_boost);
		button_mana_boost = Button.m_253074_(Component.m_237115_("gui.rise.levels.button_mana_boost"), e -> {
			int x = this.x;
			int y = this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new LevelsButtonMessage(4, x, y, z));
			LevelsButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 58, this.f_97736_ + 178, 77, 20).m_253136_();
		this.m_142416_(button_mana_boost);
	}
}
