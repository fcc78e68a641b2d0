/*
 * Defines seven client key bindings, registers them on the mod bus and polls them each client tick
 * while no screen is open. Each binding tracks its own down state. On the call where that state
 * changes from up to down, it sends a message packet to the server and also runs the same
 * message's pressAction on the local player, passing 0, 0. Holding a key therefore triggers one
 * action per press, not one per tick.
 */
package net.mcreator.rise.init;

import org.lwjgl.glfw.GLFW;

import net.mcreator.rise.RiseMod;
import net.mcreator.rise.network.AbilityMessage;
import net.mcreator.rise.network.LockOnMessage;
import net.mcreator.rise.network.MeditationMessage;
import net.mcreator.rise.network.ParryMessage;
import net.mcreator.rise.network.ScrollAbilityMessage;
import net.mcreator.rise.network.TPToMindPalaceMessage;
import net.mcreator.rise.network.UseAbilityMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class RiseModKeyMappings {
	// X is this binding's default key, and "key.categories.rise" is the category it is listed
	// under. Both are given as translation keys.
	public static final KeyMapping USE_ABILITY = new KeyMapping("key.rise.use_ability", GLFW.GLFW_KEY_X, "key.categories.rise") {
		// Holds the state from the previous call so that only the up-to-down change acts. Each
		// binding has its own copy.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			// The base class gets the new state first, so its own handling of the key still runs.
			super.m_7249_(isDown);
			// Calls with true, true, false, true act on the first and last call only.
			if (this.isDownOld != isDown && isDown) {
				RiseMod.PACKET_HANDLER.sendToServer(new UseAbilityMessage(0, 0));
				// Runs the action on the local player at once, as well as sending it. f_91074_ is
				// read from the Minecraft instance.
				UseAbilityMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SCROLL_ABILITY = new KeyMapping("key.rise.scroll_ability", GLFW.GLFW_KEY_TAB, "key.categories.rise") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				RiseMod.PACKET_HANDLER.sendToServer(new ScrollAbilityMessage(0, 0));
				ScrollAbilityMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
			isDownOld = isDown;
		}
	};
	// -1 is GLFW's unknown key code, so this and the other -1 bindings start unbound until the
	// player picks a key. This binding alone is listed under the misc category.
	public static final KeyMapping ABILITY = new KeyMapping("key.rise.ability", -1, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				RiseMod.PACKET_HANDLER.sendToServer(new AbilityMessage(0, 0));
				AbilityMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping TP_TO_MIND_PALACE = new KeyMapping("key.rise.tp_to_mind_palace", -1, "key.categories.rise") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				RiseMod.PACKET_HANDLER.sendToServer(new TPToMindPalaceMessage(0, 0));
				TPToMindPalaceMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping PARRY = new KeyMapping("key.rise.parry", -1, "key.categories.rise") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				RiseMod.PACKET_HANDLER.sendToServer(new ParryMessage(0, 0));
				ParryMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping MEDITATION = new KeyMapping("key.rise.meditation", -1, "key.categories.rise") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				RiseMod.PACKET_HANDLER.sendToServer(new MeditationMessage(0, 0));
				MeditationMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping LOCK_ON = new KeyMapping("key.rise.lock_on", GLFW.GLFW_KEY_V, "key.categories.rise") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				RiseMod.PACKET_HANDLER.sendToServer(new LockOnMessage(0, 0));
				LockOnMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
			isDownOld = isDown;
		}
	};

	// Registration covers all seven fields. A new binding must also be added here and to the tick
	// poll below.
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(USE_ABILITY);
		event.register(SCROLL_ABILITY);
		event.register(ABILITY);
		event.register(TP_TO_MIND_PALACE);
		event.register(PARRY);
		event.register(MEDITATION);
		event.register(LOCK_ON);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// Polling is skipped while f_91080_ holds a screen, so keys typed into an open screen
			// do not fire abilities.
			if (Minecraft.m_91087_().f_91080_ == null) {
				USE_ABILITY.m_90859_();
				SCROLL_ABILITY.m_90859_();
				ABILITY.m_90859_();
				TP_TO_MIND_PALACE.m_90859_();
				PARRY.m_90859_();
				MEDITATION.m_90859_();
				LOCK_ON.m_90859_();
			}
		}
	}
}
