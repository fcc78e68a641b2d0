/*
 * Shows a 176 by 166 panel with four text boxes, Gravy, X, Y and Z, stacked in one column, and
 * three buttons beneath them. Each box forwards its text on every change through
 * f_97732_.sendMenuStateUpdate with its own name. The buttons send an SWExButtonMessage with index
 * 0, 1 or 2 and the menu's x, y, z to the server, then call handleButtonAction locally with the
 * same values. Keys, ticks and resizes are handed to the four boxes in the fixed order Gravy, X,
 * Y, Z, and every such override needs m_7856_ to have built the boxes first.
 */
package net.mcreator.rise.client.gui;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.init.RiseModScreens;
import net.mcreator.rise.network.SWExButtonMessage;
import net.mcreator.rise.world.inventory.SWExMenu;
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

public class SWExScreen extends AbstractContainerScreen<SWExMenu> implements RiseModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Guards all four responders at once: while true, no box's text change is sent on, and
	 * updateMenuState holds it true only inside its own body.
	 */
	private boolean menuStateUpdateActive = false;
	EditBox Gravy;
	EditBox X;
	EditBox Y;
	EditBox Z;
	Button button_change_attribute;
	Button button_tp;
	Button button_give_pickaxe;

	public SWExScreen(SWExMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = new ResourceLocation("rise:textures/screens/sw_ex.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The four boxes are drawn one by one after the superclass call, since they are registered
		// with m_7787_ and not drawn by the superclass path here.
		Gravy.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		X.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		Y.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		Z.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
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
		// Only the first focused box in the order Gravy, X, Y, Z receives the key; if none has
		// focus, the key falls through to the superclass handler.
		if (Gravy.m_93696_())
			return Gravy.m_7933_(key, b, c);
		if (X.m_93696_())
			return X.m_7933_(key, b, c);
		if (Y.m_93696_())
			return Y.m_7933_(key, b, c);
		if (Z.m_93696_())
			return Z.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_181908_() {
		super.m_181908_();
		// Each box gets m_94120_ on every call, whether or not it has focus.
		Gravy.m_94120_();
		X.m_94120_();
		Y.m_94120_();
		Z.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// All four texts are read before the superclass call and written back in the same order
		// after it, so each value returns to the box of the same name; typing 12 into X and then
		// resizing leaves X showing 12 again.
		String GravyValue = Gravy.m_94155_();
		String XValue = X.m_94155_();
		String YValue = Y.m_94155_();
		String ZValue = Z.m_94155_();
		super.m_6574_(minecraft, width, height);
		Gravy.m_94144_(GravyValue);
		X.m_94144_(XValue);
		Y.m_94144_(YValue);
		Z.m_94144_(ZValue);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The boxes share left offset 27 and size 118 by 18, with tops at 11, 40, 67 and 94; Gravy
		// covers rows 11 to 28, leaving an 11 pixel gap before X, while the later gaps are 9.
		Gravy = new EditBox(this.f_96547_, this.f_97735_ + 27, this.f_97736_ + 11, 118, 18, Component.m_237115_("gui.rise.sw_ex.Gravy"));
		Gravy.m_257771_(Component.m_237115_("gui.rise.sw_ex.Gravy"));
		Gravy.m_94199_(8192);
		// Every box reports element type 0, so the string name is the only thing that tells Gravy,
		// X, Y and Z apart to the receiver; changing one of these strings changes the key the
		// receiver sees.
		Gravy.m_94151_(content -> {
			if (!menuStateUpdateActive)
				f_97732_.sendMenuStateUpdate(entity, 0, "Gravy", content, false);
		});
		this.m_7787_(this.Gravy);
		X = new EditBox(this.f_96547_, this.f_97735_ + 27, this.f_97736_ + 40, 118, 18, Component.m_237115_("gui.rise.sw_ex.X"));
		X.m_257771_(Component.m_237115_("gui.rise.sw_ex.X"));
		X.m_94199_(8192);
		X.m_94151_(content -> {
			if (!menuStateUpdateActive)
				f_97732_.sendMenuStateUpdate(entity, 0, "X", content, false);
		});
		this.m_7787_(this.X);
		Y = new EditBox(this.f_96547_, this.f_97735_ + 27, this.f_97736_ + 67, 118, 18, Component.m_237115_("gui.rise.sw_ex.Y"));
		Y.m_257771_(Component.m_237115_("gui.rise.sw_ex.Y"));
		Y.m_94199_(8192);
		Y.m_94151_(content -> {
			if (!menuStateUpdateActive)
				f_97732_.sendMenuStateUpdate(entity, 0, "Y", content, false);
		});
		this.m_7787_(this.Y);
		Z = new EditBox(this.f_96547_, this.f_97735_ + 27, this.f_97736_ + 94, 118, 18, Component.m_237115_("gui.rise.sw_ex.Z"));
		Z.m_257771_(Component.m_237115_("gui.rise.sw_ex.Z"));
		Z.m_94199_(8192);
		Z.m_94151_(content -> {
			if (!menuStateUpdateActive)
				f_97732_.sendMenuStateUpdate(entity, 0, "Z", content, false);
		});
		this.m_7787_(this.Z);
		// button_change_attribute runs from 31 to 139 across; tp and give_pickaxe share the row at
		// 141, with tp ending at 66 and give_pickaxe running from 73 to 160, and that row ends at
		// 161, inside the 166-high panel.
		button_change_attribute = Button.m_253074_(Component.m_237115_("gui.rise.sw_ex.button_change_attribute"), e -> {
			int x = SWExScreen.this.x;
			int y = SWExScreen.this.y;
			// Index 0 goes first to the server and then to the local handleButtonAction; indices 1
			// and 2 below follow the same order.
			RiseMod.PACKET_HANDLER.sendToServer(new SWExButtonMessage(0, x, y, z));
			SWExButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 31, this.f_97736_ + 117, 108, 20).m_253136_();
		this.m_142416_(button_change_attribute);
		button_tp = Button.m_253074_(Component.m_237115_("gui.rise.sw_ex.button_tp"), e -> {
			int x = SWExScreen.this.x;
			int y = SWExScreen.this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new SWExButtonMessage(1, x, y, z));
			SWExButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 31, this.f_97736_ + 141, 35, 20).m_253136_();
		this.m_142416_(button_tp);
		button_give_pickaxe = Button.m_253074_(Component.m_237115_("gui.rise.sw_ex.button_give_pickaxe"), e -> {
			int x = SWExScreen.this.x;
			int y = SWExScreen.this.y;
			RiseMod.PACKET_HANDLER.sendToServer(new SWExButtonMessage(2, x, y, z));
			SWExButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 73, this.f_97736_ + 141, 87, 20).m_253136_();
		this.m_142416_(button_give_pickaxe);
	}
}
