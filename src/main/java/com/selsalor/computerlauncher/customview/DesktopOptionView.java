package com.selsalor.computerlauncher.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tools.winlauncher.R;

/** The desktop edit-mode bar: add page, remove page, set home page, rearrange, widgets, settings. */
public class DesktopOptionView extends LinearLayout {
    public interface DesktopOptionViewListener {
        void e();

        void o();

        void h();

        void j();

        void l();

        void q();
    }

    private static final int[] EDIT = {R.id.opt_add, R.id.opt_remove, R.id.opt_home, R.id.opt_rearrange, R.id.opt_widget};
    private DesktopOptionViewListener listener;

    public DesktopOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_desktop_option, this);
        findViewById(R.id.opt_add).setOnClickListener(v -> listener.e());
        findViewById(R.id.opt_remove).setOnClickListener(v -> listener.o());
        findViewById(R.id.opt_home).setOnClickListener(v -> {
            listener.h();
            updateHomeButton(true);
        });
        findViewById(R.id.opt_rearrange).setOnClickListener(v -> listener.j());
        findViewById(R.id.opt_widget).setOnClickListener(v -> listener.q());
        findViewById(R.id.opt_settings).setOnClickListener(v -> listener.l());
    }

    public void setDesktopOptionViewListener(DesktopOptionViewListener listener) {
        this.listener = listener;
    }

    public void updateOptions(boolean locked) {
        for (int id : EDIT) {
            findViewById(id).setVisibility(locked ? GONE : VISIBLE);
        }
    }

    public void updateHomeButton(boolean home) {
        View button = findViewById(R.id.opt_home);
        button.setEnabled(!home);
        button.setAlpha(home ? 0.4f : 1f);
    }
}
