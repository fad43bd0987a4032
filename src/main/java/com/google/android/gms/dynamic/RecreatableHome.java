package com.google.android.gms.dynamic;

/** Asks the home screen to rebuild itself (HomeActivity.g() recreates it). */
public interface RecreatableHome {
    void recreateHome();
}
