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
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void settingsDefaultsAndRoundTripUnderTheKeysTheScreensUse() {
        xi1 s = xi1.B();
        assertEquals("", s.v());
        assertFalse(s.o());
        assertFalse(s.n());
        assertEquals(-1, s.g());
        assertEquals(0, s.h());
        assertFalse(s.a("RATING_REQUEST", false));
        String def = s.c.getString(R.string.pref_default__date_bar_date_format_custom_1);
        assertEquals(def, s.a(R.string.pref_key__date_bar_date_format_custom_1, def));

        s.b(R.string.pref_key__date_bar_date_format_custom_1, "yyyy");
        s.b(R.string.pref_pass_word_save, "1234");
        s.b(R.string.pref_enable_pass_word_hide, true);
        s.c(R.string.pref_key__desktop_current_position, 2);
        s.a.edit().putString("pref_key__orientation", "1").commit();
        s.A();
        // the literal keys the preference screens compare are the resource values
        assertEquals("yyyy", s.a.getString("pref_key__date_bar_date_format_custom_1", null));
        xi1 fresh = new xi1(ctx);
        assertEquals("1234", fresh.v());
        assertTrue(fresh.o());
        assertEquals(2, fresh.h());
        assertEquals(1, fresh.g());
        assertTrue(fresh.a("RATING_REQUEST", false));
        // an optional SharedPreferences replaces the app's own
        assertEquals("x", s.a(R.string.pref_pass_word_save, "x", ctx.getSharedPreferences("other", 0)));
    }

    @Test
    public void hiddenListIsSavedAndReadBack() {
        assertTrue(xi1.B().r().isEmpty());
        xi1.B().a(new ArrayList<>(Arrays.asList("ComponentInfo{a/a.A}", "ComponentInfo{b/b.B}")));
        assertEquals(Arrays.asList("ComponentInfo{a/a.A}", "ComponentInfo{b/b.B}"), new xi1(ctx).r());
    }

    @Test
    public void itemStoreSavesUpdatesListsAndDeletes() {
        ej1 store = new ej1(ctx);
        ah1 item = new ah1();
        item.b = ah1.a.GROUP;
        item.a_4 = "Games";
        item.e = 3;
        item.f = 4;
        item.n = 2;
        item.j = new Intent().setClassName("p", "p.Main");
        store.b(item, 2, fj1.Dock);
        ah1 other = new ah1();
        store.b(other, 0, fj1.Desktop);
        wg1 entry = new wg1();
        entry.e = item.a();
        entry.b = "p";
        entry.c = "p.Main";
        store.b(entry);

        ah1 read = store.m().get(0);
        assertEquals(item.a(), read.a());
        assertEquals(ah1.a.GROUP, read.b);
        assertEquals(fj1.Dock, read.d);
        assertEquals(2, read.m);
        assertEquals(3, read.e);
        assertEquals(2, read.n);
        assertEquals(new ComponentName("p", "p.Main"), read.j.getComponent());
        assertEquals("p", store.l().get(0).b);
        store.c().blockingAwait();
        assertEquals(1, store.r.size());

        item.a_4 = "Play";
        store.a(item);
        assertEquals("Play", store.m().get(0).a_4);
        // deleting a group with its entries leaves the other item
        store.a(item, true, false);
        assertEquals(1, store.m().size());
        assertEquals(other.a(), store.m().get(0).a());
        assertTrue(store.l().isEmpty());

        wg1 loose = new wg1();
        loose.b = "q";
        store.b(loose);
        store.a(store.l().get(0));
        assertTrue(store.l().isEmpty());
    }

    @Test
    public void recentsKeepOneEntryPerAppNewestFirst() {
        ej1 store = new ej1(ctx);
        store.b(recent("a", 1));
        store.b(recent("b", 2));
        store.b(recent("a", 3));
        ArrayList<eh1> recents = store.q();
        assertEquals(2, recents.size());
        assertEquals("a", recents.get(0).c);
        assertEquals(3, recents.get(0).d);
        store.a(recents.get(0));
        assertEquals("b", store.q().get(0).c);
        assertEquals(1, store.q().size());
    }

    private static eh1 recent(String pkg, long time) {
        eh1 r = new eh1();
        r.c = pkg;
        r.b = pkg;
        r.d = time;
        return r;
    }

    @Test
    public void appListLeavesHiddenAppsOut() {
        addLauncherActivity("com.a", "com.a.Main", "Alpha");
        addLauncherActivity("com.b", "com.b.Main", "Beta");
        xi1.B().a(new ArrayList<>(Arrays.asList(new ComponentName("com.b", "com.b.Main").toString())));
        wi1 apps = wi1.a(ctx);
        apps.c();
        assertTrue(packages(apps.c).contains("com.a"));
        assertFalse(packages(apps.c).contains("com.b"));
        assertTrue(packages(apps.e).contains("com.b"));
        assertEquals("Alpha", apps.a(new Intent().setClassName("com.a", "com.a.Main")).a);
        // an app that is gone still comes back, so launching it fails with the toast
        assertEquals("com.gone", apps.a(new Intent().setClassName("com.gone", "X")).b);
    }

    private void addLauncherActivity(String pkg, String cls, String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = cls;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    private static ArrayList<String> packages(java.util.List<qg1> apps) {
        ArrayList<String> names = new ArrayList<>();
        for (qg1 app : apps) names.add(app.b);
        return names;
    }

    @Test(expected = fh1.b.class)
    public void thisJvmIsNoAppProcess() throws Exception {
        new fh1((int) ProcessHandle.current().pid());
    }
}
