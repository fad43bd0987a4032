/*
 * A File that also carries its text, read in full when built from a path; subclasses supply
 * writeToParcel and a creator.
 */
package com.google.android.gms.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** A file with its text read into content; parcels as path then content. */
public abstract class ParcelableFile extends File implements Parcelable {
    public final String content;

    protected ParcelableFile(String path) throws IOException {
        super(path);
        StringBuilder text = new StringBuilder();
        // Read errors propagate as IOException, and the reader is closed either way.
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Every line gains '\n', so a last line without one gets one and \r\n endings
                // become \n; an empty file gives "".
                text.append(line).append('\n');
            }
        }
        content = text.toString();
    }

    protected ParcelableFile(Parcel in) {
        super(in.readString());
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
