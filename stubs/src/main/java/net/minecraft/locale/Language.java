// Stand-in for the host's class net.minecraft.locale.Language.
package net.minecraft.locale;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * English translations from every assets/&lt;namespace&gt;/lang/en_us.json on the classpath,
 * loaded once on first use.
 */
public class Language {
	private static final Pattern LANG_ENTRY = Pattern.compile("assets/[^/]+/lang/en_us\\.json");

	private final Map<String, String> translations;

	private Language(Map<String, String> translations) {
		this.translations = translations;
	}

	private static final class Holder {
		static final Language INSTANCE = new Language(load());
	}

	/** getInstance */
	public static Language m_128107_() {
		return Holder.INSTANCE;
	}

	/** getOrDefault: the translation of the key, or the key itself. */
	public String m_6834_(String key) {
		return translations.getOrDefault(key, key);
	}

	private static Map<String, String> load() {
		Map<String, String> map = new HashMap<>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null)
			loader = Language.class.getClassLoader();
		try {
			// Reads en_us.json from every namespace; the host's default language reads only the
			// vanilla file.
			Enumeration<URL> roots = loader.getResources("assets");
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				try {
					if ("file".equals(url.getProtocol()))
						loadDirectory(new File(url.toURI()), map);
					else if ("jar".equals(url.getProtocol()))
						loadJar(url, map);
				} catch (IOException | URISyntaxException | RuntimeException e) {
					System.err.println("Language: skipping " + url + ": " + e);
				}
			}
		} catch (IOException e) {
			System.err.println("Language: cannot list assets: " + e);
		}
		return map;
	}

	private static void loadDirectory(File assets, Map<String, String> map) throws IOException {
		File[] namespaces = assets.listFiles(File::isDirectory);
		if (namespaces == null)
			return;
		for (File namespace : namespaces) {
			File file = new File(namespace, "lang/en_us.json");
			if (file.isFile())
				try (InputStream in = Files.newInputStream(file.toPath())) {
					read(in, map);
				}
		}
	}

	private static void loadJar(URL url, Map<String, String> map) throws IOException {
		URLConnection connection = url.openConnection();
		if (!(connection instanceof JarURLConnection jarConnection))
			return;
		jarConnection.setUseCaches(false);
		try (JarFile jar = jarConnection.getJarFile()) {
			Enumeration<JarEntry> entries = jar.entries();
			while (entries.hasMoreElements()) {
				JarEntry entry = entries.nextElement();
				if (LANG_ENTRY.matcher(entry.getName()).matches())
					try (InputStream in = jar.getInputStream(entry)) {
						read(in, map);
					}
			}
		}
	}

	private static void read(InputStream in, Map<String, String> map) throws IOException {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonElement root = JsonParser.parseReader(reader);
			if (!root.isJsonObject())
				return;
			JsonObject object = root.getAsJsonObject();
			for (Map.Entry<String, JsonElement> e : object.entrySet())
				if (e.getValue().isJsonPrimitive())
					map.put(e.getKey(), e.getValue().getAsString());
		}
	}
}
