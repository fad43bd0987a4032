/*
 * Keeps the launcher's app lists in one shared manager per application context. reload queries the
 * package manager for MAIN/LAUNCHER activities of the current user and sorts them by label. It
 * stores the full result in allApps and, after dropping components listed as hidden in the
 * settings, in visibleApps. findApp resolves an intent's component against allApps. getProfileApps
 * builds a fresh list of the other profiles' apps from LauncherApps on each call and caches
 * nothing.
 */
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

/** The installed apps: all launchable apps of this user, the visible ones (not hidden), and the work-profile (duo) apps. */
public class AppManager {
    /**
     * Shared instance, rebuilt by getInstance whenever the caller's application context differs
     * from the one it was built with.
     */
    private static AppManager instance;
    private final Context context;
    public List<AppInfo> visibleApps = new ArrayList<>();
    public List<AppInfo> allApps = new ArrayList<>();

    private AppManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppManager getInstance(Context context) {
        // A new manager is created and loaded only when none exists or the application context
        // changed; otherwise the cached lists come back as they are, so callers that need fresh
        // data must call reload themselves.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppManager(context);
            instance.reload();
        }
        return instance;
    }

    /** Reloads the apps from the package manager and leaves the hidden ones out of the visible apps. */
    public void reload() {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> all = new ArrayList<>();
        // Only activities of the running user are queried here; other profiles are read separately
        // in getProfileApps.
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            AppInfo app = new AppInfo();
            app.label = info.loadLabel(pm).toString();
            app.packageName = info.activityInfo.packageName;
            app.className = info.activityInfo.name;
            // Current-user apps get the same Drawable object in both fields, so code can use
            // badgedIcon for any app.
            app.icon = app.badgedIcon = info.loadIcon(pm);
            app.user = Process.myUserHandle();
            all.add(app);
        }
        // Case-insensitive order, so "camera" sorts before "Chrome" ('a' < 'h'), although plain
        // compareTo would put the capital C first.
        all.sort((x, y) -> x.label.compareToIgnoreCase(y.label));
        ArrayList<String> hidden = SettingsPreferenceProvider.getInstance().getHiddenApps();
        List<AppInfo> visible = new ArrayList<>();
        for (AppInfo app : all) {
            // Hidden entries must be stored in ComponentName.toString form (as from
            // getComponentString) to match; any other string never hides anything.
            if (!hidden.contains(app.getComponentString())) {
                visible.add(app);
            }
        }
        // Both lists are built locally and swapped in at the end, so readers never see a
        // half-filled list.
        allApps = all;
        visibleApps = visible;
    }

    public void setVisibleApps(List<AppInfo> visible) {
        // Copies the caller's list, so later changes to that list do not alter visibleApps.
        visibleApps = new ArrayList<>(visible);
    }

    /** The app an item's intent starts; an app not installed comes back with only its package and class. */
    public AppInfo findApp(Intent intent) {
        // The intent must carry an explicit component, because the loop dereferences it without a
        // check.
        ComponentName component = intent.getComponent();
        for (AppInfo app : allApps) {
            if (app.packageName.equals(component.getPackageName()) && app.className.equals(component.getClassName())) {
                return app;
            }
        }
        // Fallback for an uninstalled app: label, icons and user stay null, so callers must not
        // assume they are set.
        AppInfo app = new AppInfo();
        app.packageName = component.getPackageName();
        app.className = component.getClassName();
        return app;
    }

    /** The apps of the other profiles (work profile, dual apps). */
    public List<AppInfo> getProfileApps() {
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        List<AppInfo> apps = new ArrayList<>();
        for (UserHandle user : launcherApps.getProfiles()) {
            // The running user is skipped because reload already covers its apps.
            if (user.equals(Process.myUserHandle())) {
                continue;
            }
            // A null package name asks for every launchable activity in that profile.
            for (LauncherActivityInfo info : launcherApps.getActivityList(null, user)) {
                AppInfo app = new AppInfo();
                app.label = info.getLabel().toString();
                app.packageName = info.getComponentName().getPackageName();
                app.className = info.getComponentName().getClassName();
                // A density of 0 requests the default density; badgedIcon adds the profile badge
                // that tells these apps apart from the main user's.
                app.icon = info.getIcon(0);
                app.badgedIcon = info.getBadgedIcon(0);
                app.user = user;
                apps.add(app);
            }
        }
        return apps;
    }
}
