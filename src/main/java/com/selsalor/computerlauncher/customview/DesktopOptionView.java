/*
 * Inflates view_desktop_option and forwards each button press to a single
 * DesktopOptionViewListener. That listener must be set before any button is tapped. updateOptions
 * hides the five editing buttons while the desktop is locked, which leaves the settings button
 * reachable. The home button disables and dims itself once the current page has been made the home
 * page.
 */
package com.selsalor.computerlauncher.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tools.winlauncher.R;

/** The desktop edit-mode bar: add page, remove page, set home page, rearrange, widgets, settings. */
public class DesktopOptionView extends LinearLayout {
    public interface DesktopOptionViewListener {
        void onAddPage();

        void onRemovePage();

        void onSetHomePage();

        void onRearrangeDesktop();

        void onOpenSettings();

        void onAddWidget();
    }

    /**
     * The settings button is left out of this list, so it stays visible while the desktop is
     * locked.
     */
    private static final int[] EDIT = {R.id.opt_add, R.id.opt_remove, R.id.opt_home, R.id.opt_rearrange, R.id.opt_widget};
    private DesktopOptionViewListener listener;

    public DesktopOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_desktop_option, this);
        findViewById(R.id.opt_add).setOnClickListener(v -> listener.onAddPage());
        findViewById(R.id.opt_remove).setOnClickListener(v -> listener.onRemovePage());
        findViewById(R.id.opt_home).setOnClickListener(v -> {
            listener.onSetHomePage();
            // The button is disabled right after the tap, so the same page can't be set twice;
            // only updateHomeButton(false) enables it again.
            updateHomeButton(true);
        });
        findViewById(R.id.opt_rearrange).setOnClickListener(v -> listener.onRearrangeDesktop());
        findViewById(R.id.opt_widget).setOnClickListener(v -> listener.onAddWidget());
        findViewById(R.id.opt_settings).setOnClickListener(v -> listener.onOpenSettings());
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
        // An alpha of 0.4 marks the disabled state.
        button.setAlpha(home ? 0.4f : 1f);
    }
}
