/*
 * Runs the launcher's home activity under Robolectric with native graphics. It starts HomeActivity
 * once so the first-start flow begins, completes that flow through FirstLoadActivity, and then
 * starts HomeActivity again, this time made visible. The visible view tree is printed depth first
 * with class names, resource ids and texts. The whole window is then drawn into a bitmap and
 * written as a PNG under target, and the path is printed to standard output.
 */
package com.selsalor.computerlauncher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsalor.computerlauncher.activity.FirstLoadActivity;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.tools.winlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start command (see README): runs the launcher's home screen as Android would and shows what it holds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

    @Test
    public void start() throws Exception {
        // the first start opens the first-start screen; its button ends it, then the home screen shows
        Robolectric.buildActivity(HomeActivity.class).setup();
        Robolectric.setupActivity(FirstLoadActivity.class).findViewById(R.id.first_load_start).performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        View root = home.getWindow().getDecorView();
        print(root, "");
        // Bitmap.createBitmap throws for a width or height of zero, so each side is raised to at
        // least 1 pixel in case the decor view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Drawing the decor view covers the whole window, including any system bars the activity
        // draws itself.
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Views that are INVISIBLE or GONE are skipped together with their whole subtree, so only
        // what shows on screen is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // Ids of zero or below, such as View.NO_ID, print nothing. getResourceEntryName throws
            // for an id that has no resource entry, and that case is swallowed so the id is just
            // left blank.
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (Exception ignored) {
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            // Each level of depth adds two spaces of indent, so the printed lines mirror the
            // nesting of the view hierarchy.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
