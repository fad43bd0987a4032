/*
 * Adapts a menu dialog's selection callback to LauncherActionHandler. The action name fixed at
 * construction is passed along with the dialog, view, position and item of each selection.
 */
package com.google.android.gms.dynamic;

import android.view.View;

public final class PopupItemListener implements MenuDialog.ItemSelectionListener {
    private final LauncherActionHandler handler;
    private final String actionName;

    public PopupItemListener(LauncherActionHandler handler, String actionName) {
        this.handler = handler;
        this.actionName = actionName;
    }

    @Override
    public void onItemSelected(MenuDialog dialog, View view, int position, CharSequence item) {
        handler.handleItemSelection(actionName, dialog, view, position, item);
    }
}
