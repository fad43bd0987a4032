/*
 * Settings screen for the task bar, dock, start window and related panels, loaded from the
 * pref_task_bar XML. When the view is created, it fills the summaries of the date-format
 * preferences. After that, each change to a key listed in onSharedPreferenceChanged is pushed into
 * the running home screen through HomeActivity.holder, and any exception from an update is caught
 * and dropped. Values are read through a SettingsPreferenceProvider, which createSettingsProvider
 * supplies and which the change handler casts back to.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.tools.winlauncher.R;
import com.selsalor.computerlauncher.activity.GlanceSettingsActivity;
import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.Objects;

public class TaskBarPreferenceFragment extends BasePreferenceFragment {


    @Override
    public int getXmlResource() {
        return R.xml.pref_task_bar;
    }

    @Override
    public boolean shouldShowInTaskBar() {
        // Always true for this screen; what the flag controls is decided by the base class.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // screenHolder may be null, so each lookup is guarded, and a preference that is not found
        // is simply skipped.
        Preference datePref = screenHolder == null ? null : screenHolder.findPreference("pref_key__date_bar_date_format_type");
        // The cast requires the XML to declare this key as a ListPreference; getEntry gives the
        // label of the chosen option, not its stored value.
        if (datePref != null) datePref.setSummary(((ListPreference) datePref).getEntry());
        Preference custom1 = screenHolder == null ? null : screenHolder.findPreference("pref_key__date_bar_date_format_custom_1");
        // The summary shows the raw format text the user typed.
        if (custom1 != null) custom1.setSummary(((EditTextPreference) custom1).getText());
        Preference custom2 = screenHolder == null ? null : screenHolder.findPreference("pref_key__date_bar_date_format_custom_2");
        if (custom2 != null) custom2.setSummary(((EditTextPreference) custom2).getText());
        // The summaries are set before the base class builds the view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Boolean handleGlanceClick(Preference preference, String key, int resId) {
        // Only the life-at-glance preference is handled here; it opens GlanceSettingsActivity with
        // a right-to-left slide.
        if(resId == R.string.pref_key__life_at_glance) {
            try
            {
                Intent glanceIntent = new Intent(getContext(), GlanceSettingsActivity.class);
                // NEW_TASK lets startActivity succeed even when the context is not an activity.
                glanceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // requireNonNull throws if the fragment has no context or activity. That and any
                // launch error are caught, and the click still counts as handled.
                Objects.requireNonNull(getContext()).startActivity(glanceIntent);
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.right_to_left,R.anim.right_to_left_exit);
            }
            catch (Exception ignored) {}
            return true;
        }
        // Any other resId yields null, which is distinct from both true and false.
        return null;
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The base class sees the change first; the switch then refreshes the matching live view.
        super.onSharedPreferenceChanged(sharedPreferences, key);
        switch (key) {
            case "pref_key__dock_columns":
                try {
                    // Each case reaches the live home screen through
                    // HomeActivity.holder.getInstance(). A null instance or view would throw, and
                    // every such exception is caught, so one failing update never escapes this
                    // listener.
                    HomeActivity.holder.getInstance().getDock().invalidate();
                }
                catch (Exception ignored) {}
                break;
            case "pref_key__dock_icon_size":
                try {
                    // The new icon size is applied first, then a dock refresh is scheduled rather
                    // than run at once.
                    HomeActivity.holder.getInstance().getTaskBar().setIconSize();
                    HomeActivity.holder.getInstance().scheduleDockRefresh();
                }
                catch (Exception ignored) {}
                break;
            case "pref_key__dock_background_color":
                try {
                    HomeActivity.holder.getInstance().getTaskBar().applyBackground();
                }
                catch (Exception ignored) {}
                break;
            case "pref_key__quick_settings_color":
                try {
                    HomeActivity.holder.getInstance().getQuickSettingsPanel().applyColor();
                }
                catch (Exception ignored) {}
                break;
            case "pref_key__desktop_recent_bg_color":
                try {
                    HomeActivity.holder.getInstance().getSettingWindow().applyRecentBackground();
                }
                catch (Exception ignored) {}
                break;
            case "pref_search_item_bg_color":
                try {
                    HomeActivity.holder.getInstance().getSettingWindow().applySearchBackground();
                }
                catch (Exception ignored) {}
                break;
            case "pref_key__start_window_color":
                try {
                    HomeActivity.holder.getInstance().getSettingWindow().applyWindowColor();
                }
                catch (Exception ignored) {}
                break;
            case "pref_key__start_notification_panel_color":
                try {
                    // The colour is read from the shared SettingsPreferenceProvider instance, and
                    // is black when unset.
                    HomeActivity.holder.getInstance().getActionCenterBackground().setBackgroundColor(SettingsPreferenceProvider.getInstance().getInt(R.string.pref_key__start_notification_panel_color, Color.BLACK));
                }
                catch (Exception ignored) {}
                break;
            case "pref_key__date_bar_date_text_color":
                try {
                    HomeActivity.holder.getInstance().getTaskBar().applyDateTextColor();
                }
                catch (Exception ignored) {}
                break;
            case "pref_key__date_bar_date_format_custom_1":
                try{
                    // The preference is looked up through the preference screen here, not findPreference
                    // as in onCreateView. Both screenHolder and its screen may be null.
                    Preference custom1 = screenHolder == null||screenHolder.getPreferenceScreen()==null ? null : screenHolder.getPreferenceScreen().findPreference("pref_key__date_bar_date_format_custom_1");
                    if (custom1 != null) {
                        // This cast relies on preferenceProvider being a
                        // SettingsPreferenceProvider, which is the type createSettingsProvider
                        // returns.
                        SettingsPreferenceProvider settings = (SettingsPreferenceProvider) this.preferenceProvider;
                        // The summary uses the stored format, or the string-resource default when
                        // nothing is stored.
                        String custom1Def = settings.getString(R.string.pref_key__date_bar_date_format_custom_1, settings.context.getString(R.string.pref_default__date_bar_date_format_custom_1));
                        custom1.setSummary(custom1Def);
                    }
                    // The task bar date is refreshed even when the preference row is not found.
                    HomeActivity.holder.getInstance().getTaskBar().refreshDate();
                }
                catch (Exception ignored){}
                break;
            case "pref_key__date_bar_date_format_custom_2":
                try{
                    // Same steps as the first custom format, applied to the second one.
                    Preference custom2 = screenHolder == null||screenHolder.getPreferenceScreen()==null ? null : screenHolder.getPreferenceScreen().findPreference("pref_key__date_bar_date_format_custom_2");
                    if (custom2 != null) {
                        SettingsPreferenceProvider settings = (SettingsPreferenceProvider) this.preferenceProvider;
                        String custom2Def = settings.getString(R.string.pref_key__date_bar_date_format_custom_2, settings.context.getString(R.string.pref_default__date_bar_date_format_custom_2));
                        custom2.setSummary(custom2Def);
                    }
                    HomeActivity.holder.getInstance().getTaskBar().refreshDate();
                }
                catch (Exception ignored){}
                break;
            case "pref_key__date_bar_date_format_type":
                try{
                    Preference datePrefNew = screenHolder == null||screenHolder.getPreferenceScreen()==null ? null : screenHolder.getPreferenceScreen().findPreference("pref_key__date_bar_date_format_type");
                    // Shows the label of the selected entry, as onCreateView does.
                    if (datePrefNew != null) datePrefNew.setSummary(((ListPreference) datePrefNew).getEntry());
                    // The date is refreshed whether or not the summary could be updated.
                    HomeActivity.holder.getInstance().getTaskBar().refreshDate();
                }
                catch (Exception ignored){}
                break;
            case "pref_key__recent_enable":
                try {
                    HomeActivity.holder.getInstance().getSettingWindow().setRecentEnabled();
                }
                catch (Exception ignored){}
                break;
            case "pref_key__recent_position":
                try {
                    HomeActivity.holder.getInstance().getSettingWindow().setRecentPosition();
                }
                catch (Exception ignored){}
                break;
            case "pref_key__contact_color":
                try {
                    HomeActivity.holder.getInstance().getContactsView().setContactColor();
                }
                catch (Exception ignored){}
                break;
            case "pref_key__calendar_label_color":
                try {
                    HomeActivity.holder.getInstance().getCalendarView().applyLabelColor();
                }
                catch (Exception ignored){}
                break;
            case "pref_key__calendar_color":
                try {
                    HomeActivity.holder.getInstance().getCalendarView().applyCalendarColor();
                }
                catch (Exception ignored){}
                break;
            case "pref_key__desktop_show_cancelable_notification":
                try
                {
                    // An implicit broadcast carrying only this action string; no package or
                    // component is set on the intent.
                    Intent i = new Intent("update_cancelable_noti");
                    Objects.requireNonNull(getContext()).sendBroadcast(i);
                }
                catch (Exception ignored) {}
                break;
        }
    }


    @Override
    public PreferenceProvider createSettingsProvider(Context context) {
        // Reuses the existing provider when one is set; otherwise it returns a new one without
        // storing it in the field.
        return this.preferenceProvider != null ? (SettingsPreferenceProvider) this.preferenceProvider : new SettingsPreferenceProvider(context);
    }
}
