package com.google.android.gms.dynamic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class gf extends if_ {
    public gf(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    @Override
    public int a() {
        return this.a.getWidth();
    }

    @Override
    public int a(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.a.getDecoratedRight(view) + params.rightMargin;
    }

    @Override
    public void a(int offset) {
        this.a.offsetChildrenHorizontal(offset);
    }

    @Override
    public int b() {
        return this.a.getWidth() - this.a.getPaddingRight();
    }

    @Override
    public int b(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.a.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public int c() {
        return this.a.getPaddingRight();
    }

    @Override
    public int c(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.a.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int d() {
        return this.a.getWidthMode();
    }

    @Override
    public int d(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.a.getDecoratedLeft(view) - params.leftMargin;
    }

    @Override
    public int e() {
        return this.a.getHeightMode();
    }

    @Override
    public int e(View view) {
        this.a.getTransformedBoundingBox(view, true, this.c);
        return this.c.right;
    }

    @Override
    public int f() {
        return this.a.getPaddingLeft();
    }

    @Override
    public int f(View view) {
        this.a.getTransformedBoundingBox(view, true, this.c);
        return this.c.left;
    }

    @Override
    public int g() {
        return this.a.getWidth() - this.a.getPaddingLeft() - this.a.getPaddingRight();
    }
}
