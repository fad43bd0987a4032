package com.google.android.gms.dynamic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalLayoutHelper extends AbstractLayoutManagerHelper {
    public HorizontalLayoutHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    @Override
    public int end() {
        return this.manager.getWidth();
    }

    @Override
    public int childEnd(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.manager.getDecoratedRight(view) + params.rightMargin;
    }

    @Override
    public void offsetChildrenBy(int offset) {
        this.manager.offsetChildrenHorizontal(offset);
    }

    @Override
    public int endAfterPadding() {
        return this.manager.getWidth() - this.manager.getPaddingRight();
    }

    @Override
    public int childSize(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.manager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public int paddingEnd() {
        return this.manager.getPaddingRight();
    }

    @Override
    public int childSizeInOther(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.manager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int mode() {
        return this.manager.getWidthMode();
    }

    @Override
    public int childStart(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.manager.getDecoratedLeft(view) - params.leftMargin;
    }

    @Override
    public int modeInOther() {
        return this.manager.getHeightMode();
    }

    @Override
    public int transformedChildEnd(View view) {
        this.manager.getTransformedBoundingBox(view, true, this.boundsRect);
        return this.boundsRect.right;
    }

    @Override
    public int paddingStart() {
        return this.manager.getPaddingLeft();
    }

    @Override
    public int transformedChildStart(View view) {
        this.manager.getTransformedBoundingBox(view, true, this.boundsRect);
        return this.boundsRect.left;
    }

    @Override
    public int availableSpace() {
        return this.manager.getWidth() - this.manager.getPaddingLeft() - this.manager.getPaddingRight();
    }
}
