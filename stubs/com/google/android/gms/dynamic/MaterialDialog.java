// Stands in for afollestad's MaterialDialog, its Builder and SingleButtonCallback,
// on android.app.AlertDialog, since the served build of that library is on the old support library.
package com.google.android.gms.dynamic;

import android.app.AlertDialog;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class MaterialDialog extends AlertDialog {

    public MaterialDialog(Builder b) {
        super(b.context);
        setTitle(b.title);
        if (b.content != null) {
            setMessage(b.content);
        }
        if (b.adapter != null) {
            RecyclerView list = new RecyclerView(b.context);
            list.setLayoutManager(b.layoutManager);
            list.setAdapter(b.adapter);
            setView(list);
        }
        if (b.positiveText != null) {
            setButton(BUTTON_POSITIVE, b.positiveText, (d, w) -> b.onPositiveCallback.onClick(this, DialogAction.POSITIVE));
        }
        if (b.negativeText != null) {
            setButton(BUTTON_NEGATIVE, b.negativeText, (d, w) -> { });
        }
    }

    /** A button callback (SingleButtonCallback.onClick). */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction action);
    }

    /** The builder: title b_3, message k, positive text m with callback o, negative text n, list p with q. */
    public static class Builder {
        public final Context context;
        public CharSequence title, content, positiveText, negativeText;
        public SingleButtonCallback onPositiveCallback;
        public RecyclerView.Adapter adapter;
        public RecyclerView.LayoutManager layoutManager;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
            this.adapter = adapter;
            layoutManager = manager;
            return this;
        }

        public Builder setNegativeText(int negativeText) {
            this.negativeText = context.getText(negativeText);
            return this;
        }
    }
}
