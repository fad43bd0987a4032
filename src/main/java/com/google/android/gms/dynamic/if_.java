package com.google.android.gms.dynamic;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** LinearLayoutManagerHelper under its short names; gf implements these. */
public abstract class if_ extends LinearLayoutManagerHelper {
    protected final RecyclerView.LayoutManager a;
    protected final Rect c;

    protected if_(RecyclerView.LayoutManager layoutManager, Object unused) {
        super(layoutManager, unused);
        a = layoutManager;
        c = tmpRect;
    }

    public abstract int a();
    public abstract int a(View view);
    public abstract void a(int offset);
    public abstract int b();
    public abstract int b(View view);
    public abstract int c();
    public abstract int c(View view);
    public abstract int d();
    public abstract int d(View view);
    public abstract int e();
    public abstract int e(View view);
    public abstract int f();
    public abstract int f(View view);
    public abstract int g();

    @Override public final int getEnd() { return a(); }
    @Override public final int getChildEnd(View child) { return a(child); }
    @Override public final void offsetChildren(int amount) { a(amount); }
    @Override public final int getEndAfterPadding() { return b(); }
    @Override public final int getChildSize(View child) { return b(child); }
    @Override public final int getVerticalSpace() { return c(); }
    @Override public final int getChildWidthWithMargins(View child) { return c(child); }
    @Override public final int getTotalSpace() { return d(); }
    @Override public final int getChildStart(View child) { return d(child); }
    @Override public final int getStartAfterPadding() { return e(); }
    @Override public final int getChildBottom(View child) { return e(child); }
    @Override public final int getEndPadding() { return f(); }
    @Override public final int getChildTop(View child) { return f(child); }
    @Override public final int getHorizontalSpace() { return g(); }
}
