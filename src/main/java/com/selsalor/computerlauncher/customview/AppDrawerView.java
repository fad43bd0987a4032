/*
 * Builds a vertical panel that holds a four-column grid of app rows above a close button, and
 * keeps it hidden until show() fills the grid. init() must run before any other method, because it
 * creates the drawer and the WindowSettingView.Rows adapter that show, hide, updateBlur and
 * setCustomItemClick all use. show() rebuilds the rows from AppManager's visible apps, each with a
 * launcher intent for its package and class. The close button reports to the CallBack, and item
 * clicks go to the HomeActivity passed to setCustomItemClick.
 */
package com.selsalor.computerlauncher.customview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.AppInfo;
import com.google.android.gms.dynamic.AppManager;
import com.google.android.gms.dynamic.SettingsPreferenceProvider;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.tools.winlauncher.R;

/** The app drawer: a grid of all apps over the desktop, opened by a swipe up on the task bar. */
public class AppDrawerView extends FrameLayout {
    /** Told when the user closes the drawer with its close button. */
    public interface CallBack {
        void onCloseClicked();
    }

    LinearLayout drawer;
    WindowSettingView.Rows rows;
    HomeActivity home;
    CallBack callBack;

    public AppDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        drawer = new LinearLayout(getContext());
        drawer.setOrientation(LinearLayout.VERTICAL);
        drawer.setVisibility(GONE);
        rows = new WindowSettingView.Rows(drawer);
        RecyclerView grid = new RecyclerView(getContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        grid.setAdapter(rows);
        // A height of 0 with weight 1 gives the grid all the height that is left after the close
        // button.
        drawer.addView(grid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The callback is read when the button is clicked, so setCallBack must have been called
        // before that happens.
        WindowTaskBarView.button(drawer, R.string.panel_close, v -> callBack.onCloseClicked());
        addView(drawer);
        updateBlur();
    }

    public void show() {
        rows.items.clear();
        for (AppInfo app : AppManager.getInstance(getContext()).visibleApps) {
            // A main launcher intent aimed at the exact package and class opens that activity, so
            // apps with several launcher entries each get their own row.
            rows.items.add(WindowSettingView.item(app.label, app.packageName, new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app.packageName, app.className)));
        }
        rows.notifyDataSetChanged();
        drawer.setVisibility(VISIBLE);
    }

    public void hide() {
        drawer.setVisibility(GONE);
    }

    public void collapse() {
        hide();
    }

    public LinearLayout getDrawer() {
        return drawer;
    }

    /** Lets the blur behind show through when blur is on (isBlurDisabled() false). */
    public void updateBlur() {
        // With blur off the drawer gets a nearly opaque dark gray (alpha F0); with blur on it gets
        // a half-transparent black (alpha 80).
        drawer.setBackgroundColor(SettingsPreferenceProvider.getInstance().isBlurDisabled() ? 0xF0202020 : 0x80000000);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setCustomItemClick(HomeActivity home) {
        this.home = home;
        rows.click = home;
    }
}
