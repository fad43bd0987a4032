package com.google.android.gms.dynamic;

import android.graphics.Rect;
import android.os.Handler;
import android.view.DragEvent;
import android.view.View;

/** Drag state shared by the drag listeners: the pending page turn a, and the drag start point x, y. */
public class DragState {
    public Runnable pendingPageTurn;
    public float startX, startY;

    public boolean isDragOver(View src, DragEvent e, View target) {
        int[] p = new int[2];
        Rect r = new Rect();
        src.getLocationInWindow(p);
        return target.getGlobalVisibleRect(r) && r.contains(p[0] + (int) e.getX(), p[1] + (int) e.getY());
    }

    public void updatePageTurn(boolean in, Handler h, Runnable turn) {
        if (in && pendingPageTurn == null) {
            pendingPageTurn = turn;
            h.postDelayed(turn, 600);
        } else if (!in && pendingPageTurn == turn) {
            h.removeCallbacks(turn);
            pendingPageTurn = null;
        }
    }
}
