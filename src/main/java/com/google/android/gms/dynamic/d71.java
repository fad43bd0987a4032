package com.google.android.gms.dynamic;

import android.view.DragEvent;
import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.customview.ItemOptionView;
import com.selsalor.computerlauncher.widget.Desktop;

/** Desktop drop target: a drag moving off closes the menu; a drop off the dock moves the item to that cell. */
public class d71 implements View.OnDragListener {
    private final f71 s;
    private final HomeActivity home;
    private final ItemOptionView o;

    public d71(f71 state, HomeActivity home, ItemOptionView view) {
        s = state;
        this.home = home;
        o = view;
    }

    @Override
    public boolean onDrag(View src, DragEvent e) {
        switch (e.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                s.x = e.getX();
                s.y = e.getY();
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                if (Math.abs(e.getX() - s.x) + Math.abs(e.getY() - s.y) > 48) {
                    o.hide();
                }
                break;
            case DragEvent.ACTION_DROP:
                if (!s.a(o, e, home.getDock())) {
                    Desktop d = home.getDesktop();
                    d.getCurrentPage().drop(o, e, ItemPlace.Desktop, d.getCurrentItem());
                }
        }
        return true;
    }
}
