/*
 * Stacks a date label above the platform month calendar and keeps both hidden until show() sets
 * them to the current moment. The label and background colors are read from settings when the view
 * is built, and the two apply methods can read them again later.
 */
package com.selsalor.computerlauncher.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.SettingsPreferenceProvider;

import java.text.DateFormat;
import java.util.Date;

/** The calendar panel: today's date as a label over a month view. */
public class CalendarView extends LinearLayout {
    final TextView label;
    final android.widget.CalendarView month;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        // A text button with string id 0 and no click listener serves here as a plain label.
        label = WindowTaskBarView.button(this, 0, null);
        month = new android.widget.CalendarView(context);
        addView(month);
        applyLabelColor();
        applyCalendarColor();
    }

    public void show() {
        // The FULL style formats the date in the device locale, with the weekday, day, month name
        // and year.
        label.setText(DateFormat.getDateInstance(DateFormat.FULL).format(new Date()));
        month.setDate(System.currentTimeMillis());
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void applyLabelColor() {
        label.setTextColor(SettingsPreferenceProvider.getInstance().getInt("pref_key__calendar_label_color", Color.DKGRAY));
    }

    public void applyCalendarColor() {
        setBackgroundColor(SettingsPreferenceProvider.getInstance().getInt("pref_key__calendar_color", 0xF0F0F0F0));
    }
}
