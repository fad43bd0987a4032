/*
 * Activity-level item actions: one opens the settings screen, the other shows a text editor for an
 * item's label and, on OK, saves the label and refreshes the item on the home screen.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.activity.MainSettingsActivity;

/** The launcher's event handler: opens the launcher settings and edits an item's label. */
public class LauncherEventHandler {
    public void openLauncherSettings(Activity activity) {
        activity.startActivity(new Intent(activity, MainSettingsActivity.class));
    }

    public void editItemLabel(Activity activity, LauncherItem item) {
        EditText label = new EditText(activity);
        label.setText(item.label);
        // The dismiss listener runs on OK, cancel and back alike, so skipResume is cleared however
        // the editor closes.
        new AlertDialog.Builder(activity).setView(label)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The edited object is changed in place and then written by id, so other
                    // holders of this same object see the new label too.
                    item.label = label.getText().toString();
                    LauncherSetup.getItemStore().updateItem(item);
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).pendingItem = item;
                        ((HomeActivity) activity).reloadPendingItem(true);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                // closing the editor is the return that HomeActivity's one-shot skipResume waits for
                .setOnDismissListener(dialog -> HomeActivity.skipResume = false)
                .show();
    }
}
