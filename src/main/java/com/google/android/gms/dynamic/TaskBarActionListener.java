package com.google.android.gms.dynamic;

/** Task-bar action listener: a(key) picks a gallery image for a task-bar icon, b(package) picks an icon for a package. */
public interface TaskBarActionListener {
    void pickIconFromGallery(String key);

    void pickIconFromIconPack(String packageName);
}
