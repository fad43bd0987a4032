package com.google.android.gms.dynamic;

import android.graphics.Rect;
import android.os.Handler;
import android.view.DragEvent;
import android.view.View;

/** Drag state shared by the drag listeners: the pending page turn a, and the drag start point x, y. */
public class f71 {
    public Runnable a;
    public float x, y;

    public boolean a(View src, DragEvent e, View target) {
        int[] p = new int[2];
        Rect r = new Rect();
        src.getLocationInWindow(p);
        return target.getGlobalVisibleRect(r) && r.contains(p[0] + (int) e.getX(), p[1] + (int) e.getY());
    }

    public void a(boolean in, Handler h, Runnable turn) {
        if (in && a == null) {
            a = turn;
            h.postDelayed(turn, 600);
        } else if (!in && a == turn) {
            h.removeCallbacks(turn);
            a = null;
        }
    }
}
