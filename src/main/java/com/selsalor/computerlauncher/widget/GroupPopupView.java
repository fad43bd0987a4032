package com.selsalor.computerlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.ag1;
import com.google.android.gms.dynamic.ah1;
import com.google.android.gms.dynamic.jf1;
import com.google.android.gms.dynamic.wg1;
import com.google.android.gms.dynamic.xe1;
import com.selsalor.computerlauncher.model.AppItemView;
import com.tools.winlauncher.R;

/** The popup of a group item: its apps in a grid next to the group's view; a tap outside closes it. */
public class GroupPopupView extends FrameLayout {
    private final View panel;
    private final GridLayout grid;
    private View blur;
    private jf1 click;
    private ah1 group;
    private View anchor;

    public GroupPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_group_popup, this);
        panel = findViewById(R.id.group_panel);
        grid = findViewById(R.id.group_grid);
        setVisibility(GONE);
        setOnClickListener(v -> hide());
    }

    public void setRealtimeBlurView(View view) {
        blur = view;
    }

    public void setCustomItemClick(jf1 listener) {
        click = listener;
    }

    public void show(ah1 item, View view, xe1 callback) {
        group = item;
        anchor = view;
        updateItems();
        setVisibility(VISIBLE);
        blur.setVisibility(VISIBLE);
        post(this::updateLayout);
    }

    public void hide() {
        setVisibility(GONE);
        if (blur != null) {
            blur.setVisibility(GONE);
        }
    }

    public void updateItems() {
        ((TextView) findViewById(R.id.group_title)).setText(group.a_4);
        grid.removeAllViews();
        for (wg1 entry : ag1.d().l()) {
            if (entry.e == group.c) {
                ah1 app = new ah1();
                app.a_4 = entry.f;
                app.g = entry.b;
                app.h = entry.c;
                app.j = entry.a();
                grid.addView(new AppItemView(getContext(), app, click));
            }
        }
    }

    public void updateLayout() {
        place(this, panel, anchor);
    }

    public static void place(ViewGroup parent, View v, View anchor) {
        int[] p = new int[2], q = new int[2];
        anchor.getLocationInWindow(p);
        parent.getLocationInWindow(q);
        v.measure(0, 0);
        v.setX(Math.max(0, Math.min(p[0] - q[0] + anchor.getWidth() / 2, parent.getWidth() - v.getMeasuredWidth())));
        v.setY(Math.max(0, Math.min(p[1] - q[1] + anchor.getHeight() / 2, parent.getHeight() - v.getMeasuredHeight())));
    }
}
