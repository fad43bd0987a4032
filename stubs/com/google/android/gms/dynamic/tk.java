// Stands in for afollestad's MaterialDialog (tk), its Builder (tk.a) and SingleButtonCallback (tk.b),
// on android.app.AlertDialog, since the served build of that library is on the old support library.
package com.google.android.gms.dynamic;

import android.app.AlertDialog;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class tk extends AlertDialog {

    public tk(a b) {
        super(b.a);
        setTitle(b.b_3);
        if (b.k != null) {
            setMessage(b.k);
        }
        if (b.p != null) {
            RecyclerView list = new RecyclerView(b.a);
            list.setLayoutManager(b.q);
            list.setAdapter(b.p);
            setView(list);
        }
        if (b.m != null) {
            setButton(BUTTON_POSITIVE, b.m, (d, w) -> b.o.a(this, ok.POSITIVE));
        }
        if (b.n != null) {
            setButton(BUTTON_NEGATIVE, b.n, (d, w) -> { });
        }
    }

    /** A button callback (SingleButtonCallback.onClick). */
    public interface b {
        void a(tk dialog, ok action);
    }

    /** The builder: title b_3, message k, positive text m with callback o, negative text n, list p with q. */
    public static class a {
        public final Context a;
        public CharSequence b_3, k, m, n;
        public b o;
        public RecyclerView.Adapter p;
        public RecyclerView.LayoutManager q;

        public a(Context a) {
            this.a = a;
        }

        public a a(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
            p = adapter;
            q = manager;
            return this;
        }

        public a c(int negativeText) {
            n = a.getText(negativeText);
            return this;
        }
    }
}
