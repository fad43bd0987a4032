// Stands in for PickiT (HBiSoft): resolves a picked Uri to a readable file path, copying the content to a
// temporary file when it is not a plain file, and reports through PickiTCallbacks.
package com.google.android.gms.dynamic;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PickiT {
    public final Context context;
    public final PickiTCallbacks callbacks;
    public File tempFile;

    public PickiT(Context context, PickiTCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public void getPath(Uri uri, int sdk) {
        callbacks.onPickStarted();
        if ("file".equals(uri.getScheme())) {
            callbacks.onPickCompleted(uri.getPath(), false, false, true, "");
            return;
        }
        // a media file with a readable path is used where it is; other content is copied to a temporary file
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                callbacks.onPickCompleted(cursor.getString(0), false, false, true, "");
                return;
            }
        } catch (Exception ignored) {
        }
        deleteTemporaryFile();
        tempFile = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(tempFile)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            callbacks.onPickProgressUpdate(100);
            callbacks.onPickCompleted(tempFile.getPath(), true, false, true, "");
        } catch (Exception e) {
            callbacks.onPickCompleted(null, true, false, false, String.valueOf(e.getMessage()));
        }
    }

    /** Deletes the temporary copy. */
    public void deleteTemporaryFile() {
        if (tempFile != null) {
            tempFile.delete();
            tempFile = null;
        }
    }
}
