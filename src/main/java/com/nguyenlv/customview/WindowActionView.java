/*
 * Builds one row of four equal tiles in the constructor and then colours them with refresh, which
 * reads the current Wi-Fi, airplane-mode and location state. Each tile opens its own system
 * settings screen when tapped. refresh only reads state when it is called and does not track later
 * changes.
 */
package com.nguyenlv.customview;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.winlauncher.R;

/** The action-centre tiles: Wi-Fi, airplane mode, location and settings; lit when on, a tap opens their settings. */
public class WindowActionView extends LinearLayout {
    /**
     * ACTIONS and NAMES are matched by index, and refresh builds its on array in the same order,
     * so all three must change together.
     */
    static final String[] ACTIONS = {Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_AIRPLANE_MODE_SETTINGS,
            Settings.ACTION_LOCATION_SOURCE_SETTINGS, Settings.ACTION_SETTINGS};
    static final int[] NAMES = {R.string.panel_wifi, R.string.panel_airplane, R.string.panel_location, R.string.panel_settings};
    final TextView[] tiles = new TextView[ACTIONS.length];

    public WindowActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < ACTIONS.length; i++) {
            String action = ACTIONS[i];
            TextView t = new TextView(context);
            t.setText(NAMES[i]);
            t.setTextColor(0xFFFFFFFF);
            t.setPadding(8, 32, 8, 32);
            // action is a fresh copy for each loop pass, so each tile opens its own screen;
            // NEW_TASK lets the view's context start it even when that context is not an activity.
            t.setOnClickListener(v -> context.startActivity(new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            // Zero width with weight 1 gives each of the four tiles an equal quarter of the row.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(2, 2, 2, 2);
            addView(t, lp);
            tiles[i] = t;
        }
        refresh();
    }

    public void refresh() {
        Context c = getContext();
        // Location counts as on for any mode except off (0). The settings tile has no state, so
        // its entry is always false and the tile stays grey.
        boolean[] on = {((WifiManager) c.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled(),
                Settings.Global.getInt(c.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1,
                Settings.Secure.getInt(c.getContentResolver(), Settings.Secure.LOCATION_MODE, 0) != 0, false};
        for (int i = 0; i < tiles.length; i++) tiles[i].setBackgroundColor(on[i] ? 0xFF0078D7 : 0xFF3A3A3A);
    }
}
