// Stands in for PickiT (HBiSoft): resolves a picked Uri to a readable file path, copying the content to a
// temporary file when it is not a plain file, and reports through ks0.
package com.google.android.gms.dynamic;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class js0 {
    public final Context a;
    public final ks0 b;
    public File c;

    public js0(Context a, ks0 b) {
        this.a = a;
        this.b = b;
    }

    public void a(Uri uri, int sdk) {
        b.n();
        if ("file".equals(uri.getScheme())) {
            b.a(uri.getPath(), false, false, true, "");
            return;
        }
        // a media file with a readable path is used where it is; other content is copied to a temporary file
        try (Cursor cursor = a.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                b.a(cursor.getString(0), false, false, true, "");
                return;
            }
        } catch (Exception ignored) {
        }
        a();
        c = new File(a.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = a.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(c)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            b.c(100);
            b.a(c.getPath(), true, false, true, "");
        } catch (Exception e) {
            b.a(null, true, false, false, String.valueOf(e.getMessage()));
        }
    }

    /** Deletes the temporary copy. */
    public void a() {
        if (c != null) {
            c.delete();
            c = null;
        }
    }
}
