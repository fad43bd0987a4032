package com.google.android.gms.dynamic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import com.selsalor.computerlauncher.activity.*;
import com.tools.winlauncher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class E1ScratchTest {
    @Test
    public void glance() {
        MainSettingsActivity a = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        TaskBarPreferenceFragment t = (TaskBarPreferenceFragment) a.getSupportFragmentManager().findFragmentById(R.id.settings_task_bar);
        t.findPreference("pref_key__life_at_glance").performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(GlanceSettingsActivity.class.getName(), i.getComponent().getClassName());
        GlanceSettingsActivity g = Robolectric.buildActivity(GlanceSettingsActivity.class, i).setup().get();
        GlanceSettingsActivity.Screen s = (GlanceSettingsActivity.Screen) g.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(s.findPreference("pref_key__recent_enable"));
        System.out.println("SUMMARY " + t.findPreference("pref_key__date_bar_date_format_type").getSummary() + " / " + t.findPreference("pref_key__date_bar_date_format_custom_1").getSummary());
    }
}
