package com.google.android.gms.dynamic;

/** Task-bar action listener: pickIconFromGallery(key) picks a gallery image for a task-bar icon, pickIconFromIconPack(package) picks an icon for a package. */
public interface TaskBarActionListener {
    void pickIconFromGallery(String key);

    void pickIconFromIconPack(String packageName);
}
