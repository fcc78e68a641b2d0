// Stand-in for the host's class net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A list whose elements all have the same tag type. */
public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> items = new ArrayList<>();
	/** The type of the elements; TAG_END while the list is empty. */
	private byte elementType = TAG_END;

	public ListTag() {
	}

	byte elementType() {
		return elementType;
	}

	private void check(Tag tag) {
		Objects.requireNonNull(tag, "null element in a ListTag");
		if (tag.m_7060_() == TAG_END)
			throw new IllegalArgumentException("An end tag cannot be a list element");
		if (!items.isEmpty() && tag.m_7060_() != elementType)
			throw new IllegalArgumentException("Cannot put a tag of type " + tag.m_7060_() + " into a list of type " + elementType);
	}

	@Override
	public Tag get(int index) {
		return items.get(index);
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public Tag set(int index, Tag tag) {
		if (items.size() == 1 && index == 0)
			Objects.requireNonNull(tag, "null element in a ListTag");
		else
			check(tag);
		Tag old = items.set(index, tag);
		elementType = tag.m_7060_();
		return old;
	}

	@Override
	public void add(int index, Tag tag) {
		check(tag);
		items.add(index, tag);
		elementType = tag.m_7060_();
	}

	@Override
	public Tag remove(int index) {
		Tag old = items.remove(index);
		if (items.isEmpty())
			elementType = TAG_END;
		return old;
	}

	/** getDouble: the element as a double, 0 when out of range or not a number. */
	public double m_128772_(int index) {
		if (index >= 0 && index < items.size() && items.get(index) instanceof NumericTag n)
			return n.value().doubleValue();
		return 0.0;
	}

	/** getFloat: the element as a float, 0 when out of range or not a number. */
	public float m_128775_(int index) {
		if (index >= 0 && index < items.size() && items.get(index) instanceof NumericTag n)
			return n.value().floatValue();
		return 0.0f;
	}

	@Override
	public byte m_7060_() {
		return TAG_LIST;
	}

	@Override
	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		for (Tag tag : items)
			copy.add(tag.m_6426_());
		return copy;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		out.writeByte(items.isEmpty() ? TAG_END : elementType);
		out.writeInt(items.size());
		for (Tag tag : items)
			tag.m_6434_(out);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ListTag other && items.equals(other.items);
	}

	@Override
	public int hashCode() {
		return items.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < items.size(); i++) {
			if (i > 0)
				sb.append(',');
			sb.append(items.get(i));
		}
		return sb.append(']').toString();
	}
}
