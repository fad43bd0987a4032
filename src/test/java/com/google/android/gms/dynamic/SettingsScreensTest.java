/*
 * Robolectric tests that drive MainSettingsActivity's preference fragments. Task bar settings
 * (date format, calendar colour, dock columns) must reach HomeActivity, toggling cancelable
 * notifications must send a broadcast, and the glance entry must open its own screen. The security
 * dialogs must check and save passwords and guard the hidden-apps screen. Before each test the
 * settings singleton and the HomeActivity holder are cleared. open builds the settings activity
 * once per test and returns the fragment in a container, and answer fills and confirms the latest
 * dialog.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;

import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.jaredrummler.android.colorpicker.ColorPreferenceCompat;
import com.selsalor.computerlauncher.activity.GlanceSettingsActivity;
import com.selsalor.computerlauncher.activity.HideAppsActivity;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.activity.HomeActivityTest;
import com.selsalor.computerlauncher.activity.MainSettingsActivity;
import com.selsalor.computerlauncher.widget.Dock;
import com.tools.winlauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private MainSettingsActivity activity;

    @Before
    public void resetSettings() throws Exception {
        // Clearing the static instance by reflection makes each test start from a new provider
        // instead of one left over from an earlier test.
        Field single = SettingsPreferenceProvider.class.getDeclaredField("instance");
        single.setAccessible(true);
        single.set(null, null);
        HomeActivity.holder.setInstance(null);
    }

    private <T extends BasePreferenceFragment> T open(int container) {
        // JUnit makes a new instance for each test method, so activity is built once per test and
        // then reused by later open calls.
        if (activity == null) activity = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        // The cast is unchecked, so the caller's type must match the fragment in that container.
        return (T) activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** Types into the fields of the latest dialog, presses OK and lets it close. */
    private static void answer(int[] fields, String... texts) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // fields and texts pair up by index, so there must be at least as many texts as fields.
        for (int i = 0; i < fields.length; i++) ((EditText) dialog.findViewById(fields[i])).setText(texts[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click, such as closing the dialog and
        // showing toasts, before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Setting a new password uses two fields (new and repeat); INPUT is the single field of the
     * password prompt.
     */
    private static final int[] NEW_PW = {R.id.edt_pw_1, R.id.edt_pw_2};
    private static final int[] INPUT = {R.id.edt_input};

    @Test
    public void dateFormatChangeUpdatesSummaryAndTaskBar() {
        // Home is built first so that the holder has a HomeActivity whose task bar the change can
        // reach.
        Robolectric.buildActivity(HomeActivity.class).setup();
        TaskBarPreferenceFragment taskBar = open(R.id.settings_task_bar);
        EditTextPreference custom1 = taskBar.findPreference("pref_key__date_bar_date_format_custom_1");
        ListPreference type = taskBar.findPreference("pref_key__date_bar_date_format_type");
        custom1.setText("'glance'");
        // Value "1" selects the first custom format, whose quoted literal prints "glance" in the
        // task bar.
        type.setValue("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("'glance'", custom1.getSummary().toString());
        assertEquals("First custom format", type.getSummary().toString());
        assertNotNull(HomeActivityTest.find(HomeActivity.holder.getInstance().getTaskBar(), "glance"));
    }

    @Test
    public void colourAndDockColumnsReachHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TaskBarPreferenceFragment taskBar = open(R.id.settings_task_bar);
        ((ColorPreferenceCompat) taskBar.findPreference("pref_key__calendar_color")).saveValue(0xFF123456);
        ((ListPreference) taskBar.findPreference("pref_key__dock_columns")).setValue("4");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF123456, ((ColorDrawable) home.getCalendarView().getBackground()).getColor());
        Dock dock = home.getDock();
        // The new column count reaches the dock, and each cell becomes a quarter of the dock's
        // width.
        assertEquals(4, dock.cols);
        assertEquals(dock.getWidth() / 4, dock.getCellWidth());
    }

    @Test
    public void cancelableNotificationChangeIsBroadcast() {
        TaskBarPreferenceFragment taskBar = open(R.id.settings_task_bar);
        CheckBoxPreference box = taskBar.findPreference("pref_key__desktop_show_cancelable_notification");
        // Either direction of the toggle is expected to send the update_cancelable_noti broadcast.
        box.setChecked(!box.isChecked());
        boolean sent = false;
        for (Intent i : shadowOf(activity.getApplication()).getBroadcastIntents()) sent |= "update_cancelable_noti".equals(i.getAction());
        assertTrue(sent);
    }

    @Test
    public void lifeAtAGlanceOpensItsScreen() {
        TaskBarPreferenceFragment taskBar = open(R.id.settings_task_bar);
        taskBar.onPreferenceTreeClick(taskBar.findPreference("pref_key__life_at_glance"));
        assertEquals(GlanceSettingsActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setPasswordChecksFieldsThenSaves() {
        SecurityPreferenceFragment secure = open(R.id.settings_secure);
        secure.showSetPasswordDialog(1);
        // An empty repeat field gives the fill_blank toast, a mismatch gives password_not_match,
        // and only matching entries save the password.
        answer(NEW_PW, "1234", "");
        assertEquals(secure.getString(R.string.fill_blank), ShadowToast.getTextOfLatestToast());
        secure.showSetPasswordDialog(1);
        answer(NEW_PW, "1234", "4321");
        assertEquals(secure.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals("", SettingsPreferenceProvider.getInstance().getPassword());
        secure.showSetPasswordDialog(1);
        answer(NEW_PW, "1234", "1234");
        assertEquals("1234", SettingsPreferenceProvider.getInstance().getPassword());
    }

    @Test
    public void changePasswordRefusesWrongOldOne() {
        SettingsPreferenceProvider.getInstance().putString(R.string.pref_pass_word_save, "1234");
        SecurityPreferenceFragment secure = open(R.id.settings_secure);
        secure.showSetPasswordDialog(2);
        // The old password 9999 does not match the stored 1234, so nothing changes.
        answer(new int[]{R.id.edt_pw_0, R.id.edt_pw_1, R.id.edt_pw_2}, "9999", "5678", "5678");
        assertEquals(secure.getString(R.string.password_not_match_old), ShadowToast.getTextOfLatestToast());
        assertEquals("1234", SettingsPreferenceProvider.getInstance().getPassword());
    }

    @Test
    public void enablingPasswordWithWrongEntryRevertsCheckbox() {
        SettingsPreferenceProvider.getInstance().putString(R.string.pref_pass_word_save, "1234");
        SecurityPreferenceFragment secure = open(R.id.settings_secure);
        CheckBoxPreference box = secure.findPreference("pref_enable_pass_word");
        // The click ticks the box at once, and the wrong entry in the prompt that follows unticks
        // it.
        box.performClick();
        assertTrue(box.isChecked());
        answer(INPUT, "0000");
        assertFalse(box.isChecked());
    }

    private Intent clickHiddenApps(SecurityPreferenceFragment secure) {
        Preference hidden = secure.findPreference("pref_key__hidden_apps");
        hidden.performClick();
        // getNextStartedActivity removes what it returns and gives null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void hiddenAppsOpenAtOnceWithoutLock() {
        Intent started = clickHiddenApps(open(R.id.settings_secure));
        assertEquals(HideAppsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void hiddenAppsOpenOnlyAfterRightPassword() {
        SettingsPreferenceProvider.getInstance().putString(R.string.pref_pass_word_save, "1234");
        SettingsPreferenceProvider.getInstance().putBoolean(R.string.pref_enable_pass_word_hide, true);
        SecurityPreferenceFragment secure = open(R.id.settings_secure);
        // With the lock on, the click only opens the password prompt.
        assertNull(clickHiddenApps(secure));
        answer(INPUT, "1111");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A second click opens the prompt again; this time the right password starts
        // HideAppsActivity.
        clickHiddenApps(secure);
        answer(INPUT, "1234");
        assertEquals(HideAppsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
