/*
 * Builds a file window: a bar with This PC, Quick access, Up, a title and Close, above a scrolling
 * list of rows. Every listing goes through show(), which records the current folder, replaces the
 * rows and makes the window visible. Tapping a folder row opens it with openPath, and tapping a
 * file row hands the file to another app through a FileProvider URI. Each row also gets item
 * options through a LauncherItem that carries its path. The two start views set folder to null,
 * which turns Up off.
 */
package com.selsalor.computerlauncher.customview;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.dynamic.LauncherItem;
import com.tools.winlauncher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A file window: This PC (storage roots), Quick access (common folders) or one folder's content. */
public class WindowExploreView extends LinearLayout {
    TextView title;
    LinearLayout list;
    File folder;

    public WindowExploreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        setBackgroundColor(0xF0202020);
        LinearLayout bar = new LinearLayout(context);
        WindowTaskBarView.button(bar, R.string.panel_this_pc, v -> showThisPc());
        WindowTaskBarView.button(bar, R.string.panel_quick_access, v -> showQuickAccess());
        WindowTaskBarView.button(bar, R.string.panel_up, v -> {
            // Up does nothing in This PC and Quick access, where folder is null, or at the file
            // system root, where getParent() returns null.
            if (folder != null && folder.getParent() != null) openPath(folder.getParent());
        });
        title = WindowTaskBarView.button(bar, 0, null);
        // Weight 1 lets the title fill the space between the buttons.
        title.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        WindowTaskBarView.button(bar, R.string.panel_close, v -> close());
        addView(bar);
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(VERTICAL);
        scroll.addView(list);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    void show(CharSequence name, File dir, List<File> files, boolean fullPath) {
        folder = dir;
        title.setText(name);
        list.removeAllViews();
        for (File f : files) {
            TextView row = WindowTaskBarView.button(list, 0, v -> {
                if (f.isDirectory()) openPath(f.getPath());
                else open(f);
            });
            row.setGravity(Gravity.NO_GRAVITY);
            // Storage roots are shown by their full path; all other rows show only the name.
            row.setText((f.isDirectory() ? "\uD83D\uDCC1 " : "") + (fullPath ? f.getPath() : f.getName()));
            LauncherItem item = WindowSettingView.action(4, f.getName());
            // The item carries the file's full path for the options attached to the row below.
            item.path = f.getPath();
            WindowSettingView.options(row, item);
        }
        setVisibility(VISIBLE);
    }

    public void showThisPc() {
        List<File> roots = new ArrayList<>();
        for (File f : getContext().getExternalFilesDirs(null)) {
            // An app-specific directory looks like /storage/emulated/0/Android/data/pkg/files, and
            // cutting at /Android/ leaves the volume root /storage/emulated/0. Null entries are
            // volumes that are not currently available, and they are skipped.
            if (f != null) roots.add(new File(f.getPath().split("/Android/")[0]));
        }
        show(getContext().getString(R.string.panel_this_pc), null, roots, true);
    }

    public void showQuickAccess() {
        List<File> dirs = new ArrayList<>();
        for (String d : new String[]{Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_DOWNLOADS,
                Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MUSIC,
                Environment.DIRECTORY_MOVIES}) {
            // These folders may be missing or unreadable; opening one then shows an empty list.
            dirs.add(Environment.getExternalStoragePublicDirectory(d));
        }
        show(getContext().getString(R.string.panel_quick_access), null, dirs, false);
    }

    /** Lists a folder, folders first, then by name. */
    public void openPath(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable path or for a path that isn't a folder, and
        // that case is shown as an empty list.
        if (files == null) files = new File[0];
        // For example, the folders Zed and apps and the file b.txt are listed as apps, Zed, b.txt:
        // folders come first, and names are compared ignoring case.
        Arrays.sort(files, (x, y) -> x.isDirectory() != y.isDirectory() ? (x.isDirectory() ? -1 : 1)
                : x.getName().compareToIgnoreCase(y.getName()));
        show(dir.getPath(), dir, Arrays.asList(files), false);
    }

    void open(File f) {
        Context c = getContext();
        String name = f.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        try {
            c.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(c, c.getPackageName() + ".files", f), type == null ? "*/*" : type)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            // The toast covers both having no app for the type and a file that lies outside the
            // provider's configured paths, since getUriForFile throws in that case.
            Toast.makeText(c, R.string.panel_no_app, Toast.LENGTH_SHORT).show();
        }
    }

    public void close() {
        setVisibility(GONE);
    }
}
