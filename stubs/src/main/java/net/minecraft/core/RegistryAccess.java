// Stand-in for the host's interface net.minecraft.core.RegistryAccess (a class here).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
	private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

	/**
	 * The host's interface has no such method.
	 */
	public <T> void add(ResourceKey<? extends Registry<T>> key, Registry<T> registry) {
		registries.put(key, registry);
	}

	@SuppressWarnings("unchecked")
	public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key) {
		Registry<T> r = (Registry<T>) registries.get(key);
		if (r == null)
			throw new IllegalStateException("Missing registry: " + key);
		return r;
	}
}
