/*
 * Declares the mod's two entity types in a deferred register that RiseMod attaches to the mod bus,
 * and on that same bus supplies each type's attribute set when attribute creation fires. The types
 * exist only once the register has run its suppliers, so BUYNY and BLACK_HOLE may be read with get
 * only from then on.
 */
package net.mcreator.rise.init;

import net.mcreator.rise.entity.BlackHoleEntity;
import net.mcreator.rise.entity.BuynyEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RiseModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "rise");
	public static final RegistryObject<EntityType<BuynyEntity>> BUYNY = register("buyny", EntityType.Builder.<BuynyEntity>m_20704_(BuynyEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BlackHoleEntity>> BLACK_HOLE = register("black_hole", EntityType.Builder.<BlackHoleEntity>m_20704_(BlackHoleEntity::new, MobCategory.MISC).m_20699_(1f, 1f));

	/**
	 * The builder is built inside the supplier, so it becomes a type only when the register fills
	 * entries; the name is both the registry path and the build argument.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
		return REGISTRY.register(name, () -> builder.m_20712_(name));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(BUYNY.get(), BuynyEntity.createAttributes().m_22265_());
		event.put(BLACK_HOLE.get(), BlackHoleEntity.createAttributes().m_22265_());
	}
}
