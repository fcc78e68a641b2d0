/*
 * Shows a fixed 191 by 166 container panel with a background texture, a heading and five buttons,
 * each tied to an index from 0 to 4. The constructor copies the world, position and player from
 * the PickARoleMenu so the click lambdas can use them later. A click first sends a
 * PickARoleButtonMessage carrying the index and x, y, z to the server through
 * RiseMod.PACKET_HANDLER, then runs PickARoleButtonMessage.handleButtonAction with the same values
 * on this side. The buttons exist only after m_7856_ has built and registered them.
 */
package net.mcreator.rise.client.gui;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.init.RiseModScreens;
import net.mcreator.rise.network.PickARoleButtonMessage;
import net.mcreator.rise.world.inventory.PickARoleMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PickARoleScreen extends AbstractContainerScreen<PickARoleMenu> implements RiseModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	Button button_revenant;
	Button button_nobody;
	Button button_time_warper;
	Button button_space_watcher;
	Button button_light_bringer;

	public PickARoleScreen(PickARoleMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// m_7286_ passes these two values twice to m_280163_, once as the drawn size and once as
		// the last pair, so the background texture is expected to be exactly 191 by 166.
		this.f_97726_ = 191;
		this.f_97727_ = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = new ResourceLocation("rise:textures/screens/pick_a_role.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ runs before the superclass call and m_280072_ after it, so the first is drawn
		// beneath the panel and its widgets and the last on top of them.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Shader colour is reset to opaque white and blending is turned on only around the texture
		// draw, then turned off again so later drawing does not inherit it.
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
		// Every other key goes to the superclass handler unchanged, since this screen has no text
		// box to claim it.
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The heading is drawn at offset 54, 7 from a translation key, so its wording comes from
		// the language files rather than from this class.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.rise.pick_a_role.label_who_are_thou"), 54, 7, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each button is built from a translation key, a click lambda and a rectangle given as the
		// panel's left or top plus an offset, then a width and height; with the panel's left edge
		// at 100 and top at 40, this one starts at 115, 94 and spans 67 by 20.
		button_revenant = Button.m_253074_(Component.m_237115_("gui.rise.pick_a_role.button_revenant"), e -> {
			// x and y are copied into locals that shadow the fields, while z is read from the
			// field directly; all three carry the menu's position into the message and the local
			// call.
			int x = PickARoleScreen.this.x;
			int y = PickARoleScreen.this.y;
			// The server message goes out first and handleButtonAction runs locally second, so a
			// single click acts on both sides with the same arguments.
			RiseMod.PACKET_HANDLER.sendToServer(new PickARoleButtonMessage(0, x, y, z));
			PickARoleButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 54, 67, 20).m_253136_();
		this.m_142416_(button_revenant);
		// The index must match in both calls and stay distinct among the five buttons, since it is
		// the only value that differs between their messages.
		button_nobody = Button.m_253074_(Component.m_237115_("gui.rise.pick_a_role.button_nobody"), e -> {
			int x = PickARoleScreen.this.x;
			int y = PickARoleScreen.this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new PickARoleButtonMessage(1, x, y, z));
			PickARoleButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 117, this.f_97736_ + 136, 61, 20).m_253136_();
		this.m_142416_(button_nobody);
		button_time_warper = Button.m_253074_(Component.m_237115_("gui.rise.pick_a_role.button_time_warper"), e -> {
			int x = PickARoleScreen.this.x;
			int y = PickARoleScreen.this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new PickARoleButtonMessage(2, x, y, z));
			PickARoleButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 104, this.f_97736_ + 30, 82, 20).m_253136_();
		this.m_142416_(button_time_warper);
		button_space_watcher = Button.m_253074_(Component.m_237115_("gui.rise.pick_a_role.button_space_watcher"), e -> {
			int x = PickARoleScreen.this.x;
			int y = PickARoleScreen.this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new PickARoleButtonMessage(3, x, y, z));
			PickARoleButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 93, this.f_97736_ + 54, 93, 20).m_253136_();
		this.m_142416_(button_space_watcher);
		// Light bringer at 2, 30 and time warper at 104, 30 form one row: with widths 98 and 82
		// they end at 100 and 186, inside the 191-wide panel.
		button_light_bringer = Button.m_253074_(Component.m_237115_("gui.rise.pick_a_role.button_light_bringer"), e -> {
			int x = PickARoleScreen.this.x;
			int y = PickARoleScreen.this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new PickARoleButtonMessage(4, x, y, z));
			PickARoleButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 30, 98, 20).m_253136_();
		this.m_142416_(button_light_bringer);
	}
}
