package com.google.android.gms.dynamic;

import android.view.DragEvent;
import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.customview.ItemOptionView;

/** Dock drop target: a drop on the dock moves the item there; when the drag ends its view shows again. */
public class e71 implements View.OnDragListener {
    private final f71 s;
    private final HomeActivity home;
    private final ItemOptionView o;

    public e71(f71 state, HomeActivity home, ItemOptionView view) {
        s = state;
        this.home = home;
        o = view;
    }

    @Override
    public boolean onDrag(View src, DragEvent e) {
        if (e.getAction() == DragEvent.ACTION_DROP && s.a(o, e, home.getDock())) {
            home.getDock().drop(o, e, ItemPlace.Dock, 0);
        } else if (e.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            ((View) e.getLocalState()).setVisibility(View.VISIBLE);
        }
        return true;
    }
}
