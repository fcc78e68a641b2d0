// Stand-in for the host's class net.minecraft.resources.ResourceLocation.
package net.minecraft.resources;

/** A "namespace:path" id; the namespace defaults to "minecraft". */
public class ResourceLocation implements Comparable<ResourceLocation> {
	private static final String DEFAULT_NAMESPACE = "minecraft";

	private final String namespace;
	private final String path;

	/** From "ns:path"; without a colon (or with an empty namespace) the namespace is "minecraft". */
	public ResourceLocation(String id) {
		this(namespaceOf(id), id.substring(id.indexOf(':') + 1));
	}

	public ResourceLocation(String namespace, String path) {
		if (namespace == null || path == null)
			throw new IllegalArgumentException("null namespace or path");
		if (namespace.isEmpty())
			namespace = DEFAULT_NAMESPACE;
		// A bad character throws IllegalArgumentException here, where the host throws
		// ResourceLocationException.
		for (int i = 0; i < namespace.length(); i++)
			if (!allowed(namespace.charAt(i), false))
				throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of id: " + namespace + ":" + path);
		for (int i = 0; i < path.length(); i++)
			if (!allowed(path.charAt(i), true))
				throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of id: " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}

	private static String namespaceOf(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? DEFAULT_NAMESPACE : id.substring(0, colon);
	}

	private static boolean allowed(char c, boolean slash) {
		return c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '.' || c == '-' || (slash && c == '/');
	}

	/** getNamespace */
	public String m_135827_() {
		return namespace;
	}

	/** getPath */
	public String m_135815_() {
		return path;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation other && namespace.equals(other.namespace) && path.equals(other.path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation other) {
		// Orders by namespace first, then path, while the host compares the path first.
		int c = namespace.compareTo(other.namespace);
		return c != 0 ? c : path.compareTo(other.path);
	}
}
