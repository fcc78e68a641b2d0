/*
 * Shows a panel with a title label and two buttons for the player and position held by its
 * MediMenuMenu. IfDragonProcedure and IfWitherProcedure decide, from the player, whether each
 * button shows. The menu tick sets each button's visibility from them, and each click tests them
 * again before sending anything. A click that passes sends a MediMenuButtonMessage with id 0 or 1
 * to the server and runs the same handler on the client.
 */
package net.mcreator.rise.client.gui;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.init.RiseModScreens;
import net.mcreator.rise.network.MediMenuButtonMessage;
import net.mcreator.rise.procedures.IfDragonProcedure;
import net.mcreator.rise.procedures.IfWitherProcedure;
import net.mcreator.rise.world.inventory.MediMenuMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MediMenuScreen extends AbstractContainerScreen<MediMenuMenu> implements RiseModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * No code in this class reads this flag, and updateMenuState leaves it false before returning.
	 */
	private boolean menuStateUpdateActive = false;
	Button button_dragon_heart;
	Button button_herald_of_the_end;

	public MediMenuScreen(MediMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		// The background is drawn at this size, and the label and button offsets are counted from
		// the corner of this panel.
		this.f_97727_ = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = new ResourceLocation("rise:textures/screens/medi_menu.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The source size equals the drawn size, so the texture maps one to one; blending is on
		// only around this draw.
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
	protected void m_181908_() {
		super.m_181908_();
		// The procedures run again on every tick, so a button appears or disappears as soon as the
		// player's state changes. Until the first tick, both buttons keep the visibility they were
		// built with.
		button_dragon_heart.f_93624_ = IfDragonProcedure.execute(entity);
		button_herald_of_the_end.f_93624_ = IfWitherProcedure.execute(entity);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Drawn at 66, 12 from the panel corner, above both buttons, which start at 28 down.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.rise.medi_menu.label_perks"), 66, 12, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_dragon_heart = Button.m_253074_(Component.m_237115_("gui.rise.medi_menu.button_dragon_heart"), e -> {
			int x = this.x;
			int y = this.y;
			// The check is made again at click time, so a click in the same tick that the
			// condition turns false sends nothing.
			if (IfDragonProcedure.execute(entity)) {
				RiseMod.PACKET_HANDLER.sendToServer(new MediMenuButtonMessage(0, x, y, z));
				MediMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 38, this.f_97736_ + 28, 93, 20).m_253136_();
		this.m_142416_(button_dragon_heart);
		button_herald_of_the_end = Button.m_253074_(Component.m_237115_("gui.rise.medi_menu.button_herald_of_the_end"), e -> {
			int x = this.x;
			int y = this.y;
			// Same gating as above, with IfWitherProcedure and id 1.
			if (IfWitherProcedure.execute(entity)) {
				RiseMod.PACKET_HANDLER.sendToServer(new MediMenuButtonMessage(1, x, y, z));
				MediMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 27, this.f_97736_ + 55, 118, 20).m_253136_();
		this.m_142416_(button_herald_of_the_end);
	}
}
