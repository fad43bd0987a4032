/*
 * Base for settings screens. In onCreatePreferences it builds the subclass's provider and inflates
 * its XML, then registers itself for changes to the shared preferences. Preference clicks go first
 * to the subclass's handleGlanceClick, which receives the key and the string resource id of the
 * same name. Some setting changes are pushed at once to a running HomeActivity. The listener is
 * removed in onDestroy.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.selsalor.computerlauncher.activity.HomeActivity;
import com.tools.winlauncher.R;

/** A settings screen: shows getXmlResource(), hands clicks to handleGlanceClick and listens to the settings. */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    public PreferenceProvider preferenceProvider;
    public PreferenceManager screenHolder;

    public abstract int getXmlResource();

    public abstract boolean shouldShowInTaskBar();

    public abstract Boolean handleGlanceClick(Preference preference, String key, int keyResId);

    public abstract PreferenceProvider createSettingsProvider(Context context);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The provider is created before the XML is inflated, so subclasses can use it from the
        // first click.
        this.preferenceProvider = createSettingsProvider(getContext());
        addPreferencesFromResource(getXmlResource());
        this.screenHolder = getPreferenceManager();
        // The same SharedPreferences object is unregistered in onDestroy; without that, the
        // fragment would keep receiving changes after it is gone.
        this.screenHolder.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        // The key is resolved as a string resource name in the app's package; a key with no such
        // resource gives id 0.
        Boolean handled = handleGlanceClick(preference, key, getResources().getIdentifier(key, "string", requireContext().getPackageName()));
        // A null from the subclass means "not handled", and the default preference handling then
        // runs; true or false is returned as it stands.
        return handled != null ? handled : super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Settings that the home screen applies at its start reach the live home screen when they change.
        HomeActivity home = HomeActivity.holder.getInstance();
        // With no live home screen there is nothing to update; it reads these settings when it
        // next starts.
        if (home == null) {
            return;
        }
        // Keys are compared against string resources and at most one branch runs; keys not listed
        // here change nothing on the home screen.
        if (key.equals(getString(R.string.pref_key__orientation))) {
            home.applyOrientation();
        } else if (key.equals(getString(R.string.pref_key__disable_blur))) {
            home.updateBlurState();
        } else if (key.equals(getString(R.string.pref_key__language))) {
            home.recreateHome();
        } else if (key.equals(getString(R.string.pref_navigation_bar_enable)) || key.equals(getString(R.string.pref_navigation_bar_color))) {
            home.applyNavigationBar();
        } else if (key.equals(getString(R.string.pref_key__desktop_show_position_indicator))) {
            // The page indicator is kept hidden while the desktop is in edit mode.
            home.updatePageIndicator(!home.getDesktop().getInEditMode());
        } else if (key.equals(getString(R.string.pref_key__desktop_lock))) {
            home.onSettingsChanged(SettingsPreferenceProvider.getInstance());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, while the preference manager is still available.
        this.screenHolder.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}
