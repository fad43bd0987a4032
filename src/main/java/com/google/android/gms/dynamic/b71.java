package com.google.android.gms.dynamic;

import android.os.Handler;
import android.view.DragEvent;
import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.widget.Desktop;

/** Left drag handle: holding a dragged item on it turns the desktop one page back. */
public class b71 implements View.OnDragListener {
    private final f71 s;
    private final View v;
    private final Handler h;
    private final Runnable turn;

    public b71(f71 state, HomeActivity home, View handle, Handler handler) {
        this(state, home, handle, handler, -1);
    }

    b71(f71 state, HomeActivity home, View handle, Handler handler, int step) {
        s = state;
        v = handle;
        h = handler;
        turn = () -> {
            s.a = null;
            Desktop d = home.getDesktop();
            d.setCurrentItem(d.getCurrentItem() + step);
        };
    }

    @Override
    public boolean onDrag(View src, DragEvent e) {
        int a = e.getAction();
        if (a == DragEvent.ACTION_DRAG_STARTED || a == DragEvent.ACTION_DRAG_ENDED) {
            v.setVisibility(a == DragEvent.ACTION_DRAG_STARTED ? View.VISIBLE : View.INVISIBLE);
        }
        s.a(a == DragEvent.ACTION_DRAG_LOCATION && s.a(src, e, v), h, turn);
        return true;
    }
}
