/*
 * Robolectric tests exercise the launcher's panel views, alone or inside a set-up HomeActivity:
 * the task bar date, the file explorer, notification counts, the start window's colour and app
 * rows, and pinning a contact and grouping two desktop apps. Preferences are written straight into
 * SettingsPreferenceProvider's shared preferences, after which the view's own refresh or apply
 * method is called so the new value is read. NotificationService keeps static instance and view
 * fields, which reset() clears after each test.
 */
package com.selsalor.computerlauncher.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.dynamic.ContactViewHolder;
import com.google.android.gms.dynamic.ItemPlace;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.LauncherServices;
import com.google.android.gms.dynamic.LauncherSetup;
import com.google.android.gms.dynamic.SettingsPreferenceProvider;
import com.google.android.gms.dynamic.TaskViewHolder;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.activity.HomeActivityTest;
import com.selsalor.computerlauncher.widget.CellContainer;
import com.tools.winlauncher.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The application context shared by the views these tests build directly.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Clearing the statics keeps a service or view from one test from receiving updates in the
        // next.
        NotificationService.instance = null;
        NotificationService.view = null;
    }

    @Test
    public void taskBarFallsBackToTheDefaultDateFormatWhenNoCustomOneIsStored() {
        // Built without a parent or attributes; refreshDate is called by hand once the format type
        // is stored.
        WindowTaskBarView bar = new WindowTaskBarView(context, null);
        // type 2 with no custom format stored falls back to the second default, dd/MM/yyyy
        SettingsPreferenceProvider.getInstance().preferences.edit().putString("pref_key__date_bar_date_format_type", "2").commit();
        bar.refreshDate();
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), bar.date.getText().toString());
    }

    @Test
    public void openPathListsAFolderAndGoesIntoASubFolder() throws Exception {
        File dir = tmp.newFolder("docs");
        new File(dir, "sub").mkdir();
        new File(dir, "a.txt").createNewFile();
        // Tree: docs holds the folder sub and a.txt, and sub holds b.txt.
        new File(dir, "sub/b.txt").createNewFile();
        WindowExploreView explore = new WindowExploreView(context, null);
        explore.openPath(dir.getPath());
        assertEquals(2, explore.list.getChildCount());
        // A plain name sort would put a.txt first, so sub at index 0 and a.txt at 1 shows folders
        // listed ahead of files.
        assertEquals("a.txt", ((TextView) explore.list.getChildAt(1)).getText().toString());
        explore.list.getChildAt(0).performClick();
        // Clicking the folder row reopens the view on sub: the title shows its path and the list
        // is replaced by sub's single entry.
        assertEquals(new File(dir, "sub").getPath(), explore.title.getText().toString());
        assertEquals(1, explore.list.getChildCount());
        assertEquals("b.txt", ((TextView) explore.list.getChildAt(0)).getText().toString());
    }

    @Test
    public void notificationCountReachesTheListener() {
        GroupTitleNotificationView view = new GroupTitleNotificationView(context, null);
        // A one-element array lets the lambda write the count; -1 shows the listener was never
        // called.
        int[] count = {-1};
        view.setNotificationUpdateListener(c -> count[0] = c);
        NotificationService service = Robolectric.setupService(NotificationService.class);
        Notification n = new Notification.Builder(context, "c").setContentTitle("Hello").setContentText("world").build();
        ((ShadowNotificationListenerService) Shadow.extract(service)).addActiveNotification(context.getPackageName(), 1, n);
        // Called by hand after the notification is added to the shadow's active list, so the count
        // of 1 must come from this call.
        service.onListenerConnected();
        assertEquals(1, count[0]);
        // an app title, then the notification
        assertEquals("Hello\nworld", ((TextView) view.list.getChildAt(1)).getText().toString());
        // switching cancelable notifications off leaves this clearable one out
        SettingsPreferenceProvider.getInstance().preferences.edit().putBoolean("pref_key__desktop_show_cancelable_notification", false).commit();
        context.sendBroadcast(new Intent("update_cancelable_noti"));
        // The broadcast is delivered on the main looper, which must be idled before the count is
        // read; the only notification is clearable, so the count drops to 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count[0]);
    }

    @Test
    public void startWindowColourPreferenceReachesTheWindow() {
        WindowSettingView window = new WindowSettingView(context, null);
        // Opaque colour, so the ColorDrawable reports it unchanged; the cast below needs the
        // background to be a ColorDrawable.
        SettingsPreferenceProvider.getInstance().preferences.edit().putInt("pref_key__start_window_color", 0xFF123456).commit();
        window.applyWindowColor();
        assertEquals(0xFF123456, ((ColorDrawable) window.getBackground()).getColor());
    }

    @Test
    public void theStartWindowListsTheAppsFromTheStartAndALongClickOpensTheirOptions() {
        ComponentName main = new ComponentName("p", "p.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);
        // Same launchable p.Main as in the screens tests, with the first start marked done before
        // HomeActivity is built.
        SettingsPreferenceProvider.getInstance().putBoolean(R.string.pref_key__first_start, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WindowSettingView window = home.getSettingWindow();
        // show() is called before appRows is read.
        window.show();
        int index = 0;
        while (!window.appRows.items.get(index).packageName.equals("p")) index++;
        // package and class: what the item's menu hides and takes the icon of
        assertEquals("p.Main", window.appRows.items.get(index).className);
        // A row is created and bound by hand with recent as its parent, then given 100 by 40
        // bounds before the long click.
        TaskViewHolder row = window.appRows.onCreateViewHolder(window.recent, 0);
        window.appRows.onBindViewHolder(row, index);
        row.itemView.layout(0, 0, 100, 40);
        row.itemView.performLongClick();
        // One child in home's option view shows the long click opened the item's menu there.
        assertEquals(1, home.getItemOptionView().getChildCount());
    }

    @Test
    public void aPinnedContactCallsAndAnAppDroppedOnAnotherMakesAFolder() {
        LauncherSetup.services = new LauncherServices(context);
        for (int x = 1; x <= 2; x++) {
            LauncherItem app = WindowSettingView.item("App" + x, "p", new Intent().setClassName("p", "p.Main"));
            app.x = x;
            // The two apps go on page 0 at x 1 and 2 with default y, and the tests below look them
            // up at (1,0) and (2,0), leaving (0,0) for the pinned contact.
            LauncherSetup.getItemStore().addItem(app, 0, ItemPlace.Desktop);
        }
        SettingsPreferenceProvider.getInstance().putBoolean(R.string.pref_key__first_start, false);
        // visible() attaches the window so the page has a size; the drop below works in pixels
        // from the cell width and height.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        CellContainer page = home.getDesktop().getCurrentPage();
        ContactListView contacts = home.getContactsView();
        // Each contact is a String array; here name Ann, number 123 and a null third entry.
        contacts.contacts.add(new String[]{"Ann", "123", null});
        ContactViewHolder row = (ContactViewHolder) contacts.getAdapter().onCreateViewHolder(contacts, 0);
        contacts.getAdapter().onBindViewHolder(row, 0);
        row.itemView.layout(0, 0, 100, 40);
        row.itemView.performLongClick();
        HomeActivityTest.find(home.getItemOptionView(), home.getString(R.string.menu_desktop)).performClick();
        // The contact is expected at (0,0), the cell left free; clicking it starts the permission
        // screen with the call action.
        page.findViewAt(new Point(0, 0)).performClick();
        assertEquals("INTENT_EXTRA_CALL_PHONE_PERMISSION", shadowOf(home).getNextStartedActivity().getAction());

        View app2 = page.findViewAt(new Point(2, 0));
        // With 100-pixel cells the drop lands at (150, 50), the middle of cell (1,0) where app 1
        // sits.
        home.getItemOptionView().onDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setX(page.getCellWidth() * 1.5f).setY(page.getCellHeight() / 2f).setLocalState(app2).build());
        assertNull(page.findViewAt(new Point(2, 0)));
        page.findViewAt(new Point(1, 0)).performClick();
        // Cell (2,0) is emptied and clicking (1,0) opens a group whose grid holds both apps.
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.group_grid)).getChildCount());
    }
}
