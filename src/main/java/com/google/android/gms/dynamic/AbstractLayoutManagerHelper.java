package com.google.android.gms.dynamic;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** LinearLayoutManagerHelper under its short names; gf implements these. */
public abstract class AbstractLayoutManagerHelper extends LinearLayoutManagerHelper {
    protected final RecyclerView.LayoutManager manager;
    protected final Rect boundsRect;

    protected AbstractLayoutManagerHelper(RecyclerView.LayoutManager layoutManager, Object unused) {
        super(layoutManager, unused);
        manager = layoutManager;
        boundsRect = tmpRect;
    }

    public abstract int end();
    public abstract int childEnd(View view);
    public abstract void offsetChildrenBy(int offset);
    public abstract int endAfterPadding();
    public abstract int childSize(View view);
    public abstract int paddingEnd();
    public abstract int childSizeInOther(View view);
    public abstract int mode();
    public abstract int childStart(View view);
    public abstract int modeInOther();
    public abstract int transformedChildEnd(View view);
    public abstract int paddingStart();
    public abstract int transformedChildStart(View view);
    public abstract int availableSpace();

    @Override public final int getEnd() { return end(); }
    @Override public final int getChildEnd(View child) { return childEnd(child); }
    @Override public final void offsetChildren(int amount) { offsetChildrenBy(amount); }
    @Override public final int getEndAfterPadding() { return endAfterPadding(); }
    @Override public final int getChildSize(View child) { return childSize(child); }
    @Override public final int getPaddingEnd() { return paddingEnd(); }
    @Override public final int getChildSizeInOther(View child) { return childSizeInOther(child); }
    @Override public final int getMode() { return mode(); }
    @Override public final int getChildStart(View child) { return childStart(child); }
    @Override public final int getModeInOther() { return modeInOther(); }
    @Override public final int getTransformedChildEnd(View child) { return transformedChildEnd(child); }
    @Override public final int getPaddingStart() { return paddingStart(); }
    @Override public final int getTransformedChildStart(View child) { return transformedChildStart(child); }
    @Override public final int getAvailableSpace() { return availableSpace(); }
}
