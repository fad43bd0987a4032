/*
 * Loads a text file through ParcelableFile and turns each line of its content into a
 * ParcelableEntry. Entries can then be looked up by any of their comma-separated keys. The list is
 * built once in the constructor from the content field the superclass fills. It travels through a
 * Parcel together with the path and content.
 */
package com.google.android.gms.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;

public final class ParcelableEntryList extends ParcelableFile {

    public final ArrayList<ParcelableEntry> entries;

    public ParcelableEntryList(String path) throws IOException {
        super(path);
        // String.split drops trailing empty strings, so a final newline adds no line; with Windows
        // line ends each line keeps a trailing carriage return.
        String[] entryLines = this.content.split("\n");
        entries = new ArrayList<>();
        for (String line : entryLines) {
            try {
                // A line that the ParcelableEntry constructor rejects by throwing is skipped, so
                // the list can hold fewer entries than there are lines.
                entries.add(new ParcelableEntry(line));
            } catch (Exception ignored) {}
        }
    }

    /**
     * Scans the entries in file order and returns the first one with an exact, case-sensitive key
     * match, or null if none matches. Keys are not trimmed, so the keys "a, b" match " b" but not
     * "b".
     */
    public ParcelableEntry findEntry(String entryName) {
        for (ParcelableEntry entry : this.entries) {
            String[] keys = entry.keys.split(",");
            for (String key : keys) {
                if (key.equals(entryName)) {
                    return entry;
                }
            }
        }
        return null;
    }

    private ParcelableEntryList(Parcel in) {
        super(in);
        // The list is read after whatever super(in) consumes, so writeToParcel must keep the entry
        // list last, after the path and content.
        entries = in.createTypedArrayList(ParcelableEntry.CREATOR); }
    public static final Parcelable.Creator<ParcelableEntryList> CREATOR = new Parcelable.Creator<ParcelableEntryList>()
    {
        @Override
        public ParcelableEntryList createFromParcel(Parcel in) {
            return new ParcelableEntryList(in);
        }

        @Override
        public ParcelableEntryList[] newArray(int size){
            return new ParcelableEntryList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getAbsolutePath());
        dest.writeString(this.content);
        dest.writeTypedList(this.entries);
    }
}
