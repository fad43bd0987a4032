package com.google.android.gms.dynamic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

/** The installed apps: e all launchable apps of this user, c those not hidden; b() the work-profile (duo) apps. */
public class wi1 {
    private static wi1 a;
    private final Context d;
    public List<qg1> c = new ArrayList<>();
    public List<qg1> e = new ArrayList<>();

    private wi1(Context context) {
        d = context.getApplicationContext();
    }

    public static wi1 a(Context context) {
        if (a == null || a.d != context.getApplicationContext()) {
            a = new wi1(context);
            a.c();
        }
        return a;
    }

    /** Reloads the apps from the package manager and leaves the hidden ones out of c. */
    public void c() {
        PackageManager pm = d.getPackageManager();
        List<qg1> all = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            qg1 app = new qg1();
            app.a = info.loadLabel(pm).toString();
            app.b = info.activityInfo.packageName;
            app.c = info.activityInfo.name;
            app.d = app.f = info.loadIcon(pm);
            app.e = Process.myUserHandle();
            all.add(app);
        }
        all.sort((x, y) -> x.a.compareToIgnoreCase(y.a));
        ArrayList<String> hidden = xi1.B().r();
        List<qg1> visible = new ArrayList<>();
        for (qg1 app : all) {
            if (!hidden.contains(app.a())) {
                visible.add(app);
            }
        }
        e = all;
        c = visible;
    }

    public void c(List<qg1> visible) {
        c = new ArrayList<>(visible);
    }

    /** The app an item's intent starts; an app not installed comes back with only its package and class. */
    public qg1 a(Intent intent) {
        ComponentName component = intent.getComponent();
        for (qg1 app : e) {
            if (app.b.equals(component.getPackageName()) && app.c.equals(component.getClassName())) {
                return app;
            }
        }
        qg1 app = new qg1();
        app.b = component.getPackageName();
        app.c = component.getClassName();
        return app;
    }

    /** The apps of the other profiles (work profile, dual apps). */
    public List<qg1> b() {
        LauncherApps launcherApps = (LauncherApps) d.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        List<qg1> apps = new ArrayList<>();
        for (UserHandle user : launcherApps.getProfiles()) {
            if (user.equals(Process.myUserHandle())) {
                continue;
            }
            for (LauncherActivityInfo info : launcherApps.getActivityList(null, user)) {
                qg1 app = new qg1();
                app.a = info.getLabel().toString();
                app.b = info.getComponentName().getPackageName();
                app.c = info.getComponentName().getClassName();
                app.d = info.getIcon(0);
                app.f = info.getBadgedIcon(0);
                app.e = user;
                apps.add(app);
            }
        }
        return apps;
    }
}
