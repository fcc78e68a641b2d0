// Stand-in for the host's interface net.minecraft.core.Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
	Holder.Reference<T> m_246971_(ResourceKey<T> key);

	/** A registry backed by a map, as the host's registry access holds them. */
	static <T> Registry<T> of(Map<ResourceKey<T>, T> entries) {
		Map<ResourceKey<T>, Holder.Reference<T>> holders = new HashMap<>();
		entries.forEach((k, v) -> holders.put(k, new Holder.Reference<>(v)));
		return key -> {
			Holder.Reference<T> h = holders.get(key);
			if (h == null)
				throw new IllegalStateException("Missing key in registry: " + key);
			return h;
		};
	}
}
