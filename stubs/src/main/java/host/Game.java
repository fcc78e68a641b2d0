// Stand-in for the host program: FML's loading of the mod, then one server and one client in this process.
package host;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loading, once per process, does what FML does: construct the @Mod class with a mod event bus,
 * initialise every @Mod.EventBusSubscriber class under the mod's package and register its static
 * listeners on the bus it names, then post the registry events (blocks before items), attribute
 * creation, capability registration, common and client setup, key mappings, layer definitions,
 * renderers and particle providers. Each game then has its own server, client and player.
 */
public class Game {
	public static final IEventBus MOD_BUS = new IEventBus();
	public static Object mod;
	public static final List<KeyMapping> KEYS = new ArrayList<>();
	public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();
	public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();
	public static final Map<ParticleType<?>, ParticleProvider<?>> PARTICLES = new LinkedHashMap<>();

	public final MinecraftServer server;
	public final Minecraft client;
	private final UUID playerId;

	private Game(String playerName) {
		server = new MinecraftServer();
		client = new Minecraft(server);
		playerId = UUID.randomUUID();
		ClientLevel level = new ClientLevel(() -> (ServerLevel) player().m_9236_());
		client.f_91073_ = level;
		client.f_91074_ = new LocalPlayer(level, playerName, playerId);
		server.m_6846_().login(playerName, playerId);
		syncClient();
	}

	/** Loads the mod if this process has not yet, then starts a game with one logged-in player. */
	public static synchronized Game start(String playerName) {
		if (mod == null)
			load("net.mcreator.rise");
		return new Game(playerName);
	}

	private static void load(String modPackage) {
		try {
			FMLJavaModLoadingContext.get().setModEventBus(MOD_BUS);
			List<Class<?>> classes = new ArrayList<>();
			for (String name : classNames(modPackage))
				classes.add(Class.forName(name, false, Game.class.getClassLoader()));
			for (Class<?> c : classes)
				if (c.isAnnotationPresent(Mod.class))
					mod = c.getConstructor().newInstance();
			for (Class<?> c : classes) {
				Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
				if (sub == null)
					continue;
				Class.forName(c.getName(), true, Game.class.getClassLoader());
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot load the mod", e);
		}
		for (IForgeRegistry<?> r : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.MENU_TYPES, ForgeRegistries.SOUND_EVENTS))
			MOD_BUS.post(new RegisterEvent(r));
		MOD_BUS.post(new EntityAttributeCreationEvent());
		MOD_BUS.post(new RegisterCapabilitiesEvent());
		setup(new FMLCommonSetupEvent());
		setup(new FMLClientSetupEvent());
		KEYS.addAll(post(new RegisterKeyMappingsEvent()).mappings);
		LAYERS.putAll(post(new EntityRenderersEvent.RegisterLayerDefinitions()).layers);
		RENDERERS.putAll(post(new EntityRenderersEvent.RegisterRenderers()).renderers);
		PARTICLES.putAll(post(new RegisterParticleProvidersEvent()).providers);
	}

	private static <E extends Event> E post(E event) {
		MOD_BUS.post(event);
		return event;
	}

	private static void setup(ParallelDispatchEvent event) {
		post(event).runEnqueuedWork();
	}

