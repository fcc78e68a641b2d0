// Stand-in for the host's interface net.minecraftforge.registries.IForgeRegistry (a class here).
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
	private final String name;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new LinkedHashMap<>();

	IForgeRegistry(String name) {
		this.name = name;
	}

	public void register(ResourceLocation key, V value) {
		if (entries.putIfAbsent(key, value) != null)
			throw new IllegalStateException("Duplicate registration " + key + " in " + name);
		keys.put(value, key);
	}

	@Nullable
	public ResourceLocation getKey(V value) {
		return keys.get(value);
	}

	@Nullable
	public V getValue(ResourceLocation key) {
		// Unknown keys give null here, while the host's block and item registries return their
		// default entry.
		return entries.get(key);
	}

	public boolean containsKey(ResourceLocation key) {
		return entries.containsKey(key);
	}

	@Override
	public String toString() {
		return "Registry[" + name + "]";
	}
}
