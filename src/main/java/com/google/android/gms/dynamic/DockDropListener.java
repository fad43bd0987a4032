package com.google.android.gms.dynamic;

import android.view.DragEvent;
import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.customview.ItemOptionView;

/** Dock drop target: a drop on the dock moves the item there; when the drag ends its view shows again. */
public class DockDropListener implements View.OnDragListener {
    private final DragState dragState;
    private final HomeActivity home;
    private final ItemOptionView optionView;

    public DockDropListener(DragState state, HomeActivity home, ItemOptionView view) {
        dragState = state;
        this.home = home;
        optionView = view;
    }

    @Override
    public boolean onDrag(View src, DragEvent e) {
        if (e.getAction() == DragEvent.ACTION_DROP && dragState.isDragOver(optionView, e, home.getDock())) {
            home.getDock().drop(optionView, e, ItemPlace.Dock, 0);
        } else if (e.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            ((View) e.getLocalState()).setVisibility(View.VISIBLE);
        }
        return true;
    }
}
