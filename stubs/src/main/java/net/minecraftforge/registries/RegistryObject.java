// Stand-in for the host's class net.minecraftforge.registries.RegistryObject.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Forge's class, this one does not override equals or hashCode, so two objects with the
 * same id are not equal.
 */
public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation name;
	private T value;

	RegistryObject(ResourceLocation name, T value) {
		this.name = name;
		this.value = value;
	}

	/** An object the host itself already holds. */
	public static <T> RegistryObject<T> present(ResourceLocation name, T value) {
		return new RegistryObject<>(name, value);
	}

	void set(T value) {
		this.value = value;
	}

	public T get() {
		return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
	}

	public boolean isPresent() {
		return value != null;
	}

	public ResourceLocation getId() {
		return name;
	}
}
