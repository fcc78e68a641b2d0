/*
 * Starts one game and checks what loading the mod registered. That covers each rise block, item,
 * entity type, effect and particle type by id, and nine menus, each with a client screen factory.
 * It also covers the game rules and their defaults, four network message classes, and the key,
 * model layer, renderer and particle provider lists that the Game harness collects.
 */
package net.mcreator.rise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.mcreator.rise.init.RiseModEntities;
import net.mcreator.rise.init.RiseModGameRules;
import net.mcreator.rise.init.RiseModMenus;
import net.mcreator.rise.init.RiseModParticleTypes;
import net.mcreator.rise.network.AbilityMessage;
import net.mcreator.rise.network.MenuStateUpdateMessage;
import net.mcreator.rise.network.PickARoleButtonMessage;
import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.registries.ForgeRegistries;

/** J0: what loading the mod registers. */
class LoadTest {
	@Test
	void loadRegistersEverything() {
		Game game = Game.start("Dev");
		for (String b : List.of("balance_ore", "working_core"))
			assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("rise", b)));
		for (String i : List.of("crown_of_the_dead", "dimensional_pickaxe", "exorcist", "kings_mark", "engine", "broken_core", "balance_ore", "working_core"))
			assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rise", i)), i);
		assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("rise", "buyny")));
		assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("rise", "black_hole")));
		assertNotNull(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("rise", "blinded")));
		assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("rise", "freezing")));
		assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("rise", "golden_parry")));
		// The counts here are exact, so adding a menu, key, layer or particle provider means
		// updating these numbers.
		assertEquals(9, RiseModMenus.REGISTRY.getEntries().size());
		RiseModMenus.REGISTRY.getEntries().forEach(m -> assertTrue(MenuScreens.getScreenFactory(m.get()).isPresent(), m.getId().toString()));

		GameRules rules = game.server.m_129900_();
		// The three boolean rules default to false and AREA_SIZE to 15, the size the ice-ring
		// count in ItemsTest is based on.
		assertFalse(rules.m_46207_(RiseModGameRules.INF_MANA));
		assertFalse(rules.m_46207_(RiseModGameRules.MAX_PROGRESS));
		assertEquals(15, rules.m_46215_(RiseModGameRules.AREA_SIZE));
		assertFalse(rules.m_46207_(RiseModGameRules.NO_CD));

		for (Class<?> m : List.of(RiseModVariables.PlayerVariablesSyncMessage.class, MenuStateUpdateMessage.class, PickARoleButtonMessage.class, AbilityMessage.class))
			assertTrue(RiseMod.PACKET_HANDLER.isRegistered(m), m.getName());

		assertEquals(7, Game.KEYS.size());
		assertEquals(2, Game.LAYERS.size());
		// A renderer context built from the registered layers lets each renderer be created; the
		// buyny texture is asked for with a null entity.
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(Game.LAYERS);
		assertEquals(new ResourceLocation("rise:textures/entities/buyny.png"), Game.RENDERERS.get(RiseModEntities.BUYNY.get()).m_174009_(context).m_5478_(null));
		assertNotNull(Game.RENDERERS.get(RiseModEntities.BLACK_HOLE.get()).m_174009_(context));
		// Exactly two particle providers are kept, and the freezing one is found by its type.
		assertEquals(2, Game.PARTICLES.size());
		assertNotNull(Game.PARTICLES.get(RiseModParticleTypes.FREEZING.get()));
	}
}
