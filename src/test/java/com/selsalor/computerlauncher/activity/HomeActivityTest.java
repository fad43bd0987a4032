/*
 * Drives HomeActivity through Robolectric and asserts on its views, the intents it starts, its
 * dialogs and toasts, and what it stores. Setup makes RxJava io and main-thread work run inline,
 * resets static singletons so they bind to this test's Application, and seeds the preferences so
 * the first-start screen is skipped and blur is off. It also registers a fake launchable app PKG
 * with the package manager. Tests seed items through the item store before starting the activity,
 * then press views found by grid cell. idle runs posted and delayed main-looper work, and tearDown
 * undoes the Rx hooks and the default locale one test changes.
 */
package com.selsalor.computerlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.AppInfo;
import com.google.android.gms.dynamic.ClickThrottle;
import com.google.android.gms.dynamic.ItemPlace;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.LauncherServices;
import com.google.android.gms.dynamic.LauncherSetup;
import com.google.android.gms.dynamic.MaterialDialog;
import com.google.android.gms.dynamic.RecentApp;
import com.google.android.gms.dynamic.SettingsPreferenceProvider;
import com.mikepenz.fastadapter.FastAdapter;
import com.selsalor.computerlauncher.model.RecentItemView;
import com.selsalor.iconpack.PickIconActivity;
import com.selsalor.iconpack.PickWidgetActivity;
import com.tools.winlauncher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Locale;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The home screen, each of its tasks through HomeActivity as the app runs it. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Package of the fake app whose Main activity setUp registers as a MAIN/LAUNCHER activity.
     */
    private static final String PKG = "com.example.mail";
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Trampoline runs scheduled work on the calling thread at once, so loads and saves finish
        // before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // singletons of earlier tests hold an earlier Application
        clearStatics(SettingsPreferenceProvider.class);
        clearStatics(ClickThrottle.class);
        // A fresh LauncherServices bound to this test's Application replaces any left from an
        // earlier test.
        LauncherSetup.services = new LauncherServices(app);
        // This static flag is reset to false so a value set in an earlier test does not carry into
        // this one.
        HomeActivity.skipResume = false;
        // The provider's own preferences are used, so the values written here are the ones
        // HomeActivity reads.
        prefs = SettingsPreferenceProvider.getInstance().preferences;
        // With first start false, HomeActivity stays open instead of redirecting to
        // FirstLoadActivity, as firstStartOpensFirstLoadScreenOnlyUntilDone shows.
        prefs.edit().clear().putBoolean(key(R.string.pref_key__first_start), false)
                .putBoolean(key(R.string.pref_key__disable_blur), true).commit();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(PKG, PKG + ".Main"));
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter lets the package manager resolve PKG.Main as a launchable app.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(PKG, PKG + ".Main"), launcher);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        Locale.setDefault(Locale.US);
    }

    /**
     * Sets every static, non-final field of the class to null, or to 0L for long fields. A static
     * field of another primitive type would make Field.set throw, because null cannot unbox to it.
     */
    private static void clearStatics(Class<?> c) throws Exception {
        for (Field f : c.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                // Needed because the fields are private to their class.
                f.setAccessible(true);
                f.set(null, f.getType() == long.class ? (Object) 0L : null);
            }
        }
    }

    private String key(int id) {
        return app.getString(id);
    }

    /**
     * Runs the full create, start and resume sequence, attaches the window, then lets posted work
     * run.
     */
    private HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        idle();
        return home;
    }

    private static void idle() {
        // Advances the paused main looper's clock by two seconds and runs every task due in that
        // span, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Builds an item at grid cell (x, y) whose intent launches PKG.Main. The caller chooses the
     * kind and action type.
     */
    private static LauncherItem item(LauncherItem.Kind kind, int type, int x, int y) {
        LauncherItem item = new LauncherItem();
        item.kind = kind;
        item.actionType = type;
        item.x = x;
        item.y = y;
        item.packageName = PKG;
        item.className = PKG + ".Main";
        item.intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(PKG, PKG + ".Main"));
        return item;
    }

    /**
     * Stores the item in the item store on the given page and place, so a HomeActivity started
     * later loads it.
     */
    private static LauncherItem saved(LauncherItem item, ItemPlace place, int page) {
        LauncherSetup.getItemStore().addItem(item, page, place);
        return item;
    }

    private static AppInfo app(String pkg) {
        AppInfo app = new AppInfo();
        app.label = "Mail";
        app.packageName = pkg;
        app.className = pkg + ".Main";
        return app;
    }

    /**
     * Returns the view at a grid cell of the desktop's current page, or null when that cell is
     * empty.
     */
    private static View at(HomeActivity home, int x, int y) {
        return home.getDesktop().getCurrentPage().findViewAt(new Point(x, y));
    }

    /**
     * Pops the next started intent and returns its target class name. It returns null when nothing
     * was started or the intent has no component. Each call consumes one intent.
     */
    private static String started(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstStartOpensFirstLoadScreenOnlyUntilDone() {
        prefs.edit().putBoolean(key(R.string.pref_key__first_start), true).commit();
        // No visible() and no idle here: HomeActivity starts FirstLoadActivity and finishes itself
        // during setup.
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(FirstLoadActivity.class.getName(), started(first));
        assertTrue(first.isFinishing());

        prefs.edit().putBoolean(key(R.string.pref_key__first_start), false).commit();
        HomeActivity again = start();
        assertNull(started(again));
        assertFalse(again.isFinishing());
    }

    @Test
    public void startLoadsSavedDesktopAndDockItemsLanguageAndReceivers() {
        // A language stored in preferences becomes the default Locale on start. tearDown puts it
        // back to US.
        prefs.edit().putString(key(R.string.pref_key__language), "fr").commit();
        saved(item(LauncherItem.Kind.APP, 0, 1, 2), ItemPlace.Desktop, 0);
        saved(item(LauncherItem.Kind.APP, 0, 0, 0), ItemPlace.Dock, 0);
        HomeActivity home = start();
        assertNotNull(at(home, 1, 2));
        assertNotNull(home.getDock().findViewAt(new Point(0, 0)));
        assertEquals(View.VISIBLE, home.getTaskBar().getVisibility());
        assertEquals("fr", Locale.getDefault().getLanguage());
        boolean registered = false;
        for (ShadowApplication.Wrapper r : shadowOf(app).getRegisteredReceivers()) {
            // The receiver is compared by identity, so only home's own packageReceiver counts.
            registered |= r.broadcastReceiver == home.packageReceiver;
        }
        assertTrue(registered);
    }

    @Test
    public void launchingAnAppItemStartsItAndRecordsARecent() {
        saved(item(LauncherItem.Kind.APP, 0, 0, 0), ItemPlace.Desktop, 0);
        HomeActivity home = start();
        at(home, 0, 0).performClick();
        idle();
        Intent launch = shadowOf(home).getNextStartedActivity();
        assertEquals(PKG, launch.getComponent().getPackageName());
        // A launch records the app as the newest recent, at index 0.
        assertEquals(PKG, LauncherSetup.getItemStore().getRecentApps().get(0).packageName);

        // Launching the launcher's own package opens MainSettingsActivity rather than the package
        // itself.
        home.launchLauncherApp(home, app("com.tools.winlauncher"), null);
        assertEquals(MainSettingsActivity.class.getName(), started(home));

        // checkActivities(true) makes startActivity throw for an intent no activity resolves, so
        // the missing package ends in the uninstalled toast instead.
        shadowOf(app).checkActivities(true);
        home.launchLauncherApp(home, app("com.example.gone"), null);
        assertEquals(app.getString(R.string.toast_app_uninstalled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void specialItemsOpenByType() {
        // Action types 5, 0 and 13 sit at cells (0,0), (1,0) and (2,0). The asserts below show
        // that they open the explore window, MainSettingsActivity and a MaterialDialog.
        saved(item(LauncherItem.Kind.ACTION, 5, 0, 0), ItemPlace.Desktop, 0);
        saved(item(LauncherItem.Kind.ACTION, 0, 1, 0), ItemPlace.Desktop, 0);
        saved(item(LauncherItem.Kind.ACTION, 13, 2, 0), ItemPlace.Desktop, 0);
        HomeActivity home = start();
        at(home, 0, 0).performClick();
        idle();
        assertEquals(View.VISIBLE, home.getExploreWindow().getVisibility());

        // ClickThrottle's statics are cleared before each further click, so every click starts
        // from the same state as the first one.
        clearStaticsQuietly();
        at(home, 1, 0).performClick();
        idle();
        assertEquals(MainSettingsActivity.class.getName(), started(home));

        clearStaticsQuietly();
        at(home, 2, 0).performClick();
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof MaterialDialog);
    }

    /**
     * Rethrows reflection errors as AssertionError, so test methods without a throws clause can
     * call it.
     */
    private static void clearStaticsQuietly() {
        try {
            clearStatics(ClickThrottle.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void passwordGateRefusesAWrongPasswordAndRunsTheActionForTheRightOne() {
        // With a saved password and the lock enabled, the home screen starts locked.
        prefs.edit().putString(key(R.string.pref_pass_word_save), "1234")
                .putBoolean(key(R.string.pref_enable_pass_word), true).commit();
        saved(item(LauncherItem.Kind.ACTION, 5, 0, 0), ItemPlace.Desktop, 0);
        HomeActivity home = start();
        assertTrue(home.locked);
        // While the screen is locked, the click shows a password prompt instead of opening the
        // explore window.
        at(home, 0, 0).performClick();
        idle();
        assertEquals(View.GONE, home.getExploreWindow().getVisibility());
        enterPassword("0000");
        assertEquals(View.GONE, home.getExploreWindow().getVisibility());

        // After a refused password the action does not run, so the prompt is raised again here
        // before the right password is entered.
        home.requestOpenThisPc();
        enterPassword("1234");
        assertEquals(View.VISIBLE, home.getExploreWindow().getVisibility());
    }

    /**
     * Types into the EditText of the latest dialog and presses its positive button, then lets
     * follow-up work run.
     */
    private static void enterPassword(String password) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(prompt).getView()).setText(password);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void contactItemCallsOnlyWithThePhonePermission() {
        LauncherItem contact = item(LauncherItem.Kind.SHORTCUT, 0, 0, 0);
        contact.intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:123"));
        saved(contact, ItemPlace.Desktop, 0);
        HomeActivity home = start();
        at(home, 0, 0).performClick();
        // Without CALL_PHONE, the click goes through RequestPermissionActivity, with the
        // permission named in the intent's action.
        Intent asked = shadowOf(home).getNextStartedActivity();
        assertEquals(RequestPermissionActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals("INTENT_EXTRA_CALL_PHONE_PERMISSION", asked.getAction());

        // Once the permission is granted, the same click starts the ACTION_CALL intent directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        at(home, 0, 0).performClick();
        idle();
        assertEquals(Intent.ACTION_CALL, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void recentAppsDialogListsRecentsAndLaunchesThePickedOne() {
        RecentApp recent = new RecentApp();
        recent.label = "Mail";
        recent.packageName = PKG;
        recent.time = 1;
        LauncherSetup.getItemStore().saveRecentApp(recent);
        HomeActivity home = start();
        LauncherItem recentsItem = item(LauncherItem.Kind.ACTION, 6, 0, 0);
        // onRecentClick is called directly with a recents action item, which is type 6, and the
        // dialog it opens is read back through the shadow.
        home.onRecentClick(new RecentItemView(home, recentsItem, home, home.getDesktop().getCurrentPage()), recentsItem);
        MaterialDialog dialog = (MaterialDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        FastAdapter adapter = (FastAdapter) ((RecyclerView) shadowOf(dialog).getView()).getAdapter();
        assertEquals(1, adapter.getItemCount());
        // Simulates a tap on row 0 through the FastAdapter listener. The tap launches PKG and
        // dismisses the dialog.
        adapter.getOnClickListener().onClick(null, adapter.adapter(0), adapter.getItem(0), 0);
        assertEquals(PKG, shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void duoAppsDialogShowsAPlaceholderWhenEmptyAndClosesOnPick() {
        HomeActivity home = start();
        // With no duo apps the list still holds one placeholder row. Picking that row closes the
        // dialog and starts nothing.
        home.duoApps.clear();
        home.showDuoAppsMenu(new View(home), item(LauncherItem.Kind.ACTION, 13, 0, 0));
        MaterialDialog dialog = (MaterialDialog) ShadowAlertDialog.getLatestAlertDialog();
        FastAdapter adapter = (FastAdapter) ((RecyclerView) shadowOf(dialog).getView()).getAdapter();
        assertEquals(1, adapter.getItemCount());
        adapter.getOnClickListener().onClick(null, adapter.adapter(0), adapter.getItem(0), 0);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void removingAShortcutDeletesItsFileAndPinningToDesktopOrDockSavesIt() throws Exception {
        // A real temp file stands at the shortcut's path, so the test can check that removeItem
        // deletes it from disk as well as from the view and the store.
        File file = File.createTempFile("shortcut", ".lnk");
        LauncherItem shortcut = item(LauncherItem.Kind.SHORTCUT, 0, 0, 0);
        shortcut.path = file.getPath();
        saved(shortcut, ItemPlace.Desktop, 0);
        HomeActivity home = start();
        home.removeItem(shortcut);
        idle();
        assertFalse(file.exists());
        assertNull(at(home, 0, 0));
        assertTrue(LauncherSetup.getItemStore().getItems().isEmpty());

        // placeOnDock stores the item with place Dock and shows it at dock cell (0,0).
        home.placeOnDock(item(LauncherItem.Kind.APP, 0, 0, 0));
        assertEquals(ItemPlace.Dock, LauncherSetup.getItemStore().getItems().get(0).place);
        assertNotNull(home.getDock().findViewAt(new Point(0, 0)));

        // the current page is full: the app goes to the free cell of the next page
        for (int i = 0; i < 20; i++) {
            home.placeOnDesktop(item(LauncherItem.Kind.APP, 0, 0, 0));
        }
        // A second page is added before the last placement, so there is a next page to receive it.
        // The item lands on page 1 at cell (0,0).
        home.getDesktop().addPage();
        LauncherItem last = item(LauncherItem.Kind.APP, 0, 0, 0);
        home.placeOnDesktop(last);
        assertEquals(1, last.page);
        assertNotNull(home.getDesktop().getPages().get(1).findViewAt(new Point(0, 0)));
    }

    @Test
    public void pickedIconReachesTheItemOnItsOwnPage() {
        saved(item(LauncherItem.Kind.APP, 0, 0, 0), ItemPlace.Desktop, 0);
        // Both items sit at cell (0,0), one on page 0 and one on page 1. The new icon must reach
        // the page 1 item, checked by its id.
        LauncherItem app = saved(item(LauncherItem.Kind.APP, 0, 0, 0), ItemPlace.Desktop, 1);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        HomeActivity home = controller.get();
        // the icon reaches the main thread after the resume, as on a device
        RxAndroidPlugins.reset();
        // Page 1 is selected before the long-click. The asserts check that it stays selected
        // across the pause and resume.
        home.getDesktop().setCurrentItem(1);
        at(home, 0, 0).performLongClick();
        // The long-click opens the item option view. Its entry whose text is menu_icon starts the
        // icon picker.
        find(home.getItemOptionView(), home.getString(R.string.menu_icon)).performClick();
        // The activity is paused while the result arrives, as when the picker is in front. The
        // ICON_PATH extra carries the chosen file.
        controller.pause();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("ICON_PATH", "/icons/mail.png"));
        controller.resume();
        idle();
        assertEquals(1, home.getDesktop().getCurrentItem());
        assertEquals("/icons/mail.png", ((LauncherItem) at(home, 0, 0).getTag()).path);
        assertEquals(app.id, ((LauncherItem) at(home, 0, 0).getTag()).id);
        // The item waiting for an icon is cleared once the icon is applied.
        assertNull(home.pendingItem);
        home.getDesktop().setCurrentItem(0);
        assertNotNull(at(home, 0, 0));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string. contentEquals
     * compares against the CharSequence, so styled text still matches. It returns null when
     * nothing matches.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void taskBarIconFromGalleryIsSavedUnderItsKey() {
        HomeActivity home = start();
        // The gallery pick is started for a result with request code 1248 and remembers
        // "start_icon" as the key to save under.
        home.pickIconFromGallery("start_icon");
        assertEquals(1248, shadowOf(home).getNextStartedActivityForResult().requestCode);
        home.pendingRequestCode = 1248;
        // With the pending code matching 1248, the path is saved under the pending key. Afterwards
        // the key is reset to "" and the code to -1.
        home.onPickCompleted("/pics/start.png", false, false, true, null);
        assertEquals("/pics/start.png", prefs.getString("start_icon", null));
        assertEquals("", home.pendingIconKey);
        assertEquals(-1, home.pendingRequestCode);

        home.pickIconFromIconPack(PKG);
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(PickIconActivity.class.getName(), pick.getComponent().getClassName());
        // An icon-pack pick opens PickIconActivity with ACTION_TYPE 2.
        assertEquals(2, pick.getIntExtra("ACTION_TYPE", 0));
    }

    @Test
    public void widgetSpanRoundsUpToWholeCells() {
        HomeActivity home = start();
        home.onAddWidget();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(PickWidgetActivity.class.getName(), pick.getComponent().getClassName());

        int cellWidth = home.getDesktop().getCurrentPage().getCellWidth();
        int cellHeight = home.getDesktop().getCurrentPage().getCellHeight();
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(PKG, PKG + ".Widget");
        // Sizes round up to whole cells. With a cell width of 100, a minWidth of 201 spans 3
        // cells, and a minHeight of exactly one cell spans 1.
        info.minWidth = 2 * cellWidth + 1;
        info.minHeight = cellHeight;
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(7, info);
        // The widget id comes from the intent extra and is looked up among the widgets bound
        // above.
        home.bindWidgetFromIntent(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
        LauncherItem widget = LauncherSetup.getItemStore().getItems().get(0);
        assertEquals(3, widget.spanX);
        assertEquals(1, widget.spanY);
    }

    @Test
    public void removePageAsksOnlyWhenThePageHasItems() {
        HomeActivity home = start();
        // A long-press on the page itself shows the desktop option view.
        home.getDesktop().getCurrentPage().performLongClick();
        assertEquals(View.VISIBLE, home.getDesktopOption().getVisibility());
        int pages = home.getDesktop().getPages().size();
        // The new page gets index pages, and the page indicator count follows each add and remove.
        home.onAddPage();
        assertEquals(pages + 1, home.getPageIndicatorView().getCount());
        home.getDesktop().setCurrentItem(pages);
        // An empty page is removed at once, with no dialog.
        home.onRemovePage();
        assertEquals(pages, home.getDesktop().getPages().size());
        assertEquals(pages, home.getPageIndicatorView().getCount());

        home.onAddPage();
        home.getDesktop().setCurrentItem(pages);
        home.getDesktop().addItemToPage(item(LauncherItem.Kind.APP, 0, 0, 0), pages);
        // A page holding an item is kept until the confirm dialog's positive button is pressed.
        home.onRemovePage();
        assertEquals(pages + 1, home.getDesktop().getPages().size());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(pages, home.getDesktop().getPages().size());
    }

    @Test
    public void hidingAnAppSavesItAndPrunesItsDesktopItems() {
        saved(item(LauncherItem.Kind.APP, 0, 0, 0), ItemPlace.Desktop, 0);
        HomeActivity home = start();
        // Hiding stores the component string in the hidden apps, removes the package's desktop
        // items and broadcasts "update_hiden_app".
        home.hideAppInBackground(app(PKG));
        assertTrue(SettingsPreferenceProvider.getInstance().getHiddenApps().contains(new ComponentName(PKG, PKG + ".Main").toString()));
        assertTrue(LauncherSetup.getItemStore().getItems().isEmpty());
        boolean sent = false;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            sent |= "update_hiden_app".equals(i.getAction());
        }
        assertTrue(sent);
    }

    @Test
    public void cleanRamToastShowsTheFreedMemoryOnlyWhenSomeWasFreed() {
        HomeActivity home = start();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Shifting by 20 turns megabytes into bytes: 4096 MB in total and 1500 MB available.
        memory.totalMem = 4096L << 20;
        memory.availMem = 1500L << 20;
        shadowOf((ActivityManager) app.getSystemService(Activity.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The argument is the available memory before cleaning. The freed amount is 1500 − 1200 =
        // 300 MB, shown after the clear_ram label.
        home.showCleanRamResult(1200L << 20);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(app.getString(R.string.clear_ram) + ": 300 MB"));

        // Memory info stays unchanged across this call, so nothing is freed and the toast shows
        // only the before_clean_ram figure.
        home.cleanRam();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast.startsWith(app.getString(R.string.before_clean_ram) + ":"));
        assertFalse(toast.contains(app.getString(R.string.clear_ram)));
    }

    @Test
    public void ratingDialogWaitsForResumesAndSubmitStopsIt() {
        HomeActivity home = start();
        // With resumeCount at 65, maybeShowRatingDialog shows no dialog.
        home.resumeCount = 65;
        home.maybeShowRatingDialog();
        assertNull(ShadowAlertDialog.getLatestDialog());

        // Shown directly here. Confirm dismisses the dialog, sets RATING_REQUEST to true and shows
        // the ios_dialog_content toast.
        home.showRatingDialog();
        android.app.Dialog rating = ShadowAlertDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.confirm_btn).performClick();
        assertFalse(rating.isShowing());
        assertTrue(prefs.getBoolean("RATING_REQUEST", false));
        assertEquals(app.getString(R.string.ios_dialog_content), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void panelOpenedFromTheTaskBarSurvivesOneDesktopTouch() {
        HomeActivity home = start();
        home.showSettingsPanel();
        // A panel opened from the task bar ignores the first desktop touch and closes on the
        // second.
        home.onDesktopTouched();
        assertEquals(View.VISIBLE, home.getSettingWindow().getVisibility());
        home.onDesktopTouched();
        assertFalse(home.getSettingWindow().getVisibility() == View.VISIBLE);

        // No notification permission is granted in the test, so the prompt view shows. Its click
        // starts the grant action.
        assertEquals(View.VISIBLE, home.getNotificationPermissionView().getVisibility());
        home.getNotificationPermissionView().performClick();
        assertEquals("INTENT_EXTRA_GRANT_NOTIFICATION_PERMISSION", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void settingsReachTheHomeScreen() {
        // The navigation bar is enabled with a color, and orientation "1" is stored as a string.
        prefs.edit().putBoolean(key(R.string.pref_navigation_bar_enable), true)
                .putInt(key(R.string.pref_navigation_bar_color), 0xFF123456)
                .putString(key(R.string.pref_key__orientation), "1").commit();
        HomeActivity home = start();
        assertEquals(View.VISIBLE, home.getNavigationView().getVisibility());
        home.applyOrientation();
        // A stored "1" becomes requested orientation 1, which is
        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        assertEquals(1, home.getRequestedOrientation());

        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3A");
        // A result for request code 1212 stores the granted document tree Uri as a string under
        // pref_key_uri_spec.
        home.onActivityResult(1212, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), prefs.getString(key(R.string.pref_key_uri_spec), null));
    }
}
