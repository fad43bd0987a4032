/*
 * Parses one colon-separated line into a numeric id, a keys field and a group field, and carries
 * the three through a Parcel in the same order.
 */
package com.google.android.gms.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

/** One "id:keys:group" line of a /proc cgroup file. */
public final class ParcelableEntry implements Parcelable {
    public final int id;
    public final String keys;
    public final String group;

    public ParcelableEntry(String line) {
        // The limit of 3 keeps later colons in the group: "2:cpu:/a:b" gives id 2, keys "cpu" and
        // group "/a:b". Fewer than three fields throw ArrayIndexOutOfBoundsException.
        String[] fields = line.split(":", 3);
        // A non-numeric first field throws NumberFormatException.
        id = Integer.parseInt(fields[0]);
        keys = fields[1];
        group = fields[2];
    }

    /**
     * Reads in exactly the order writeToParcel writes, so the two must change together.
     */
    private ParcelableEntry(Parcel in) {
        id = in.readInt();
        keys = in.readString();
        group = in.readString();
    }

    public static final Creator<ParcelableEntry> CREATOR = new Creator<ParcelableEntry>() {
        @Override
        public ParcelableEntry createFromParcel(Parcel in) {
            return new ParcelableEntry(in);
        }

        @Override
        public ParcelableEntry[] newArray(int size) {
            return new ParcelableEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(keys);
        dest.writeString(group);
    }
}
