// Stand-in for the host's interface net.minecraft.world.damagesource.DamageTypes (a class here).
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
	public static final ResourceKey<DamageType> f_268433_ = key("generic");
	public static final ResourceKey<DamageType> f_268464_ = key("player_attack");
	public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
	public static final ResourceKey<DamageType> MAGIC = key("magic");
	public static final ResourceKey<DamageType> FREEZE = key("freeze");

	private static ResourceKey<DamageType> key(String name) {
		return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
	}

	/** The damage type registry every level's registry access holds. */
	public static Registry<DamageType> registry() {
		Map<ResourceKey<DamageType>, DamageType> entries = new LinkedHashMap<>();
		// The key's path becomes the message id and exhaustion is 0.1 for all five; the host uses
		// player and mob ids for the attacks and 0 exhaustion for the rest.
		for (ResourceKey<DamageType> k : java.util.List.of(f_268433_, f_268464_, MOB_ATTACK, MAGIC, FREEZE))
			entries.put(k, new DamageType(k.m_135782_().m_135815_(), 0.1f));
		return Registry.of(entries);
	}
}
