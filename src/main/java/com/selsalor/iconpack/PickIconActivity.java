/*
 * Shows the icons of the launchable apps in an auto-fit grid. Tapping an icon draws it into a
 * 144×144 bitmap, writes it as a PNG in the app's files directory, and sends the path where the
 * ACTION_TYPE extra says. Type 1 (the default) returns the path as the activity result. Type 2
 * stores it in settings under the package name and updates that task bar icon. Type 3 sets it on
 * every store item matching the package and class extras and schedules a full home refresh. The
 * screen finishes afterwards unless writing the file fails.
 */
package com.selsalor.iconpack;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.LauncherSetup;
import com.google.android.gms.dynamic.SettingsPreferenceProvider;
import com.selsalor.computerlauncher.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Offers the installed apps' icons; the chosen one is saved as a PNG whose path goes where ACTION_TYPE says. */
public class PickIconActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Used in pixels for the column width, the cell size and the saved bitmap.
     */
    private static final int SIZE = 144;
    private List<ResolveInfo> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built on this same list, so a grid position indexes apps directly in
        // onItemClick.
        apps = getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        GridView grid = new GridView(this);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(SIZE);
        grid.setAdapter(new ArrayAdapter<ResolveInfo>(this, 0, apps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each cell is a new SIZE-square ImageView, and its icon is loaded again on every
                // call.
                ImageView view = new ImageView(getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(SIZE, SIZE));
                view.setImageDrawable(getItem(position).loadIcon(getPackageManager()));
                return view;
            }
        });
        grid.setOnItemClickListener(this);
        setContentView(grid);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Drawable icon = apps.get(position).loadIcon(getPackageManager());
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        // Setting the bounds first scales the icon to fill the whole bitmap; without them the
        // drawable would draw at whatever bounds it already had.
        icon.setBounds(0, 0, SIZE, SIZE);
        icon.draw(new Canvas(bitmap));
        // The timestamp gives each pick its own file, so a path handed out earlier still points to
        // its old image.
        File file = new File(getFilesDir(), "icon_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Returns without setResult or finish, so the picker stays open for another try.
            return;
        }
        String path = file.getAbsolutePath();
        String packageName = getIntent().getStringExtra("PACKAGE_NAME");
        // Any type other than 1, 2 or 3 delivers nothing and just finishes. A caller waiting for a
        // result then gets RESULT_CANCELED, because setResult was never called.
        switch (getIntent().getIntExtra("ACTION_TYPE", 1)) {
            case 1:
                setResult(RESULT_OK, new Intent().putExtra("ICON_PATH", path));
                break;
            case 2:
                // The task bar keys its custom icons by package name.
                SettingsPreferenceProvider.getInstance().putString(packageName, path);
                // Types 2 and 3 need HomeActivity.instance to be set, because they call it
                // directly.
                HomeActivity.instance.getTaskBar().setImageIcon(packageName);
                break;
            case 3:
                for (LauncherItem item : LauncherSetup.getItemStore().getItems()) {
                    // TextUtils.equals treats two nulls as equal, so a missing extra matches items
                    // whose field is null.
                    if (TextUtils.equals(packageName, item.packageName)
                            && TextUtils.equals(getIntent().getStringExtra("CLASS_NAME"), item.className)) {
                        item.path = path;
                        LauncherSetup.getItemStore().updateItem(item);
                    }
                }
                HomeActivity.instance.scheduleFullRefresh();
                break;
        }
        finish();
    }
}
