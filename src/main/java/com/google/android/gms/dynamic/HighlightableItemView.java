package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tools.winlauncher.R;

/** An item view with four corner marks b-e that highlightItem shows for a moment; f hides them again. */
public class HighlightableItemView extends FrameLayout {
    public View topLeftMark, topRightMark, bottomLeftMark, bottomRightMark;
    public final Runnable hideMarks = () -> {
        for (View mark : new View[]{topLeftMark, topRightMark, bottomLeftMark, bottomRightMark}) {
            mark.animate().scaleX(0f).scaleY(0f);
        }
    };

    public HighlightableItemView(Context context) {
        super(context);
        inflate(context, R.layout.view_app_item, this);
        topLeftMark = findViewById(R.id.item_mark1);
        topRightMark = findViewById(R.id.item_mark2);
        bottomLeftMark = findViewById(R.id.item_mark3);
        bottomRightMark = findViewById(R.id.item_mark4);
    }
}
