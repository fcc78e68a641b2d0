// Stand-in for the host's class net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/** Named tags, kept in insertion order. */
public class CompoundTag implements Tag {
	private static final int ANY_NUMERIC = 99;
	private static final Pattern PLAIN_KEY = Pattern.compile("[A-Za-z0-9._+-]+");

	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public CompoundTag() {
	}

	/** put: stores the tag and returns the one it replaced, or null. */
	public Tag m_128365_(String key, Tag tag) {
		Objects.requireNonNull(key, "null key in a CompoundTag");
		Objects.requireNonNull(tag, "null value for key " + key);
		return tags.put(key, tag);
	}

	/** get: the tag under the key, or null. */
	public Tag m_128423_(String key) {
		return tags.get(key);
	}

	/** putString */
	public void m_128359_(String key, String value) {
		m_128365_(key, StringTag.m_129297_(value));
	}

	/** putDouble */
	public void m_128347_(String key, double value) {
		m_128365_(key, DoubleTag.m_128500_(value));
	}

	/** putFloat */
	public void m_128350_(String key, float value) {
		m_128365_(key, FloatTag.m_128566_(value));
	}

	/** putInt */
	public void m_128405_(String key, int value) {
		m_128365_(key, IntTag.m_128679_(value));
	}

	/** putLong */
	public void m_128356_(String key, long value) {
		m_128365_(key, LongTag.m_128882_(value));
	}

	/** putByte */
	public void m_128344_(String key, byte value) {
		m_128365_(key, ByteTag.m_128266_(value));
	}

	/** putBoolean: a byte 1 or 0. */
	public void m_128379_(String key, boolean value) {
		m_128344_(key, (byte) (value ? 1 : 0));
	}

	/** putUUID: four ints, most significant half first, high int before low int. */
	public void m_128362_(String key, UUID value) {
		long most = value.getMostSignificantBits();
		long least = value.getLeastSignificantBits();
		m_128365_(key, new IntArrayTag(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
	}

	/** hasUUID: an int array of length 4 is stored under the key. */
	public boolean m_128403_(String key) {
		return tags.get(key) instanceof IntArrayTag a && a.data.length == 4;
	}

	/** getUUID: throws IllegalArgumentException unless an int array of length 4 is stored under the key. */
	public UUID m_128342_(String key) {
		if (!(tags.get(key) instanceof IntArrayTag a) || a.data.length != 4)
			throw new IllegalArgumentException("No UUID stored under key " + key);
		int[] v = a.data;
		long most = ((long) v[0] << 32) | (v[1] & 0xFFFFFFFFL);
		long least = ((long) v[2] << 32) | (v[3] & 0xFFFFFFFFL);
		return new UUID(most, least);
	}

	private Number number(String key) {
		return tags.get(key) instanceof NumericTag n ? n.value() : 0;
	}

	/** getDouble: 0 when missing or not a number. */
	public double m_128459_(String key) {
		return number(key).doubleValue();
	}

	/** getFloat */
	public float m_128457_(String key) {
		return number(key).floatValue();
	}

	/** getInt */
	public int m_128451_(String key) {
		return number(key).intValue();
	}

	/** getLong */
	public long m_128454_(String key) {
		return number(key).longValue();
	}

	/** getByte */
	public byte m_128445_(String key) {
		return number(key).byteValue();
	}

	/** getBoolean: the stored byte is not 0. */
	public boolean m_128471_(String key) {
		return m_128445_(key) != 0;
	}

	/** getString: "" when missing or not a string. */
	public String m_128461_(String key) {
		return tags.get(key) instanceof StringTag s ? s.data : "";
	}

	/** getCompound: the stored compound itself, or a new empty one when missing or not a compound. */
	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	/** getList: the stored list itself when its elements have the given type (or it is empty), else a new empty list. */
	public ListTag m_128437_(String key, int elementType) {
		if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.elementType() == elementType))
			return list;
		return new ListTag();
	}

	/** contains */
	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	/** remove */
	public void m_128473_(String key) {
		tags.remove(key);
	}

	/** getAllKeys: a live view of the keys. */
	public Set<String> m_128431_() {
		return tags.keySet();
	}

	public boolean isEmpty() {
		return tags.isEmpty();
	}

	@Override
	public byte m_7060_() {
		return TAG_COMPOUND;
	}

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		for (Map.Entry<String, Tag> e : tags.entrySet())
			copy.tags.put(e.getKey(), e.getValue().m_6426_());
		return copy;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			out.writeByte(e.getValue().m_7060_());
			out.writeUTF(e.getKey());
			e.getValue().m_6434_(out);
		}
		out.writeByte(TAG_END);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag other && tags.equals(other.tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			if (sb.length() > 1)
				sb.append(',');
			String key = e.getKey();
			sb.append(PLAIN_KEY.matcher(key).matches() ? key : StringTag.quote(key)).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
