// Stands in for MaterialDialog's DialogAction (afollestad material-dialogs): which dialog button was pressed.
package com.google.android.gms.dynamic;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
