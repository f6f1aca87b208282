/*
 * Reads and writes fields in an Android Parcel, where each field is an int size, an int tag and
 * then its data. seekField moves `position` forward one field at a time within [start, end), using
 * each stored size to jump to the next header. startField writes a header with a zero size. It
 * patches the previous field's size only when the next field starts, so each field's size is
 * filled in by the following startField call. slice opens a nested stream over the current field's
 * data, with the same parcel and maps and a deeper prefix.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.TagMap;

/**
 * Reads and writes tagged fields in a {@link Parcel}. Each field starts with its
 * size and its tag, followed by its data.
 */
public final class ParcelStream extends ParcelBase
{
	public final Parcel parcel;
	public final int start;
	public final int end;
	public int position;
	public final String prefix;
	/**
	 * Tag of the field whose header was written last; -1 means no header has been written yet, so
	 * there is nothing to patch.
	 */
	public int headerPos = -1;
	public int nextTag = -1;
	/**
	 * Maps each written tag to the parcel offset of its size slot, which startField later
	 * overwrites.
	 */
	public final SparseIntArray offsets = new SparseIntArray();

	/**
	 *
	 * @param parcel The parcel object.
	 */
	public ParcelStream(Parcel parcel)
	{
		this(parcel, parcel.dataPosition(), parcel.dataSize(),
				"", new TagMap(), new TagMap(), new TagMap());
	}

	public ParcelStream(Parcel parcel, int start, int end, String prefix,
						 TagMap readerMap, TagMap writerMap, TagMap tagMap)
	{
		super(readerMap, writerMap, tagMap);
		this.parcel = parcel;
		this.start = start;
		this.end = end;
		this.position = start;
		this.prefix = prefix;
	}

	@Override
	public final ParcelStream slice()
	{
		int start = parcel.dataPosition();
		// If nothing has been read yet, the slice runs to this stream's end. After a successful
		// seekField, `position` is just past the found field and the parcel is just past its
		// header, so the slice covers only that field's data.
		int end = position == this.start ? this.end : position;
		String prefix = this.prefix + "  ";

		return new ParcelStream(parcel, start, end,
				prefix, readerMap, writerMap, tagMap);
	}

	@Override
	public final boolean seekField(int tag)
	{
		do
		{
			// At the end of the range the answer depends only on the last header read.
			if (position >= end) return nextTag == tag;
			if (nextTag == tag) return true;

			String tag1 = String.valueOf(nextTag);
			String tag2 = String.valueOf(tag);
			// Tags are ordered as decimal strings, so "10" sorts before "9". The scan stops with
			// false once it passes the wanted tag, so fields must be written in that order.
			if (tag1.compareTo(tag2) > 0) return false;

			parcel.setDataPosition(position);
			int fieldSize = parcel.readInt();

			nextTag = parcel.readInt();
			position += fieldSize;
		}
		while (true);
	}

	@Override
	public final void startField(int tag)
	{
		if (headerPos >= 0)
		{
			int pos = offsets.get(headerPos);
			int size = parcel.dataPosition();
			parcel.setDataPosition(pos);

			// The size counts from the size slot to the current write position, so it includes the
			// header. For example, a slot at 100 with writing now at 124 stores 24, which is what
			// seekField adds to `position`.
			parcel.writeInt(size - pos);
			parcel.setDataPosition(size);
		}
		headerPos = tag;
		offsets.put(tag, parcel.dataPosition());

		parcel.writeInt(0);
		parcel.writeInt(tag);
	}
}
