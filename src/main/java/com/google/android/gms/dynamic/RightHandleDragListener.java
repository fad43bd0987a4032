/*
 * Right-edge variant of the page turn listener with step 1, so from page 2 a held drag moves to
 * page 3. It shows the page indicator when a drag starts and, when the drag ends, passes the
 * negated edit mode flag to the home activity.
 */
package com.google.android.gms.dynamic;

import android.os.Handler;
import android.view.DragEvent;
import android.view.View;

import com.rd.PageIndicatorView;
import com.selsalor.computerlauncher.activity.HomeActivity;

/** Right drag handle: turns the desktop one page on; the page indicator shows while an item is dragged. */
public class RightHandleDragListener extends PageTurnDragListener {
    private final HomeActivity home;
    private final PageIndicatorView pageIndicator;

    public RightHandleDragListener(DragState state, HomeActivity home, PageIndicatorView indicator, Handler handler, View handle) {
        super(state, home, handle, handler, 1);
        this.home = home;
        pageIndicator = indicator;
    }

    @Override
    public boolean onDrag(View src, DragEvent e) {
        if (e.getAction() == DragEvent.ACTION_DRAG_STARTED) {
            pageIndicator.setVisibility(View.VISIBLE);
        } else if (e.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            home.updatePageIndicator(!home.getDesktop().getInEditMode());
        }
        // The base class then toggles the handle and updates the pending turn.
        return super.onDrag(src, e);
    }
}
