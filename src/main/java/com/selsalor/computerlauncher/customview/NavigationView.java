/*
 * Lays out three equal-width buttons in a row and sends their taps to HomeActivity.instance: back
 * calls onBackPressed, home calls resetLauncherState and recents calls showSettingsPanel.
 */
package com.selsalor.computerlauncher.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selsalor.computerlauncher.activity.HomeActivity;
import com.tools.winlauncher.R;

/** The on-screen navigation bar: back, home, and recents (the start window with its recent list). */
public class NavigationView extends LinearLayout {
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A width of 0 with weight 1 splits the row evenly among the three buttons, and
        // HomeActivity.instance is read only when a button is tapped.
        WindowTaskBarView.button(this, R.string.panel_back, v -> HomeActivity.instance.onBackPressed())
                .setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        WindowTaskBarView.button(this, R.string.panel_home, v -> HomeActivity.instance.resetLauncherState())
                .setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        WindowTaskBarView.button(this, R.string.panel_recents, v -> HomeActivity.instance.showSettingsPanel())
                .setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
