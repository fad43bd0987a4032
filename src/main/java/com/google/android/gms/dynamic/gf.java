package com.google.android.gms.dynamic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class gf extends if_ {
    public gf(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    @Override
    public int a() {
        return this.a.s();
    }

    @Override
    public int a(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.a.i(view) + params.rightMargin;
    }

    @Override
    public void a(int offset) {
        this.a.f(offset);
    }

    @Override
    public int b() {
        return this.a.s() - this.a.p();
    }

    @Override
    public int b(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.a.h(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public int c() {
        return this.a.p();
    }

    @Override
    public int c(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.a.g(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int d() {
        return this.a.t();
    }

    @Override
    public int d(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.a.f(view) - params.leftMargin;
    }

    @Override
    public int e() {
        return this.a.i();
    }

    @Override
    public int e(View view) {
        this.a.a(view, true, this.c);
        return this.c.right;
    }

    @Override
    public int f() {
        return this.a.o();
    }

    @Override
    public int f(View view) {
        this.a.a(view, true, this.c);
        return this.c.left;
    }

    @Override
    public int g() {
        return this.a.s() - this.a.o() - this.a.p();
    }
}
