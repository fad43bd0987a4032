/*
 * Horizontal-axis measures for a RecyclerView layout manager: each method maps the abstract start,
 * end, size and padding of LinearLayoutManagerHelper to left, right, width and the matching
 * paddings, so layout code that calls the helper can stay axis-neutral.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalLayoutHelper extends LinearLayoutManagerHelper {
    public HorizontalLayoutHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    @Override
    public int getEnd() {
        return this.layoutManager.getWidth();
    }

    @Override
    public int getChildEnd(View view) {
        // Child edges include item decorations and the child's margins: a decorated right of 200
        // with rightMargin 8 gives an end of 208.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.layoutManager.getDecoratedRight(view) + params.rightMargin;
    }

    @Override
    public void offsetChildren(int offset) {
        this.layoutManager.offsetChildrenHorizontal(offset);
    }

    @Override
    public int getEndAfterPadding() {
        return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
    }

    @Override
    public int getChildSize(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        // The size spans the decorated measured width plus both horizontal margins, which is the
        // distance between getChildStart and getChildEnd.
        return this.layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public int getPaddingEnd() {
        return this.layoutManager.getPaddingRight();
    }

    @Override
    public int getChildSizeInOther(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        // The cross-axis size is built the same way, from the height and the vertical margins.
        return this.layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int getMode() {
        return this.layoutManager.getWidthMode();
    }

    @Override
    public int getChildStart(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        // The margin is subtracted on the start side: a decorated left of 40 with leftMargin 8
        // gives 32.
        return this.layoutManager.getDecoratedLeft(view) - params.leftMargin;
    }

    @Override
    public int getModeInOther() {
        return this.layoutManager.getHeightMode();
    }

    @Override
    public int getTransformedChildEnd(View view) {
        // The transformed box accounts for the child's matrix, such as translation or scale;
        // tmpRect is shared scratch, so its value is read right away.
        this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.tmpRect.right;
    }

    @Override
    public int getPaddingStart() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public int getTransformedChildStart(View view) {
        this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.tmpRect.left;
    }

    @Override
    public int getAvailableSpace() {
        // Usable width between the paddings: a width of 1080 with 16 px on each side leaves 1048.
        return this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft() - this.layoutManager.getPaddingRight();
    }
}
