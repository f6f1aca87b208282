/*
 * Base for tagged-field parcel access: subclasses seek or start fields by integer tag and cut
 * slices, and its three tag maps are fixed when it is built.
 */
package app.parcel;

import collection.TagMap;

public abstract class ParcelBase {
    public final TagMap readerMap;
    public final TagMap writerMap;
    public final TagMap tagMap;

    public ParcelBase(TagMap readerMap, TagMap writerMap, TagMap tagMap) {
        this.readerMap = readerMap;
        this.writerMap = writerMap;
        this.tagMap = tagMap;
    }

    public abstract ParcelBase slice();

    public abstract boolean seekField(int tag);

    public abstract void startField(int tag);
}
