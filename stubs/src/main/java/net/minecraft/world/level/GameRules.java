// Stand-in for the host's class net.minecraft.world.level.GameRules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Rules registered by name; each level's rules hold a value for every registered rule. */
public class GameRules {
	private static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();
	private final Map<Key<?>, Value> values = new HashMap<>();

	/**
	 * The category is ignored here; Minecraft stores it in the key.
	 */
	public static <T extends Value> Key<T> m_46189_(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, type);
		if (KEYS.putIfAbsent(name, key) != null)
			throw new IllegalStateException("Duplicate game rule registration for " + name);
		return key;
	}

	public static Key<?> byName(String name) {
		return KEYS.get(name);
	}

	/**
	 * Made on first read here; Minecraft builds every registered rule's value with the rules, so a
	 * later-registered rule reads as null.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Value> T m_46170_(Key<T> key) {
		return (T) values.computeIfAbsent(key, k -> k.type.factory.get());
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return m_46170_(key).m_46223_();
	}

	public int m_46215_(Key<IntegerValue> key) {
		return m_46170_(key).m_46288_();
	}

	/**
	 * Minecraft has more categories than these two.
	 */
	public enum Category {
		PLAYER, MISC
	}

	public static final class Key<T extends Value> {
		private final String name;
		private final Type<T> type;

		Key(String name, Type<T> type) {
			this.name = name;
			this.type = type;
		}
	}

	public static final class Type<T extends Value> {
		private final Supplier<T> factory;

		Type(Supplier<T> factory) {
			this.factory = factory;
		}
	}

	public abstract static class Value {
		/** Sets the value from the text of /gamerule. */
		public abstract void set(String text);
	}

	public static class BooleanValue extends Value {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public static Type<BooleanValue> m_46250_(boolean defaultValue) {
			return new Type<>(() -> new BooleanValue(defaultValue));
		}

		public boolean m_46223_() {
			return value;
		}

		public void set(String text) {
			if (!text.equals("true") && !text.equals("false"))
				throw new IllegalArgumentException("Invalid boolean: " + text);
			value = Boolean.parseBoolean(text);
		}

		public String toString() {
			return String.valueOf(value);
		}
	}

	public static class IntegerValue extends Value {
		private int value;

		IntegerValue(int value) {
			this.value = value;
		}

		public static Type<IntegerValue> m_46312_(int defaultValue) {
			return new Type<>(() -> new IntegerValue(defaultValue));
		}

		public int m_46288_() {
			return value;
		}

		public void set(String text) {
			value = Integer.parseInt(text);
		}

		public String toString() {
			return String.valueOf(value);
		}
	}
}
