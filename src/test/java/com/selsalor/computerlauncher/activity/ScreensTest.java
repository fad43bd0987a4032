/*
 * Robolectric tests drive the launcher's single-purpose screens: the first start, the widget and
 * icon pickers, the permission request, desktop page rearranging and hidden apps. Each test checks
 * what a screen leaves behind, such as its result code and extras, the next activity it started,
 * whether it is finishing, and what it stored in preferences or the item store. Package manager
 * and app widget manager entries are seeded through Robolectric shadows before the activity is
 * built, so they are already present when it sets up. Tests that read the item store first assign
 * a new LauncherServices built on the application.
 */
package com.selsalor.computerlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.android.gms.dynamic.AppManager;
import com.google.android.gms.dynamic.ItemPlace;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.LauncherServices;
import com.google.android.gms.dynamic.LauncherSetup;
import com.google.android.gms.dynamic.SettingsPreferenceProvider;
import com.selsalor.computerlauncher.AppObject;
import com.selsalor.iconpack.PickIconActivity;
import com.selsalor.iconpack.PickWidgetActivity;
import com.tools.winlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void firstLoadEndsTheFirstStartPutsTheSpecialItemsOnTheDesktopAndOpensHome() {
        // Assigned before setupActivity, so both the activity and the assertions below use
        // services built for this test.
        LauncherSetup.services = new LauncherServices(AppObject.instance);
        FirstLoadActivity activity = Robolectric.setupActivity(FirstLoadActivity.class);
        activity.findViewById(R.id.first_load_start).performClick();
        // The default is true, so this passes only if the click actually wrote false under the
        // first-start key.
        assertFalse(SettingsPreferenceProvider.getInstance().getBoolean(R.string.pref_key__first_start, true));
        assertEquals(6, LauncherSetup.getItemStore().getItems().size());
        assertEquals(5, LauncherSetup.getItemStore().getItems().get(0).actionType);
        // The shadow records the intents the activity started, so this checks which class the
        // click launched.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Passes the id the way a widget host hands over an id it allocated; the tests then compare it
     * with the id in the result.
     */
    private PickWidgetActivity pickWidget(int appWidgetId) {
        return Robolectric.buildActivity(PickWidgetActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)).setup().get();
    }

    @Test
    public void pickWidgetReturnsItsIdBoundOrCancelled() {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("p", "p.W");
        ActivityInfo providerInfo = new ActivityInfo();
        providerInfo.nonLocalizedLabel = "W";
        // providerInfo is hidden from the public SDK, so it is set by reflection; it gives the
        // provider the label W.
        ReflectionHelpers.setField(info, "providerInfo", providerInfo);
        shadowOf(AppObject.instance.getAppWidgetManager()).addInstalledProvider(info);
        // Binding is allowed so the pick can complete inside the test and end with RESULT_OK.
        shadowOf(AppObject.instance.getAppWidgetManager()).setAllowedToBindAppWidgets(true);

        PickWidgetActivity picked = pickWidget(7);
        // Row 0 is the only installed provider, W.
        picked.getListView().performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picked).getResultCode());
        assertEquals(7, shadowOf(picked).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(picked.isFinishing());

        PickWidgetActivity cancelled = pickWidget(8);
        cancelled.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        // The id comes back even on cancel: the result for 8 carries 8, not the -1 default.
        assertEquals(8, shadowOf(cancelled).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    @Test
    public void pickIconReturnsTheSavedIconPath() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = AppObject.instance.getPackageName();
        app.activityInfo.name = "A";
        app.activityInfo.applicationInfo = AppObject.instance.getApplicationInfo();
        // Registering activity A of this app for MAIN/LAUNCHER makes sure position 0 of the icon
        // grid exists.
        shadowOf(AppObject.instance.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), app);
        PickIconActivity activity = Robolectric.buildActivity(PickIconActivity.class,
                new Intent().putExtra("ACTION_TYPE", 1)).setup().get();
        ((GridView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A non-empty file at ICON_PATH shows the icon was written to disk, not only named.
        assertTrue(new File(shadowOf(activity).getResultIntent().getStringExtra("ICON_PATH")).length() > 0);
    }

    @Test
    public void requestPermissionAsksOrOpensSettingsThenFinishes() {
        // The intent action, not an extra, selects the request; notification-listener access is
        // granted in system settings, so settings open and the activity finishes at once.
        RequestPermissionActivity notification = Robolectric.buildActivity(RequestPermissionActivity.class,
                new Intent("INTENT_EXTRA_GRANT_NOTIFICATION_PERMISSION")).setup().get();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(notification).getNextStartedActivity().getAction());
        assertTrue(notification.isFinishing());

        RequestPermissionActivity call = Robolectric.buildActivity(RequestPermissionActivity.class,
                new Intent("INTENT_EXTRA_CALL_PHONE_PERMISSION")).setup().get();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(call).getLastRequestedPermission().requestedPermissions[0]);
        // CALL_PHONE is a runtime permission, so the activity stays open until the answer arrives.
        assertFalse(call.isFinishing());
        // Request code 1 with result 0 (PERMISSION_GRANTED) stands for the user allowing the
        // request.
        call.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        assertTrue(call.isFinishing());
    }

    @Test
    public void rearrangeDesktopSwapsAPageWithTheOneAboveAndReportsIt() {
        LauncherSetup.services = new LauncherServices(AppObject.instance);
        LauncherItem first = new LauncherItem(), second = new LauncherItem();
        first.kind = second.kind = LauncherItem.Kind.APP;
        LauncherSetup.getItemStore().addItem(first, 0, ItemPlace.Desktop);
        // first sits on page 0 and second on page 1 before the swap.
        LauncherSetup.getItemStore().addItem(second, 1, ItemPlace.Desktop);
        RearrangeDesktopActivity activity = Robolectric.setupActivity(RearrangeDesktopActivity.class);
        shadowOf(activity.getListView()).performItemClick(1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        for (LauncherItem item : LauncherSetup.getItemStore().getItems()) {
            // After row 1 is clicked, first must be on page 1 and every other stored item on page
            // 0.
            assertEquals(item.getId() == first.getId() ? 1 : 0, item.page);
        }
    }

    @Test
    public void hiddenAppsScreenShowsAHiddenAppCheckedAndUncheckingShowsItAgain() {
        ComponentName main = new ComponentName("p", "p.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(AppObject.instance.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(AppObject.instance.getPackageManager()).addIntentFilterForActivity(main, launcher);
        SettingsPreferenceProvider.getInstance().putBoolean(R.string.pref_key__first_start, false);
        // The hidden list holds the ComponentName string form of p.Main.
        SettingsPreferenceProvider.getInstance().setHiddenApps(new ArrayList<>(Collections.singletonList(main.toString())));
        // HomeActivity is set up before HideAppsActivity, and the lookup below reads AppManager's
        // lists after both.
        Robolectric.buildActivity(HomeActivity.class).setup();
        HideAppsActivity activity = Robolectric.setupActivity(HideAppsActivity.class);
        int index = 0;
        while (!AppManager.getInstance(activity).allApps.get(index).packageName.equals("p")) index++;
        assertTrue(activity.getListView().isItemChecked(index));
        // Clicking the checked row unhides p: the hidden list empties and p is back among
        // visibleApps.
        shadowOf(activity.getListView()).performItemClick(index);
        assertTrue(SettingsPreferenceProvider.getInstance().getHiddenApps().isEmpty());
        assertTrue(AppManager.getInstance(activity).visibleApps.stream().anyMatch(app -> app.packageName.equals("p")));
    }
}
