/*
 * Robolectric tests for the data layer. They cover the settings provider's defaults and its
 * persistence across a new instance, the hidden-app list, ItemStore saving, updating and deleting
 * items and group entries, recent apps kept once per package, AppManager leaving hidden apps out
 * of the visible list, and AppProcess rejecting the test JVM. Several tests read and write through
 * the SettingsPreferenceProvider singleton and expect its default values at the start.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.tools.winlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * The Robolectric application is the context that every store and settings instance here is
     * built on.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void settingsDefaultsAndRoundTripUnderTheKeysTheScreensUse() {
        SettingsPreferenceProvider s = SettingsPreferenceProvider.getInstance();
        // Expected defaults: an empty password, both hidden-app locks off, orientation -1 and home
        // page 0.
        assertEquals("", s.getPassword());
        assertFalse(s.isHiddenAppsPasswordEnabled());
        assertFalse(s.isHiddenAppsFingerprintEnabled());
        assertEquals(-1, s.getOrientation());
        assertEquals(0, s.getHomePage());
        assertFalse(s.getBoolean("RATING_REQUEST", false));
        // The default is read from the resource, so the check holds whatever that resource's text
        // is.
        String def = s.context.getString(R.string.pref_default__date_bar_date_format_custom_1);
        assertEquals(def, s.getString(R.string.pref_key__date_bar_date_format_custom_1, def));

        s.putString(R.string.pref_key__date_bar_date_format_custom_1, "yyyy");
        s.putString(R.string.pref_pass_word_save, "1234");
        s.putBoolean(R.string.pref_enable_pass_word_hide, true);
        s.putInt(R.string.pref_key__desktop_current_position, 2);
        s.preferences.edit().putString("pref_key__orientation", "1").commit();
        s.markRatingRequested();
        // the literal keys the preference screens compare are the resource values
        assertEquals("yyyy", s.preferences.getString("pref_key__date_bar_date_format_custom_1", null));
        // A new instance over the same context can only see these values if they were saved to
        // SharedPreferences, not just held in the singleton.
        SettingsPreferenceProvider fresh = new SettingsPreferenceProvider(ctx);
        assertEquals("1234", fresh.getPassword());
        assertTrue(fresh.isHiddenAppsPasswordEnabled());
        assertEquals(2, fresh.getHomePage());
        assertEquals(1, fresh.getOrientation());
        assertTrue(fresh.getBoolean("RATING_REQUEST", false));
        // an optional SharedPreferences replaces the app's own
        assertEquals("x", s.getString(R.string.pref_pass_word_save, "x", ctx.getSharedPreferences("other", 0)));
    }

    @Test
    public void hiddenListIsSavedAndReadBack() {
        assertTrue(SettingsPreferenceProvider.getInstance().getHiddenApps().isEmpty());
        // Entries use the ComponentName.toString form and come back in the order they were saved.
        SettingsPreferenceProvider.getInstance().setHiddenApps(new ArrayList<>(Arrays.asList("ComponentInfo{a/a.A}", "ComponentInfo{b/b.B}")));
        assertEquals(Arrays.asList("ComponentInfo{a/a.A}", "ComponentInfo{b/b.B}"), new SettingsPreferenceProvider(ctx).getHiddenApps());
    }

    @Test
    public void itemStoreSavesUpdatesListsAndDeletes() {
        ItemStore store = new ItemStore(ctx);
        LauncherItem item = new LauncherItem();
        item.kind = LauncherItem.Kind.GROUP;
        item.label = "Games";
        item.x = 3;
        item.y = 4;
        item.spanX = 2;
        item.intent = new Intent().setClassName("p", "p.Main");
        // page 2 and ItemPlace.Dock are passed here, not set on the item, and the reads below show
        // that addItem stores them on it.
        store.addItem(item, 2, ItemPlace.Dock);
        LauncherItem other = new LauncherItem();
        store.addItem(other, 0, ItemPlace.Desktop);
        GroupEntry entry = new GroupEntry();
        entry.groupId = item.getId();
        entry.packageName = "p";
        entry.className = "p.Main";
        store.addGroupEntry(entry);

        // Index 0 is the Dock item added first, so here getItems returns items in the order they
        // were added.
        LauncherItem read = store.getItems().get(0);
        assertEquals(item.getId(), read.getId());
        assertEquals(LauncherItem.Kind.GROUP, read.kind);
        assertEquals(ItemPlace.Dock, read.place);
        assertEquals(2, read.page);
        assertEquals(3, read.x);
        assertEquals(2, read.spanX);
        assertEquals(new ComponentName("p", "p.Main"), read.intent.getComponent());
        assertEquals("p", store.getGroupEntries().get(0).packageName);
        // blockingAwait waits for the reload to finish before the cached groupEntries field is
        // checked.
        store.loadGroupEntries().blockingAwait();
        assertEquals(1, store.groupEntries.size());

        item.label = "Play";
        store.updateItem(item);
        assertEquals("Play", store.getItems().get(0).label);
        // deleting a group with its entries leaves the other item
        store.deleteItem(item, true, false);
        assertEquals(1, store.getItems().size());
        assertEquals(other.getId(), store.getItems().get(0).getId());
        assertTrue(store.getGroupEntries().isEmpty());

        // An entry with no group set can still be added and deleted by itself.
        GroupEntry loose = new GroupEntry();
        loose.packageName = "q";
        store.addGroupEntry(loose);
        store.deleteGroupEntry(store.getGroupEntries().get(0));
        assertTrue(store.getGroupEntries().isEmpty());
    }

    @Test
    public void recentsKeepOneEntryPerAppNewestFirst() {
        ItemStore store = new ItemStore(ctx);
        // Saving "a" again at time 3 replaces its entry from time 1, which leaves a(3) then b(2),
        // newest first.
        store.saveRecentApp(recent("a", 1));
        store.saveRecentApp(recent("b", 2));
        store.saveRecentApp(recent("a", 3));
        ArrayList<RecentApp> recents = store.getRecentApps();
        assertEquals(2, recents.size());
        assertEquals("a", recents.get(0).packageName);
        assertEquals(3, recents.get(0).time);
        store.deleteRecentApp(recents.get(0));
        assertEquals("b", store.getRecentApps().get(0).packageName);
        assertEquals(1, store.getRecentApps().size());
    }

    private static RecentApp recent(String pkg, long time) {
        RecentApp r = new RecentApp();
        r.packageName = pkg;
        r.label = pkg;
        r.time = time;
        return r;
    }

    @Test
    public void appListLeavesHiddenAppsOut() {
        addLauncherActivity("com.a", "com.a.Main", "Alpha");
        addLauncherActivity("com.b", "com.b.Main", "Beta");
        SettingsPreferenceProvider.getInstance().setHiddenApps(new ArrayList<>(Arrays.asList(new ComponentName("com.b", "com.b.Main").toString())));
        AppManager apps = AppManager.getInstance(ctx);
        // reload rebuilds the lists after the shadow package manager and the hidden set have
        // changed.
        apps.reload();
        assertTrue(packages(apps.visibleApps).contains("com.a"));
        assertFalse(packages(apps.visibleApps).contains("com.b"));
        // allApps keeps the hidden app; only visibleApps leaves it out.
        assertTrue(packages(apps.allApps).contains("com.b"));
        assertEquals("Alpha", apps.findApp(new Intent().setClassName("com.a", "com.a.Main")).label);
        // an app that is gone still comes back, so launching it fails with the toast
        assertEquals("com.gone", apps.findApp(new Intent().setClassName("com.gone", "X")).packageName);
    }

    private void addLauncherActivity(String pkg, String cls, String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = cls;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        // The shadow answers the same MAIN/LAUNCHER intent that the app's own queries use.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    private static ArrayList<String> packages(java.util.List<AppInfo> apps) {
        ArrayList<String> names = new ArrayList<>();
        for (AppInfo app : apps) names.add(app.packageName);
        return names;
    }

    @Test(expected = AppProcess.NotAppProcessException.class)
    public void thisJvmIsNoAppProcess() throws Exception {
        // The JVM running the test is not an Android app process, so building an AppProcess from
        // its pid throws.
        new AppProcess((int) ProcessHandle.current().pid());
    }
}
