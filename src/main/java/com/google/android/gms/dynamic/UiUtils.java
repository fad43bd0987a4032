/*
 * Static view helpers with no state: an app's launcher intent, a short toast, fading views out or
 * in, long-press haptics and a press animation. The animation helpers start ViewPropertyAnimator
 * runs and return at once, so any follow-up work has to be placed in end actions.
 */
package com.google.android.gms.dynamic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Toast;

/** Launch intents, toasts, fades and the click effect. */
public final class UiUtils {
    public static Intent launchIntent(AppInfo app) {
        // NEW_TASK lets a context that is not an activity start it; RESET_TASK_IF_NEEDED brings an
        // app's existing task to its launch state, as a home-screen tap does.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app.packageName, app.className))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    public static void showToast(Context context, int text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Fades the views out, then hides them. */
    public static void fadeOutAll(long duration, View[] views) {
        for (View v : views) {
            fadeOut(duration, v);
        }
    }

    public static void fadeOut(long duration, View view) {
        // GONE is set only when the fade completes, because an end action does not run if a later
        // animation cancels this one, so the view then stays visible.
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE));
    }

    public static void fadeIn(long duration, View view) {
        // Alpha is reset first so that the fade always starts fully clear, even on a view that was
        // left half-faded or already visible.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration);
    }

    public static void performLongPressFeedback(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }

    /** Shrinks and restores the view, then runs the action. */
    public static void playClickEffect(View view, Runnable action) {
        // Each half takes 80 ms, so the action runs about 160 ms after the call.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction(() ->
                view.animate().scaleX(1f).scaleY(1f).setDuration(80).withEndAction(action));
    }
}
