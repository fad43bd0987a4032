/*
 * Drag listener for a desktop edge handle. It shows the handle when a drag starts, hides it
 * (keeping its layout space) when the drag ends, and on every event tells the shared drag state
 * whether the drag is over the handle, along with the handler and the turn runnable. The turn
 * runnable clears the pending turn in that state, then moves the desktop by a fixed step.
 */
package com.google.android.gms.dynamic;

import android.os.Handler;
import android.view.DragEvent;
import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.widget.Desktop;

/** Left drag handle: holding a dragged item on it turns the desktop one page back. */
public class PageTurnDragListener implements View.OnDragListener {
    private final DragState dragState;
    private final View handle;
    private final Handler handler;
    private final Runnable turn;

    public PageTurnDragListener(DragState state, HomeActivity home, View handle, Handler handler) {
        this(state, home, handle, handler, -1);
    }

    /**
     * For this handle the step is -1; subclasses pass their own, such as 1.
     */
    PageTurnDragListener(DragState state, HomeActivity home, View handle, Handler handler, int step) {
        dragState = state;
        this.handle = handle;
        this.handler = handler;
        // Example: from page 3 with step -1 the desktop is set to page 2.
        turn = () -> {
            dragState.pendingPageTurn = null;
            Desktop d = home.getDesktop();
            d.setCurrentItem(d.getCurrentItem() + step);
        };
    }

    @Override
    public boolean onDrag(View src, DragEvent e) {
        int a = e.getAction();
        if (a == DragEvent.ACTION_DRAG_STARTED || a == DragEvent.ACTION_DRAG_ENDED) {
            handle.setVisibility(a == DragEvent.ACTION_DRAG_STARTED ? View.VISIBLE : View.INVISIBLE);
        }
        // True only for a location event over the handle; every other action passes false.
        dragState.updatePageTurn(a == DragEvent.ACTION_DRAG_LOCATION && dragState.isDragOver(src, e, handle), handler, turn);
        return true;
    }
}
