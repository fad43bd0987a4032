/*
 * Drag listener on the desktop that works with DockDropListener through a shared DragState. When a
 * drag starts it records the start point. Once the drag has moved far enough it closes the item's
 * option menu. A drop that is not over the dock is placed on the desktop's current page.
 */
package com.google.android.gms.dynamic;

import android.view.DragEvent;
import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.customview.ItemOptionView;
import com.selsalor.computerlauncher.widget.Desktop;

/** Desktop drop target: a drag moving off closes the menu; a drop off the dock moves the item to that cell. */
public class DesktopDropListener implements View.OnDragListener {
    private final DragState dragState;
    private final HomeActivity home;
    private final ItemOptionView optionView;

    public DesktopDropListener(DragState state, HomeActivity home, ItemOptionView view) {
        dragState = state;
        this.home = home;
        optionView = view;
    }

    @Override
    public boolean onDrag(View src, DragEvent e) {
        switch (e.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Start point for the distance check made during ACTION_DRAG_LOCATION.
                dragState.startX = e.getX();
                dragState.startY = e.getY();
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                // Manhattan distance, so moving 30 px across and 20 px down gives 50 > 48 and
                // hides the menu; smaller moves keep it open.
                if (Math.abs(e.getX() - dragState.startX) + Math.abs(e.getY() - dragState.startY) > 48) {
                    optionView.hide();
                }
                break;
            case DragEvent.ACTION_DROP:
                // Drops over the dock are left to DockDropListener, which makes the opposite
                // check, so one drop is never placed twice.
                if (!dragState.isDragOver(optionView, e, home.getDock())) {
                    Desktop d = home.getDesktop();
                    d.getCurrentPage().drop(optionView, e, ItemPlace.Desktop, d.getCurrentItem());
                }
        }
        // Returns true for every event so the view keeps receiving the rest of the drag.
        return true;
    }
}
