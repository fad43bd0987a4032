/*
 * Builds the bottom bar as a row of text buttons that open or close HomeActivity panels, plus a
 * notification badge and a date label kept current by a minute-tick receiver. The start button's
 * icon comes from an image path stored in preferences and is sized by the dock icon size
 * preference. A long click on start offers to pick a new icon or to place a start item on the
 * desktop. setHome must be called before any button is clicked or a swipe is handled, and
 * setTaskBarActionListener before the icon menu is used. An upward drag longer than the bar's
 * height is intercepted to open the app drawer.
 */
package com.selsalor.computerlauncher.customview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.android.gms.dynamic.SettingsPreferenceProvider;
import com.google.android.gms.dynamic.TaskBarActionListener;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.tools.winlauncher.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The task bar: start, contacts, quick settings, notifications with a badge and the date; a swipe up opens the app drawer. */
public class WindowTaskBarView extends LinearLayout {
    /**
     * Preference key under which the start icon's image path is stored and which is passed to the
     * icon pickers.
     */
    public static final String START_ICON = "pref_key__task_bar_start_icon";
    HomeActivity home;
    TaskBarActionListener listener;
    TextView start, badge, date;
    /**
     * Y of the last ACTION_DOWN; it is set to Float.MAX_VALUE once a swipe fires, so the rest of
     * that gesture cannot fire again.
     */
    float downY;
    /**
     * Refreshes the date on each broadcast; it is registered only while the bar is attached.
     */
    final BroadcastReceiver tick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshDate();
        }
    };

    public WindowTaskBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        start = button(this, R.string.panel_start, v -> toggle(home.getSettingWindow(), home::showSettingsPanel));
        start.setOnLongClickListener(v -> {
            PopupMenu menu = new PopupMenu(getContext(), v);
            menu.getMenu().add(0, 1, 0, R.string.panel_icon_gallery);
            menu.getMenu().add(0, 2, 0, R.string.panel_icon_pack);
            menu.getMenu().add(0, 3, 0, R.string.menu_desktop);
            // Items 1 and 2 hand the key to the listener so it can store a new icon; any other
            // item, here 3, places a start action item labelled with the button's text on the
            // desktop.
            menu.setOnMenuItemClickListener(i -> {
                if (i.getItemId() == 1) listener.pickIconFromGallery(START_ICON);
                else if (i.getItemId() == 2) listener.pickIconFromIconPack(START_ICON);
                else home.placeOnDesktop(WindowSettingView.action(11, start.getText()));
                return true;
            });
            menu.show();
            return true;
        });
        button(this, R.string.panel_contacts, v -> toggle(home.getContactsView(), home::suppressAndShowContacts));
        // An empty weighted spacer pushes the remaining buttons to the right end.
        addView(new View(context), new LayoutParams(0, 1, 1));
        button(this, R.string.panel_quick, v -> toggle(home.getQuickSettingsPanel(), () -> home.getQuickSettingsPanel().show()));
        button(this, R.string.panel_notifications, v -> home.getDrawerLayout().openDrawer(GravityCompat.END));
        // Text 0 and a null listener give a blank label with no click action, which stays hidden
        // until updateBadge gets a positive count.
        badge = button(this, 0, null);
        badge.setVisibility(GONE);
        date = button(this, 0, v -> toggle(home.getCalendarView(), () -> home.getCalendarView().show()));
        // Smaller text and no vertical padding suit the two-line time and date text.
        date.setTextSize(10);
        date.setPadding(date.getPaddingLeft(), 0, date.getPaddingRight(), 0);
        // Styling and the first date run after all buttons exist, since they touch start and date.
        applyBackground();
        applyDateTextColor();
        setIconSize();
        refreshDate();
    }

    /**
     * Adds a styled TextView to group and returns it; text 0 leaves it empty so that callers can
     * set the text later.
     */
    static TextView button(ViewGroup group, int text, View.OnClickListener click) {
        TextView t = new TextView(group.getContext());
        if (text != 0) t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setTextSize(13);
        t.setGravity(Gravity.CENTER);
        // Padding is 6dp converted to pixels: at density 2.75 that is 16.5, truncated to 16.
        int p = (int) (6 * group.getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        t.setOnClickListener(click);
        group.addView(t);
        return t;
    }

    /** A stored preference as text, whatever type it was saved as. */
    static String pref(String key, String def) {
        // Reads the raw map instead of a typed getter, so a stored int 1 becomes "1" and a missing
        // key gives def.
        Object v = SettingsPreferenceProvider.getInstance().preferences.getAll().get(key);
        return v == null ? def : v.toString();
    }

    void toggle(View panel, Runnable open) {
        // Visibility is read before closeWindowsIfOpen, so clicking an open panel only closes it,
        // while clicking a closed one closes the others, sets ignoreNextRefresh and opens it.
        boolean shown = panel.getVisibility() == VISIBLE;
        home.closeWindowsIfOpen();
        if (!shown) {
            home.ignoreNextRefresh = true;
            open.run();
        }
    }

    public void setHome(HomeActivity home) {
        this.home = home;
        // Loads the start icon once the activity is known; setImageIcon also applies the icon
        // size.
        setImageIcon(START_ICON);
    }

    public void setTaskBarActionListener(TaskBarActionListener listener) {
        this.listener = listener;
    }

    public void refreshDate() {
        // Type "1" or "2" picks a custom pattern, whose default comes from string resources; any
        // other value keeps the built-in pattern.
        String type = pref("pref_key__date_bar_date_format_type", "0");
        String format = "HH:mm\ndd/MM/yyyy";
        if ("1".equals(type)) {
            format = pref("pref_key__date_bar_date_format_custom_1", getContext().getString(R.string.pref_default__date_bar_date_format_custom_1));
        } else if ("2".equals(type)) {
            format = pref("pref_key__date_bar_date_format_custom_2", getContext().getString(R.string.pref_default__date_bar_date_format_custom_2));
        }
        // SimpleDateFormat throws IllegalArgumentException for a pattern it rejects; the pattern
        // text itself is then shown instead of a date.
        try {
            date.setText(new SimpleDateFormat(format, Locale.getDefault()).format(new Date()));
        } catch (IllegalArgumentException e) {
            date.setText(format);
        }
    }

    public void applyDateTextColor() {
        date.setTextColor(SettingsPreferenceProvider.getInstance().getInt("pref_key__date_bar_date_text_color", Color.WHITE));
    }

    public void applyBackground() {
        setBackgroundColor(SettingsPreferenceProvider.getInstance().getInt("pref_key__dock_background_color", 0xE0101010));
    }

    public void setIconSize() {
        // The dp size from preferences, read as text and parsed, times density: 40 at density 3
        // gives 120 px.
        int size = (int) (Integer.parseInt(pref("pref_key__dock_icon_size", "40")) * getResources().getDisplayMetrics().density);
        start.setMinHeight(size);
        Drawable icon = start.getCompoundDrawables()[0];
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to size by
        // size; a start button without an icon skips this.
        if (icon != null) icon.setBounds(0, 0, size, size);
        // Setting the drawable again makes the TextView pick up the new bounds.
        start.setCompoundDrawables(icon, null, null, null);
    }

    /** Shows the image file saved under this key (putString(key, path)) on the start button. */
    public void setImageIcon(String key) {
        // A missing key, or a file Drawable.createFromPath cannot decode, leaves the start button
        // without an icon.
        String path = SettingsPreferenceProvider.getInstance().preferences.getString(key, null);
        Drawable icon = path == null ? null : Drawable.createFromPath(path);
        start.setCompoundDrawables(icon, null, null, null);
        setIconSize();
    }

    public void updateBadge(int count) {
        badge.setText(String.valueOf(count));
        // A count of zero or less hides the badge.
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The bar intercepts only once an upward drag exceeds its own height: with a 120 px bar, a
        // down at y 100 and a move to y -30 give 130 > 120, which opens the app drawer and takes
        // over the gesture.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && downY - e.getY() > getHeight()) {
            downY = Float.MAX_VALUE;
            home.getAppDrawer().show();
            return true;
        }
        // All other events pass through to the buttons.
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Time ticks arrive once a minute; the date is also refreshed now, since it may have gone
        // stale while detached.
        getContext().registerReceiver(tick, new IntentFilter(Intent.ACTION_TIME_TICK));
        refreshDate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before calling super, pairing the registration made on attach.
        getContext().unregisterReceiver(tick);
        super.onDetachedFromWindow();
    }
}
