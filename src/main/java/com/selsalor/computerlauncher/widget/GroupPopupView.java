/*
 * Shows a group item's apps in a grid panel placed near the view that was tapped. show stores the
 * group and its anchor view, fills the grid from the store's group entries whose groupId matches,
 * makes the popup and the blur view visible, and then positions the panel after the next layout
 * pass. A click on the popup's background hides both views. setRealtimeBlurView has to be called
 * before show, which uses the blur view without a null check. setCustomItemClick has to come
 * before updateItems so that the app views get the listener.
 */
package com.selsalor.computerlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.GroupEntry;
import com.google.android.gms.dynamic.ItemDragContainer;
import com.google.android.gms.dynamic.ItemViewListener;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.LauncherSetup;
import com.selsalor.computerlauncher.model.AppItemView;
import com.tools.winlauncher.R;

/** The popup of a group item: its apps in a grid next to the group's view; a tap outside closes it. */
public class GroupPopupView extends FrameLayout {
    private final View panel;
    private final GridLayout grid;
    private View blur;
    private ItemViewListener click;
    private LauncherItem group;
    private View anchor;

    public GroupPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_group_popup, this);
        panel = findViewById(R.id.group_panel);
        grid = findViewById(R.id.group_grid);
        setVisibility(GONE);
        // A click that reaches the full-size root rather than a child closes the popup.
        setOnClickListener(v -> hide());
    }

    public void setRealtimeBlurView(View view) {
        blur = view;
    }

    public void setCustomItemClick(ItemViewListener listener) {
        click = listener;
    }

    public void show(LauncherItem item, View view, ItemDragContainer callback) {
        group = item;
        anchor = view;
        updateItems();
        setVisibility(VISIBLE);
        blur.setVisibility(VISIBLE);
        // Placing is posted because the popup has only just become visible and has not been laid
        // out yet, so getWidth would still return 0.
        post(this::updateLayout);
    }

    public void hide() {
        setVisibility(GONE);
        if (blur != null) {
            blur.setVisibility(GONE);
        }
    }

    public void updateItems() {
        ((TextView) findViewById(R.id.group_title)).setText(group.label);
        // Clearing first means repeated calls rebuild the grid instead of adding to it.
        grid.removeAllViews();
        for (GroupEntry entry : LauncherSetup.getItemStore().getGroupEntries()) {
            if (entry.groupId == group.id) {
                // Each entry becomes a new LauncherItem built only for display; it is never added
                // to the store.
                LauncherItem app = new LauncherItem();
                app.label = entry.label;
                app.packageName = entry.packageName;
                app.className = entry.className;
                app.intent = entry.getIntent();
                grid.addView(new AppItemView(getContext(), app, click));
            }
        }
    }

    public void updateLayout() {
        place(this, panel, anchor);
    }

    public static void place(ViewGroup parent, View v, View anchor) {
        // p is the anchor's position in the window and q is the parent's, so p - q is the anchor's
        // position inside the parent.
        int[] p = new int[2], q = new int[2];
        anchor.getLocationInWindow(p);
        parent.getLocationInWindow(q);
        // A spec of 0 is UNSPECIFIED with size 0, so the panel measures at the size it wants
        // before it is clamped.
        v.measure(0, 0);
        // The panel starts at the anchor's centre and is kept inside the parent. Example: an
        // anchor at 300 with width 100 gives 350, and with a parent width of 400 and a panel width
        // of 200, min(350, 200) = 200. max(0, …) stops the value going negative when the panel is
        // wider than the parent.
        v.setX(Math.max(0, Math.min(p[0] - q[0] + anchor.getWidth() / 2, parent.getWidth() - v.getMeasuredWidth())));
        v.setY(Math.max(0, Math.min(p[1] - q[1] + anchor.getHeight() / 2, parent.getHeight() - v.getMeasuredHeight())));
    }
}
