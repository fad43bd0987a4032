package com.google.android.gms.dynamic;

/** Where an item sits: on a desktop page or in the dock. */
public enum ItemPlace {
    Desktop, Dock
}
