/*
 * Abstract axis helper: subclasses such as HorizontalLayoutHelper answer start, end, size, padding
 * and measure-mode questions for one axis, and the InOther methods measure the other axis.
 */
package com.google.android.gms.dynamic;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Child and space measures along one axis of a layout manager (like androidx OrientationHelper). */
public abstract class LinearLayoutManagerHelper {
    protected final RecyclerView.LayoutManager layoutManager;
    /**
     * One scratch rectangle per helper, refilled by the transformed-bound calls; a value must be
     * read before the next such call.
     */
    protected final Rect tmpRect = new Rect();

    protected LinearLayoutManagerHelper(RecyclerView.LayoutManager layoutManager, Object unused) {
        this.layoutManager = layoutManager;
    }

    public abstract int getChildEnd(View child);

    public abstract int getChildStart(View child);

    public abstract int getChildSize(View child);

    public abstract int getChildSizeInOther(View child);

    public abstract int getPaddingEnd();

    public abstract int getAvailableSpace();

    /**
     * Shifts every attached child along this axis by amount pixels.
     */
    public abstract void offsetChildren(int amount);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getPaddingStart();

    public abstract int getModeInOther();

    public abstract int getMode();

    public abstract int getTransformedChildStart(View child);

    public abstract int getTransformedChildEnd(View child);
}
