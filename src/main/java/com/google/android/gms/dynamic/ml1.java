package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tools.winlauncher.R;

/** An item view with four corner marks b-e that highlightItem shows for a moment; f hides them again. */
public class ml1 extends FrameLayout {
    public View b, c, d, e;
    public final Runnable f = () -> {
        for (View mark : new View[]{b, c, d, e}) {
            mark.animate().scaleX(0f).scaleY(0f);
        }
    };

    public ml1(Context context) {
        super(context);
        inflate(context, R.layout.view_app_item, this);
        b = findViewById(R.id.item_mark1);
        c = findViewById(R.id.item_mark2);
        d = findViewById(R.id.item_mark3);
        e = findViewById(R.id.item_mark4);
    }
}
