/*
 * Vertical list of text rows built one add() at a time; each row's click reports the menu, the
 * row, its index and its text to the listener given with it.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A small menu: one text row per entry, each reporting its selection to its listener. */
public class MenuDialog extends LinearLayout {
    public interface ItemSelectionListener {
        void onItemSelected(MenuDialog dialog, View view, int position, CharSequence item);
    }

    public MenuDialog(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xF0202020);
    }

    public void add(CharSequence text, ItemSelectionListener listener) {
        TextView row = new TextView(getContext());
        // The index is taken before addView, so rows are numbered 0, 1, 2 in the order they are
        // added.
        int position = getChildCount();
        row.setText(text);
        row.setTextColor(Color.WHITE);
        float dp = getResources().getDisplayMetrics().density;
        // Padding is given in dp and scaled by density: at density 2, 16 dp becomes 32 px.
        row.setPadding((int) (16 * dp), (int) (10 * dp), (int) (24 * dp), (int) (10 * dp));
        row.setOnClickListener(v -> listener.onItemSelected(this, v, position, text));
        addView(row);
    }
}
