/*
 * Robolectric tests cover the desktop grid: CellContainer's search for a free cell or block, click
 * routing from AppItemView to the listener method for each item kind, removing a desktop page, and
 * removing a dock item through its menu. Tests that need persistence add each item both to
 * HomeActivity.itemStore and to its page view, and stored() checks the store by id. home() marks
 * the first start done in the default shared preferences before building HomeActivity.
 */
package com.selsalor.computerlauncher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.dynamic.ItemPlace;
import com.google.android.gms.dynamic.ItemViewListener;
import com.google.android.gms.dynamic.LauncherItem;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.activity.HomeActivityTest;
import com.selsalor.computerlauncher.model.AppItemView;
import com.tools.winlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DesktopTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a labelled item of the given kind at (x, y), leaving the other fields at their
     * defaults.
     */
    private static LauncherItem item(LauncherItem.Kind kind, int x, int y) {
        LauncherItem item = new LauncherItem();
        item.kind = kind;
        item.x = x;
        item.y = y;
        item.label = "Item";
        return item;
    }

    private HomeActivity home() {
        // Stored false before the activity is built, so setup runs as it does after the first
        // start.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.pref_key__first_start), false).commit();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Matches by id, not object identity.
     */
    private static boolean stored(LauncherItem item) {
        for (LauncherItem i : HomeActivity.itemStore.getItems()) {
            if (i.id == item.id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void findsTheFirstFreeCellAndBlock() {
        CellContainer page = new CellContainer(context, null);
        assertEquals(new Point(0, 0), page.findFreeCell());
        page.addItem(item(LauncherItem.Kind.APP, 0, 0), 0, 0);
        LauncherItem wide = item(LauncherItem.Kind.APP, 0, 0);
        wide.spanX = 2;
        wide.spanY = 2;
        page.addItem(wide, 1, 0);
        // (0,0) holds a 1x1 item and (1,0) to (2,1) the 2x2 one, so scanning row by row the first
        // free cell is (3,0).
        assertEquals(new Point(3, 0), page.findFreeCell());
        // Columns 0 to 2 are taken in rows 0 and 1, so the first free block 3 wide and 2 high
        // starts at (0,2).
        assertEquals(new Point(0, 2), page.findFreeSpace(3, 2));
        // Every cell a spanned item covers answers with that item's view; (3,1) lies outside the
        // 2x2 block.
        assertSame(page.findViewAt(new Point(1, 0)), page.findViewAt(new Point(2, 1)));
        assertNull(page.findViewAt(new Point(3, 1)));
        // A block wider than the grid gives null.
        assertNull(page.findFreeSpace(page.cols + 1, 1));
        for (int y = 0; y < page.rows; y++) {
            for (int x = 0; x < page.cols; x++) {
                if (page.findViewAt(new Point(x, y)) == null) {
                    page.addItem(item(LauncherItem.Kind.APP, 0, 0), x, y);
                }
            }
        }
        // With every cell filled there is no free cell, and the result is null, not a point.
        assertNull(page.findFreeCell());
    }

    @Test
    public void aClickReachesTheListenerMethodOfTheItemKind() {
        List<String> calls = new ArrayList<>();
        // The proxy records the method name plus the simple name of its first parameter type, so
        // the test checks the overload as well as the method.
        ItemViewListener listener = (ItemViewListener) Proxy.newProxyInstance(ItemViewListener.class.getClassLoader(), new Class[]{ItemViewListener.class}, (p, m, args) -> {
            calls.add(m.getName() + m.getParameterTypes()[0].getSimpleName());
            return null;
        });
        for (LauncherItem.Kind kind : new LauncherItem.Kind[]{LauncherItem.Kind.APP, LauncherItem.Kind.SHORTCUT, LauncherItem.Kind.ACTION}) {
            new AppItemView(context, item(kind, 0, 0), listener).performClick();
        }
        assertEquals(Arrays.asList("onAppClickView", "onShortcutClickView", "onActionClickAppItemView"), calls);
    }

    @Test
    public void removingAPageDeletesItsItemsAndMovesLaterPagesDown() {
        HomeActivity home = home();
        Desktop desktop = home.getDesktop();
        // page is the index the first added page will get; the two calls create pages page and
        // page + 1.
        int page = desktop.getPages().size();
        home.onAddPage();
        home.onAddPage();
        LauncherItem gone = item(LauncherItem.Kind.APP, 0, 0), kept = item(LauncherItem.Kind.APP, 1, 1);
        HomeActivity.itemStore.addItem(gone, page, ItemPlace.Desktop);
        desktop.addItemToPage(gone, page);
        HomeActivity.itemStore.addItem(kept, page + 1, ItemPlace.Desktop);
        desktop.addItemToPage(kept, page + 1);
        desktop.setCurrentItem(page);
        assertFalse(desktop.isCurrentPageEmpty());
        desktop.removeCurrentPage();
        assertFalse(stored(gone));
        desktop.loadItems(home);
        // Two pages added and one removed leaves one more page than at the start.
        assertEquals(page + 1, desktop.getPages().size());
        // kept, stored on page + 1, is now found at (1,1) on page, so later pages moved down by
        // one.
        assertNotNull(desktop.getPages().get(page).findViewAt(new Point(1, 1)));
    }

    @Test
    public void theRemoveMenuEntryRemovesAnItemPlacedOnTheDock() {
        HomeActivity home = home();
        LauncherItem app = item(LauncherItem.Kind.APP, 0, 0);
        home.placeOnDock(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up by the item's own coordinates after placing and idling the looper.
        View view = home.getDock().findViewAt(new Point(app.x, app.y));
        assertNotNull(view);
        assertTrue(stored(app));
        view.performLongClick();
        HomeActivityTest.find(home.getItemOptionView(), context.getString(R.string.menu_remove)).performClick();
        // Two seconds of looper time let delayed work from the remove choice run before the dock,
        // store and menu are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(home.getDock().findViewAt(new Point(app.x, app.y)));
        assertFalse(stored(app));
        assertEquals(0, home.getItemOptionView().getChildCount());
    }
}
