// Stand-in for the host's class net.minecraft.nbt.TagParser.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Reads SNBT text such as {Health:20.0f,Name:"x",Pos:[0.0d,1.0d],Ids:[I;1,2]}. */
public class TagParser {
	private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
	private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
	private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
	private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
	private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
	private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
	private static final Pattern DOUBLE_PLAIN = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);

	private final String text;
	private int pos;

	private TagParser(String text) {
		this.text = text;
	}

	/** parseTag: the text must be exactly one compound. Throws IllegalArgumentException on bad input. */
	public static CompoundTag m_129359_(String text) {
		// Bad input throws IllegalArgumentException here, while the game's parseTag throws the
		// checked CommandSyntaxException.
		TagParser parser = new TagParser(text);
		parser.skipSpace();
		CompoundTag tag = parser.readCompound();
		parser.skipSpace();
		if (parser.pos < text.length())
			throw parser.error("Unexpected trailing text");
		return tag;
	}

	private IllegalArgumentException error(String message) {
		int from = Math.max(0, pos - 20);
		String near = text.substring(from, Math.min(text.length(), pos)) + "<--[HERE]";
		return new IllegalArgumentException(message + " at position " + pos + ": ..." + near);
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
	}

	private boolean more() {
		return pos < text.length();
	}

	private char peek() {
		return text.charAt(pos);
	}

	private void expect(char c) {
		skipSpace();
		if (!more() || peek() != c)
			throw error("Expected '" + c + "'");
		pos++;
	}

	private static boolean plainChar(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}

	private String readPlain() {
		int start = pos;
		while (more() && plainChar(peek()))
			pos++;
		return text.substring(start, pos);
	}

	private String readQuoted() {
		char quote = peek();
		pos++;
		StringBuilder sb = new StringBuilder();
		while (true) {
			if (!more())
				throw error("Unclosed quoted string");
			char c = text.charAt(pos++);
			if (c == quote)
				return sb.toString();
			if (c == '\\') {
				if (!more())
					throw error("Unclosed quoted string");
				char escaped = text.charAt(pos++);
				// Accepts \' and \" inside either kind of quote, while the game's reader lets only
				// the backslash and the closing quote be escaped.
				if (escaped != '\\' && escaped != '"' && escaped != '\'')
					throw error("Invalid escape '\\" + escaped + "'");
				c = escaped;
			}
			sb.append(c);
		}
	}

	private String readKey() {
		skipSpace();
		if (!more())
			throw error("Expected a key");
		if (peek() == '"' || peek() == '\'')
			return readQuoted();
		String key = readPlain();
		if (key.isEmpty())
			throw error("Expected a key");
		return key;
	}

	private Tag readValue() {
		skipSpace();
		if (!more())
			throw error("Expected a value");
		char c = peek();
		if (c == '{')
			return readCompound();
		if (c == '[')
			return readListOrArray();
		if (c == '"' || c == '\'')
			return StringTag.m_129297_(readQuoted());
		String word = readPlain();
		if (word.isEmpty())
			throw error("Expected a value");
		return typed(word);
	}

	/** An unquoted word: a number when it looks like one and fits, a boolean byte, else a string. */
	private static Tag typed(String word) {
		try {
			if (BYTE.matcher(word).matches())
				return ByteTag.m_128266_(Byte.parseByte(cut(word)));
			if (SHORT.matcher(word).matches())
				return new ShortTag(Short.parseShort(cut(word)));
			if (LONG.matcher(word).matches())
				return LongTag.m_128882_(Long.parseLong(cut(word)));
			if (INT.matcher(word).matches())
				return IntTag.m_128679_(Integer.parseInt(word));
			if (FLOAT.matcher(word).matches())
				return FloatTag.m_128566_(Float.parseFloat(cut(word)));
			if (DOUBLE.matcher(word).matches())
				return DoubleTag.m_128500_(Double.parseDouble(cut(word)));
			if (DOUBLE_PLAIN.matcher(word).matches())
				return DoubleTag.m_128500_(Double.parseDouble(word));
		} catch (NumberFormatException e) {
			// Out of range for its type: kept as text below.
		}
		if (word.equalsIgnoreCase("true"))
			return ByteTag.m_128266_((byte) 1);
		if (word.equalsIgnoreCase("false"))
			return ByteTag.m_128266_((byte) 0);
		return StringTag.m_129297_(word);
	}

	private static String cut(String word) {
		return word.substring(0, word.length() - 1);
	}

	private CompoundTag readCompound() {
		expect('{');
		CompoundTag tag = new CompoundTag();
		skipSpace();
		if (more() && peek() == '}') {
			pos++;
			return tag;
		}
		while (true) {
			String key = readKey();
			expect(':');
			tag.m_128365_(key, readValue());
			skipSpace();
			if (more() && peek() == ',') {
				// A comma must be followed by another entry, so {a:1,} fails here, while the
				// game's parser accepts a trailing comma before the closing brace.
				pos++;
				continue;
			}
			expect('}');
			return tag;
		}
	}

	private Tag readListOrArray() {
		expect('[');
		if (pos + 1 < text.length() && text.charAt(pos + 1) == ';' && "BIL".indexOf(peek()) >= 0) {
			char kind = peek();
			pos += 2;
			return readArray(kind);
		}
		ListTag list = new ListTag();
		skipSpace();
		if (more() && peek() == ']') {
			pos++;
			return list;
		}
		while (true) {
			Tag value = readValue();
			if (!list.isEmpty() && value.m_7060_() != list.elementType())
				throw error("Cannot mix tag types " + list.elementType() + " and " + value.m_7060_() + " in a list");
			list.add(value);
			skipSpace();
			if (more() && peek() == ',') {
				// Likewise [1,] is rejected here but accepted by the game.
				pos++;
				continue;
			}
			expect(']');
			return list;
		}
	}

	private Tag readArray(char kind) {
		List<Tag> values = new ArrayList<>();
		skipSpace();
		if (more() && peek() == ']') {
			pos++;
		} else {
			while (true) {
				Tag value = readValue();
				boolean fits = kind == 'B' ? value instanceof ByteTag : kind == 'I' ? value instanceof IntTag : value instanceof LongTag;
				if (!fits)
					throw error("Wrong element " + value + " in a [" + kind + ";] array");
				values.add(value);
				skipSpace();
				if (more() && peek() == ',') {
					// [I;1,] fails here for the same reason.
					pos++;
					continue;
				}
				expect(']');
				break;
			}
		}
		int n = values.size();
		if (kind == 'B') {
			byte[] a = new byte[n];
			for (int i = 0; i < n; i++)
				a[i] = ((NumericTag) values.get(i)).value().byteValue();
			return new ByteArrayTag(a);
		}
		if (kind == 'I') {
			int[] a = new int[n];
			for (int i = 0; i < n; i++)
				a[i] = ((NumericTag) values.get(i)).value().intValue();
			return new IntArrayTag(a);
		}
		long[] a = new long[n];
		for (int i = 0; i < n; i++)
			a[i] = ((NumericTag) values.get(i)).value().longValue();
		return new LongArrayTag(a);
	}
}
