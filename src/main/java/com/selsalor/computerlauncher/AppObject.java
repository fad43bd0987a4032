package com.selsalor.computerlauncher;

import android.app.Application;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;

/** The launcher's Application: the shared widget manager and the widget host that desktop widgets live in. */
public class AppObject extends Application {

    public static AppObject instance;
    private AppWidgetManager appWidgetManager;
    private AppWidgetHost appWidgetHost;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetHost = new AppWidgetHost(this, 0x4c41);
        appWidgetHost.startListening();
    }

    public AppWidgetManager getAppWidgetManager() {
        return appWidgetManager;
    }

    public AppWidgetHost getAppWidgetHost() {
        return appWidgetHost;
    }
}
