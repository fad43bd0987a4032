package com.google.android.gms.dynamic;

/** Asks the home screen to rebuild itself (HomeActivity.recreateHome() recreates it). */
public interface RecreatableHome {
    void recreateHome();
}
