// Stand-in for the host's class net.minecraft.nbt.NbtIo.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Binary NBT: the root is a named compound (type byte 10, the name via writeUTF, the payload).
 * Numbers are big-endian, strings use writeUTF.
 */
public final class NbtIo {
	private static final int MAX_DEPTH = 512;

	private NbtIo() {
	}

	/** write: the compound as an unnamed root tag. */
	public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(Tag.TAG_COMPOUND);
		out.writeUTF("");
		tag.m_6434_(out);
	}

	/** read: a root tag that must be a compound. */
	public static CompoundTag m_128928_(DataInput in) throws IOException {
		byte type = in.readByte();
		if (type != Tag.TAG_COMPOUND)
			throw new IOException("Root tag must be a compound, found type " + type);
		in.readUTF();
		return readCompound(in, 0);
	}

	/** writeCompressed: gzip of the binary form. The caller's stream is left open. */
	public static void m_128947_(CompoundTag tag, OutputStream out) throws IOException {
		// The game's writeCompressed closes the given stream, but this stub only finishes the gzip
		// data and leaves the stream open.
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		DataOutputStream data = new DataOutputStream(new BufferedOutputStream(gzip));
		m_128941_(tag, data);
		data.flush();
		gzip.finish();
		out.flush();
	}

	/** readCompressed */
	public static CompoundTag m_128939_(InputStream in) throws IOException {
		// Nothing is closed here, while the game's readCompressed closes the stream after reading.
		return m_128928_(new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))));
	}

	private static CompoundTag readCompound(DataInput in, int depth) throws IOException {
		CompoundTag tag = new CompoundTag();
		byte type;
		while ((type = in.readByte()) != Tag.TAG_END) {
			String key = in.readUTF();
			tag.m_128365_(key, readPayload(type, in, depth + 1));
		}
		return tag;
	}

	private static int readLength(DataInput in) throws IOException {
		int length = in.readInt();
		if (length < 0)
			throw new IOException("Negative length " + length);
		return length;
	}

	private static Tag readPayload(byte type, DataInput in, int depth) throws IOException {
		// The game throws a RuntimeException at this depth rather than an IOException.
		if (depth > MAX_DEPTH)
			throw new IOException("Tags nested deeper than " + MAX_DEPTH);
		switch (type) {
			case Tag.TAG_BYTE:
				return ByteTag.m_128266_(in.readByte());
			case Tag.TAG_SHORT:
				return new ShortTag(in.readShort());
			case Tag.TAG_INT:
				return IntTag.m_128679_(in.readInt());
			case Tag.TAG_LONG:
				return LongTag.m_128882_(in.readLong());
			case Tag.TAG_FLOAT:
				return FloatTag.m_128566_(in.readFloat());
			case Tag.TAG_DOUBLE:
				return DoubleTag.m_128500_(in.readDouble());
			case Tag.TAG_STRING:
				return StringTag.m_129297_(in.readUTF());
			case Tag.TAG_COMPOUND:
				return readCompound(in, depth);
			case Tag.TAG_LIST: {
				byte elementType = in.readByte();
				int length = readLength(in);
				if (elementType == Tag.TAG_END && length > 0)
					throw new IOException("List of end tags with length " + length);
				ListTag list = new ListTag();
				for (int i = 0; i < length; i++)
					list.add(readPayload(elementType, in, depth + 1));
				return list;
			}
			case Tag.TAG_BYTE_ARRAY: {
				// Arrays grow as they are read, so a corrupt length cannot force a huge allocation.
				int length = readLength(in);
				byte[] a = new byte[Math.min(length, 4096)];
				for (int i = 0; i < length; i++) {
					if (i == a.length)
						a = Arrays.copyOf(a, (int) Math.min(length, 2L * a.length));
					a[i] = in.readByte();
				}
				return new ByteArrayTag(a);
			}
			case Tag.TAG_INT_ARRAY: {
				int length = readLength(in);
				int[] a = new int[Math.min(length, 4096)];
				for (int i = 0; i < length; i++) {
					if (i == a.length)
						a = Arrays.copyOf(a, (int) Math.min(length, 2L * a.length));
					a[i] = in.readInt();
				}
				return new IntArrayTag(a);
			}
			case Tag.TAG_LONG_ARRAY: {
				int length = readLength(in);
				long[] a = new long[Math.min(length, 4096)];
				for (int i = 0; i < length; i++) {
					if (i == a.length)
						a = Arrays.copyOf(a, (int) Math.min(length, 2L * a.length));
					a[i] = in.readLong();
				}
				return new LongArrayTag(a);
			}
			default:
				throw new IOException("Unknown tag type " + type);
		}
	}
}
