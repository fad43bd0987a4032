package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.model.AppItemView;
import com.selsalor.computerlauncher.model.RecentItemView;

/** Listener of item views: launch, touch, options, group, special item, recent list, shortcut. */
public interface jf1 {
    void a(View view, LauncherItem item);

    void a(View view, LauncherItem item, int action);

    void a(View view, LauncherItem item, mj1 options, xe1 callback, bh1 action);

    void a(View view, LauncherItem item, xe1 callback);

    void a(AppItemView view, LauncherItem item);

    void a(RecentItemView view, LauncherItem item);

    void b(View view, LauncherItem item);
}