	/** The class files under the package, in every classpath folder. */
	private static List<String> classNames(String modPackage) {
		List<String> names = new ArrayList<>();
		try {
			Enumeration<URL> roots = Game.class.getClassLoader().getResources(modPackage.replace('.', '/'));
			while (roots.hasMoreElements()) {
				Path dir = new File(roots.nextElement().toURI()).toPath();
				Path base = dir;
				for (String ignored : modPackage.split("\\."))
					base = base.getParent();
				Path root = base;
				try (Stream<Path> files = Files.walk(dir)) {
					files.filter(p -> p.toString().endsWith(".class")).sorted(Comparator.naturalOrder())
							.forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "")));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot list the mod's classes", e);
		}
		return names;
	}

	/** The server's player of the client (a new object after a respawn). */
	public ServerPlayer player() {
		return server.m_6846_().m_11259_(playerId);
	}

	public LocalPlayer clientPlayer() {
		return client.f_91074_;
	}

	/** What the client sent, then a server tick, then a client tick. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			client.flush();
			server.tickServer();
			syncClient();
			client.tick();
			player().m_146922_(clientPlayer().m_146908_());
		}
	}

	/** The server tells the client where its player is. */
	private void syncClient() {
		ServerPlayer p = player();
		clientPlayer().m_6034_(p.m_20185_(), p.m_20186_(), p.m_20189_());
	}

	public KeyMapping key(String name) {
		for (KeyMapping k : KEYS)
			if (k.m_90860_().equals("key.rise." + name))
				return k;
		throw new IllegalArgumentException("No key " + name);
	}

	/** Press and release, as the keyboard does; the server then handles what the client sent. */
	public void press(String name) {
		KeyMapping k = key(name);
		k.m_7249_(true);
		k.m_7249_(false);
		client.flush();
	}

	public Screen screen() {
		return client.f_91080_;
	}

	public <W extends AbstractWidget> List<W> widgets(Class<W> type) {
		List<W> found = new ArrayList<>();
		for (AbstractWidget w : screen().m_6702_())
			if (type.isInstance(w))
				found.add(type.cast(w));
		return found;
	}

	/** A mouse click in the middle of button n. */
	public void click(int n) {
		Button b = widgets(Button.class).get(n);
		screen().m_6375_(b.m_252754_() + b.m_5711_() / 2.0, b.m_252907_() + b.m_93694_() / 2.0, 0);
		client.flush();
	}

	/** Clicks box n and sets its text. */
	public void type(int n, String text) {
		EditBox box = widgets(EditBox.class).get(n);
		screen().m_6375_(box.m_252754_() + 1, box.m_252907_() + 1, 0);
		box.m_94144_(text);
		client.flush();
	}

	public void esc() {
		screen().m_7933_(256, 0, 0);
		client.flush();
	}

	/** Right-click with the held item: RightClickItem, then the item's use. */
	public void use() {
		ServerPlayer p = player();
		if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, InteractionHand.MAIN_HAND)))
			p.m_21205_().m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
	}

	/** Right-click on an entity: EntityInteract, then the entity's interact. */
	public void useOn(Entity target) {
		ServerPlayer p = player();
		if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, InteractionHand.MAIN_HAND, target)))
			target.m_6096_(p, InteractionHand.MAIN_HAND);
	}

	/** A hit with the attack damage of the player and its held item. */
	public boolean attack(Entity target) {
		ServerPlayer p = player();
		double damage = p.m_21133_(Attributes.f_22281_);
		for (AttributeModifier m : p.m_21205_().m_41638_(net.minecraft.world.entity.EquipmentSlot.MAINHAND).get(Attributes.f_22281_))
			damage += m.m_22218_();
		return target.m_6469_(p.m_269291_().m_269075_(p), (float) damage);
	}

	/** The player is hurt by an attacker. */
	public boolean hurtBy(LivingEntity attacker, float amount) {
		ServerPlayer p = player();
		return p.m_6469_(attacker instanceof Player pl ? p.m_269291_().m_269075_(pl) : p.m_269291_().m_269333_(attacker), amount);
	}

	public void sneak(boolean on) {
		player().m_20260_(on);
		clientPlayer().m_20260_(on);
	}

	public void sprint(boolean on) {
		player().m_6858_(on);
		clientPlayer().m_6858_(on);
	}

	public void look(float yaw, float pitch) {
		for (Player p : List.of(player(), clientPlayer())) {
			p.m_146922_(yaw);
			p.m_146926_(pitch);
		}
	}

	public void slot(int n) {
		player().m_150109_().f_35977_ = n;
		clientPlayer().m_150109_().f_35977_ = n;
	}

	public void hold(ItemStack stack) {
		player().m_21008_(InteractionHand.MAIN_HAND, stack);
	}

	public int command(String command) {
		return server.m_129892_().m_230957_(server.m_129893_().m_81329_(player()), command);
	}

	public ServerPlayer join(String name) {
		return server.m_6846_().login(name, UUID.randomUUID());
	}

	/** The nearest entity to the player whose type id or player name is given. */
	public Entity nearest(String id) {
		ServerPlayer p = player();
		Entity best = null;
		for (Entity e : ((ServerLevel) p.m_9236_()).entities()) {
			boolean match = e instanceof Player pl ? pl.m_7755_().getString().equals(id) : String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_())).equals(id.contains(":") ? id : "minecraft:" + id);
			if (match && e != p && (best == null || e.m_20280_(p) < best.m_20280_(p)))
				best = e;
		}
		if (best == null)
			throw new IllegalArgumentException("No " + id + " near by");
		return best;
	}
}
