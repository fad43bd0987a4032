/*
 * Maps the base helper's axis queries onto the vertical axis of a RecyclerView layout manager.
 * Start, end and size read top, bottom and height, and the "other" queries read width. Child
 * positions come from the manager's decorated bounds, with the child's margins added outside them.
 * Space queries take the manager's height and subtract top and bottom padding. The two
 * transformed-bound methods fill one shared scratch rectangle.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures children along the vertical axis of a layout manager.
 */
public final class LinearLayoutHelper extends LinearLayoutManagerHelper {
    public LinearLayoutHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    @Override
    public int getChildEnd(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Margins lie outside the decorated box, so the bottom margin is added: a decorated bottom
        // of 300 with a margin of 12 gives 312.
        return this.layoutManager.getDecoratedBottom(child) + params.bottomMargin;
    }

    @Override
    public int getChildStart(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The top margin is subtracted to reach the outer edge: a top of 100 with a margin of 8
        // gives 92.
        return this.layoutManager.getDecoratedTop(child) - params.topMargin;
    }

    @Override
    public int getChildSize(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The full vertical footprint is the decorated measured height plus both margins, e.g. 80
        // + 8 + 12 = 100.
        return this.layoutManager.getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int getChildSizeInOther(View view) {
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Cross-axis counterpart of getChildSize, built from the measured width and the left and
        // right margins.
        return this.layoutManager.getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
    }

    @Override
    public int getPaddingEnd() {
        return this.layoutManager.getPaddingBottom();
    }

    @Override
    public int getAvailableSpace() {
        // Content height between the paddings: a height of 1000 with top 20 and bottom 30 gives
        // 950.
        return this.layoutManager.getHeight() - this.layoutManager.getPaddingTop() - this.layoutManager.getPaddingBottom();
    }

    @Override
    public void offsetChildren(int amount) {
        // Positive amounts move every child down and negative amounts move them up.
        this.layoutManager.offsetChildrenVertical(amount);
    }

    @Override
    public int getEnd() {
        return this.layoutManager.getHeight();
    }

    @Override
    public int getEndAfterPadding() {
        // In the same example this gives 1000 - 30 = 970, the lowest line content may reach.
        return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
    }

    @Override
    public int getPaddingStart() {
        return this.layoutManager.getPaddingTop();
    }

    @Override
    public int getModeInOther() {
        // The MeasureSpec mode the manager was given for width, which is the cross axis here.
        return this.layoutManager.getWidthMode();
    }

    @Override
    public int getMode() {
        return this.layoutManager.getHeightMode();
    }
    @Override
    public int getTransformedChildStart(View child) {
        // tmpRect is shared by getTransformedChildStart and getTransformedChildEnd. Read the result
        // before the next call overwrites it.
        this.layoutManager.getTransformedBoundingBox(child, true, this.tmpRect);
        return this.tmpRect.top;
    }

    @Override
    public int getTransformedChildEnd(View child) {
        // The true flag asks for the box including item decorations; the rectangle filled here is
        // the same shared one that getTransformedChildStart uses.
        this.layoutManager.getTransformedBoundingBox(child, true, this.tmpRect);
        return this.tmpRect.bottom;
    }

}
