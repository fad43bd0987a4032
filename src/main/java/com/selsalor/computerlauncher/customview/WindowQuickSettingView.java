/*
 * Shows a volume slider for the music stream and a button that opens the system settings, and
 * stays hidden until show(). The slider's range is the stream's maximum volume. Each time the
 * panel opens, show() sets the slider to the current level, so changes made elsewhere appear. Only
 * drags by the user write the volume back.
 */
package com.selsalor.computerlauncher.customview;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.dynamic.SettingsPreferenceProvider;
import com.tools.winlauncher.R;

/** Quick settings: the media volume and a way into the system settings. */
public class WindowQuickSettingView extends LinearLayout {
    final AudioManager audio;
    final SeekBar volume;

    public WindowQuickSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        WindowTaskBarView.button(this, R.string.panel_volume, null);
        volume = new SeekBar(context);
        volume.setMax(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int value, boolean user) {
                // The user check keeps the setProgress call in show() from writing the volume
                // back, and the flag 0 changes the volume without showing the system volume panel.
                if (user) audio.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(volume);
        WindowTaskBarView.button(this, R.string.panel_settings, v -> {
            // The panel is hidden first, so it is already closed when the user returns from the
            // settings.
            hide();
            // NEW_TASK is added because a view's context need not be an activity.
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        applyColor();
    }

    public void show() {
        volume.setProgress(audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void applyColor() {
        // The default background is a nearly opaque dark gray, the same as the contact list's
        // default.
        setBackgroundColor(SettingsPreferenceProvider.getInstance().getInt("pref_key__quick_settings_color", 0xF0202020));
    }
}
