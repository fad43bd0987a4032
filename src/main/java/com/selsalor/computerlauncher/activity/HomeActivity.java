/*
 * Runs the launcher's home screen. It inflates the desktop, dock, task bar, app drawer and the
 * window-style panels, registers itself as their listener, and routes item taps, long presses,
 * shortcuts and special actions to app launches, dialogs or explorer windows. Protected places go
 * through one gate: a fingerprint prompt when that preference is on and the sensor is usable,
 * otherwise a password prompt whose numeric code comes back through onPasswordConfirmed.
 * Background work such as memory cleaning, icon saving, wallpaper capture and recent entries runs
 * on RxJava schedulers, is collected in disposables and delivers its results on the main thread.
 * Picker results return through onActivityResult keyed by request code, with pendingItem,
 * pendingIconKey and pendingRequestCode recording what each result applies to.
 */
package com.selsalor.computerlauncher.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;

import com.google.android.gms.dynamic.AddRecentAppAction;
import com.google.android.gms.dynamic.AppDrawerCloseCallback;
import com.google.android.gms.dynamic.AppInfo;
import com.google.android.gms.dynamic.AppManager;
import com.google.android.gms.dynamic.AppProcess;
import com.google.android.gms.dynamic.ApplyDesktopOptionsAction;
import com.google.android.gms.dynamic.ApplyTaskBarIconConsumer;
import com.google.android.gms.dynamic.BiometricAuthenticator;
import com.google.android.gms.dynamic.CaptureWallpaperTask;
import com.google.android.gms.dynamic.CleanMemoryTask;
import com.google.android.gms.dynamic.CleanRamAction;
import com.google.android.gms.dynamic.ClickThrottle;
import com.google.android.gms.dynamic.ConnectivityReceiver;
import com.google.android.gms.dynamic.ConnectivityRefreshListener;
import com.google.android.gms.dynamic.DesktopDropListener;
import com.google.android.gms.dynamic.DesktopTouchListener;
import com.google.android.gms.dynamic.DialogAction;
import com.google.android.gms.dynamic.DockDropListener;
import com.google.android.gms.dynamic.DontShowAgainListener;
import com.google.android.gms.dynamic.DragState;
import com.google.android.gms.dynamic.DuoAppClickListener;
import com.google.android.gms.dynamic.FingerprintAuthenticator;
import com.google.android.gms.dynamic.FingerprintObserver;
import com.google.android.gms.dynamic.FingerprintSupport;
import com.google.android.gms.dynamic.GroupEntry;
import com.google.android.gms.dynamic.HideAppAction;
import com.google.android.gms.dynamic.HighlightableItemView;
import com.google.android.gms.dynamic.ItemDragContainer;
import com.google.android.gms.dynamic.ItemMenuActionHandler;
import com.google.android.gms.dynamic.ItemMenuOptions;
import com.google.android.gms.dynamic.ItemPlace;
import com.google.android.gms.dynamic.ItemStore;
import com.google.android.gms.dynamic.ItemViewListener;
import com.google.android.gms.dynamic.LaunchAppItemAction;
import com.google.android.gms.dynamic.LauncherEventHandler;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.LauncherScreens;
import com.google.android.gms.dynamic.LauncherServices;
import com.google.android.gms.dynamic.LauncherSetup;
import com.google.android.gms.dynamic.LauncherUtils;
import com.google.android.gms.dynamic.LoadDuoAppsTask;
import com.google.android.gms.dynamic.LocaleContext;
import com.google.android.gms.dynamic.MaterialDialog;
import com.google.android.gms.dynamic.MaybeShowRatingAction;
import com.google.android.gms.dynamic.MinimumRatingListener;
import com.google.android.gms.dynamic.NotificationPermissionClickListener;
import com.google.android.gms.dynamic.NotificationUpdateListener;
import com.google.android.gms.dynamic.OpenAfterFingerprintAction;
import com.google.android.gms.dynamic.OpenDocumentsAction;
import com.google.android.gms.dynamic.OpenItemFolderAction;
import com.google.android.gms.dynamic.OpenItemFolderAfterFingerprintAction;
import com.google.android.gms.dynamic.OpenMainSettingsAction;
import com.google.android.gms.dynamic.OpenQuickAccessAction;
import com.google.android.gms.dynamic.OpenRecycleBinAction;
import com.google.android.gms.dynamic.OpenRecycleBinAfterFingerprintAction;
import com.google.android.gms.dynamic.OpenThisPcAction;
import com.google.android.gms.dynamic.PackageChangeReceiver;
import com.google.android.gms.dynamic.PageTurnDragListener;
import com.google.android.gms.dynamic.PasswordPromptCallback;
import com.google.android.gms.dynamic.PickiT;
import com.google.android.gms.dynamic.PickiTCallbacks;
import com.google.android.gms.dynamic.PreferenceProvider;
import com.google.android.gms.dynamic.RatingCancelListener;
import com.google.android.gms.dynamic.RatingDialog;
import com.google.android.gms.dynamic.RatingDialogCancelClickListener;
import com.google.android.gms.dynamic.RatingDialogSubmitClickListener;
import com.google.android.gms.dynamic.RatingSubmitListener;
import com.google.android.gms.dynamic.ReapplySystemUiFlagsListener;
import com.google.android.gms.dynamic.RecentApp;
import com.google.android.gms.dynamic.RecentAppClickListener;
import com.google.android.gms.dynamic.RecreatableHome;
import com.google.android.gms.dynamic.RefreshSettingWindowAction;
import com.google.android.gms.dynamic.ReloadPendingItemConsumer;
import com.google.android.gms.dynamic.RemovePageConfirmListener;
import com.google.android.gms.dynamic.RightHandleDragListener;
import com.google.android.gms.dynamic.SaveRecentEntryAction;
import com.google.android.gms.dynamic.SaveTaskBarIconTask;
import com.google.android.gms.dynamic.SetItemIconPathTask;
import com.google.android.gms.dynamic.SettingsPreferenceProvider;
import com.google.android.gms.dynamic.ShowCleanRamResultConsumer;
import com.google.android.gms.dynamic.ShowContactsAction;
import com.google.android.gms.dynamic.ShowSettingWindowTask;
import com.google.android.gms.dynamic.ShowWallpaperConsumer;
import com.google.android.gms.dynamic.StartItemIntentAction;
import com.google.android.gms.dynamic.StoreDuoAppsConsumer;
import com.google.android.gms.dynamic.StringBuilderUtil;
import com.google.android.gms.dynamic.TaskBarActionListener;
import com.google.android.gms.dynamic.UiUtils;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.nguyenlv.customview.WindowActionView;
import com.rd.PageIndicatorView;
import com.tools.winlauncher.R;
import com.selsalor.computerlauncher.AppObject;
import com.selsalor.computerlauncher.BlurView.RealtimeBlurView;
import com.selsalor.computerlauncher.customview.AppDrawerView;
import com.selsalor.computerlauncher.customview.CalendarView;
import com.selsalor.computerlauncher.customview.ContactListView;
import com.selsalor.computerlauncher.customview.DesktopOptionView;
import com.selsalor.computerlauncher.customview.GroupTitleNotificationView;
import com.selsalor.computerlauncher.customview.ItemOptionView;
import com.selsalor.computerlauncher.customview.NavigationView;
import com.selsalor.computerlauncher.customview.WindowExploreView;
import com.selsalor.computerlauncher.customview.WindowQuickSettingView;
import com.selsalor.computerlauncher.customview.WindowSettingView;
import com.selsalor.computerlauncher.customview.WindowTaskBarView;
import com.selsalor.computerlauncher.model.AppItemView;
import com.selsalor.computerlauncher.model.RecentItemView;
import com.selsalor.computerlauncher.model.SelectAppItemView;
import com.selsalor.computerlauncher.model.WorkSpaceAppItemView;
import com.selsalor.computerlauncher.widget.CellContainer;
import com.selsalor.computerlauncher.widget.Desktop;
import com.selsalor.computerlauncher.widget.Dock;
import com.selsalor.computerlauncher.widget.GroupPopupView;
import com.selsalor.iconpack.PickIconActivity;
import com.selsalor.iconpack.PickWidgetActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.apache.commons.io.FileUtils;

public final class HomeActivity extends AppCompatActivity implements Desktop.OnDesktopEditListener,
        DesktopOptionView.DesktopOptionViewListener, PasswordPromptCallback, TaskBarActionListener, NotificationUpdateListener, ItemViewListener, DesktopTouchListener, PickiTCallbacks, RecreatableHome {

    /**
     * Static, so it outlives a single instance of this activity. Only resetLauncherState reads it
     * and clears it, and it is set just before leaving for an editor or picker.
     */
    public static boolean skipResume;
    /**
     * Written by onStart, onResume and holder.setInstance in onCreate, and set to null in
     * onDestroy. Toasts, cleanMemory and launchSelectedApp read it, so they see null once the
     * activity is destroyed.
     */
    public static HomeActivity instance;
    @SuppressLint("StaticFieldLeak")
    public static ItemStore itemStore;
    /**
     * Bitmap of the long-pressed item view, taken in onItemLongClick before the option view opens
     * and before any drag starts.
     */
    public static Bitmap lastScreenshot;
    /**
     * Static accessor for instance. onCreate calls setInstance twice, once before and once after
     * services are created.
     */
    public static final ActivityHolder holder = new ActivityHolder();
    /**
     * Matches package install, removal and change broadcasts. The package data scheme is required
     * because these broadcasts carry a package: URI, and a filter without that scheme matches none
     * of them.
     */
    public static final IntentFilter packageFilter = new IntentFilter();

    static {
        packageFilter.addDataScheme("package");
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
    }

    /**
     * Item that the next icon result applies to. Set by openIconPicker mode 2, pickImageForItem
     * and resetItemIcon, read by applyIconPath and reloadPendingItem, and cleared after a redraw.
     */
    public LauncherItem pendingItem;
    /**
     * Created only when the fingerprint preference is on. Every use casts it to
     * BiometricAuthenticator after a null check.
     */
    public FingerprintAuthenticator fingerprintManager;
    /**
     * Title, description and cancel text shown by every fingerprint prompt; built in
     * initFingerprint together with fingerprintManager.
     */
    public FingerprintSupport.PromptInfo fingerprintPromptInfo;
    /**
     * Set in initServices. cleanMemory creates it if it is still null, and showCleanRamResult
     * requires it to be non-null.
     */
    public ActivityManager activityManager;
    /**
     * Registered with packageFilter in onCreate and unregistered in onDestroy.
     */
    public PackageChangeReceiver packageReceiver;
    /**
     * Read from the navigation bar preference in applyNavigationBar. It selects which set of
     * system UI flags applySystemUiFlags uses.
     */
    public boolean navBarEnabled;
    /**
     * Created first thing in onCreate, so any Rx work started later during creation has a place to
     * go. Disposing it in onDestroy cancels the work that is still pending.
     */
    public CompositeDisposable disposables;
    /**
     * Turns a picked content URI into a file path and reports through onPickCompleted. It is
     * created at the end of onCreate, and gallery results that arrive while it is null are
     * ignored.
     */
    public PickiT pickerHelper;
    /**
     * Shared by the three schedule*Refresh methods. Each of them clears every pending callback
     * before posting, so only the most recent request of any kind runs. onDestroy sets it to null.
     */
    public Handler handler = new Handler();
    /**
     * Stays -1 until read from settings. onResume applies it only when it is landscape or
     * portrait.
     */
    public int orientationPref = -1;
    /**
     * Its listener and inner ChangeReceiver are attached and registered in onCreate and
     * unregistered in onDestroy.
     */
    public ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(this);
    /**
     * Records whether the next onPickCompleted result belongs to request 1247 or 1248. -1 means no
     * request, and it goes back to -1 after a successful dispatch.
     */
    public int pendingRequestCode = -1;
    /**
     * Component strings of hidden apps. hideApp reloads the list from settings on each call before
     * adding to it.
     */
    public ArrayList<String> hiddenPackages = new ArrayList<>();
    public List<LauncherItem> allItems = new ArrayList<>();
    /**
     * Apps that remain after hideApp removes hidden components; pushed to AppManager when hiding
     * completes.
     */
    public List<AppInfo> visibleApps = new ArrayList<>();
    /**
     * Filled by setDuoApps from the profile app list that setupViews loads, and listed by
     * showDuoAppsMenu.
     */
    public List<AppInfo> duoApps = new ArrayList<>();
    /**
     * True when a password is set and enabled; see refreshPasswordState. The gates check it only
     * when fingerprintEnabled is false.
     */
    public boolean locked = false;
    public boolean ignoreNextRefresh = false;
    /**
     * Mirrors the fingerprint preference as initFingerprint last read it. When true, the
     * fingerprint path comes before locked in every gate.
     */
    public boolean fingerprintEnabled = false;
    /**
     * Preference key that the next gallery image chosen through pickImageForKey is saved under.
     * The empty string means no key is pending.
     */
    public String pendingIconKey = "";
    /**
     * Counts onResume calls for this activity instance. maybeShowRatingDialog stays silent until
     * the count reaches 66.
     */
    public int resumeCount = 0;

    /**
     * Static dialog click handler that only dismisses; which is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Opens the This PC view and hides the setting window, after the usual gate. With fingerprint
     * on and a usable sensor, a prompt opens and success opens the view. With fingerprint off and
     * no lock, the view opens at once. Every other case falls through to the password prompt with
     * code 7, and onPasswordConfirmed turns that code into the same open-and-hide.
     */
    public void requestOpenThisPc() {
        if (!fingerprintEnabled) {
            if (!locked) {
                getExploreWindow().showThisPc();
                getSettingWindow().hide();
                return;
            }
        } else {
            // Both canAuthenticate and isHardwareAvailable must pass. If either fails, control
            // falls through to the password prompt even though fingerprint is enabled.
            if (fingerprintManager != null && ((BiometricAuthenticator) fingerprintManager).canAuthenticate() && ((BiometricAuthenticator) fingerprintManager).isHardwareAvailable()) {
                ((BiometricAuthenticator) fingerprintManager).createPrompt(fingerprintPromptInfo).authenticate(new FingerprintObserver() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onResult(Object result) {
                        // Only a SUCCESS status opens the view. Failures, cancels and errors leave
                        // the screen as it was.
                        if (((FingerprintSupport.AuthResult) result).status == FingerprintSupport.AuthStatus.SUCCESS) {
                            HomeActivity.this.getExploreWindow().showThisPc();
                            HomeActivity.this.getSettingWindow().hide();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                });
                // Returns here so the password prompt below is not shown as well.
                return;
            }
        }
        // no usable fingerprint: ask for the password instead
        LauncherUtils.askPassword(null, null, this, this, 7);
    }

    /**
     * Returns the decor view so onCreate can chain a visibility listener onto it. On Android P and
     * later, content may extend into short-edge display cutouts. Failures while setting the flags
     * are printed and ignored.
     */
    public final View applySystemUiFlags() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        try {
            if (!navBarEnabled) {
                // Without the in-app navigation bar, sticky immersive mode hides both system bars.
                // After a swipe reveals them they hide again by themselves, and
                // onSystemUiVisibilityChanged and onWindowFocusChanged also reapply these flags.
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
            } else {
                // With the navigation bar on, only layout and low-profile flags are set. The
                // system bars stay visible while content is laid out behind them.
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return decorView;
    }

    /**
     * Builds the rating dialog by hand from the builder's fields. It inflates the layout, binds
     * the title, message, a rating bar starting at 4.5 and a show-again checkbox, and attaches
     * submit and cancel listeners only to buttons whose text is set. The dialog cannot be
     * dismissed by back or by an outside touch, so it closes only through its buttons.
     */
    public void showRatingDialog() {
        RatingDialog.Builder builder = new RatingDialog.Builder(this);
        builder.title = getString(R.string.rating_dialog_title);
        builder.message = getString(R.string.rating_dialog_content);
        builder.submitText = getResources().getString(R.string.rating_dialog_submit_text);
        builder.submitListener = new RatingSubmitListener(this);
        builder.cancelText = getResources().getString(R.string.rating_dialog_cancel_text);
        builder.cancelListener = RatingCancelListener.INSTANCE;
        // Marks the rating as requested in settings and shows the same toast as onRatingConfirmed.
        builder.dontShowAgainListener = new DontShowAgainListener() {
            public void onDontShowAgain() {
                SettingsPreferenceProvider.getInstance().markRatingRequested();
                Activity activity = HomeActivity.this;
                Toast.makeText(activity, activity.getText(R.string.ios_dialog_content), Toast.LENGTH_LONG).show();
            }
        };
        View view = LayoutInflater.from(builder.context).inflate(R.layout.rating_dialog_2, null);
        builder.dialog = new RatingDialog(builder.context);
        TextView titleView = view.findViewById(butterknife.R.id.title);
        TextView messageView = view.findViewById(R.id.message);
        TextView cancelButton = view.findViewById(R.id.cancel_btn);
        TextView confirmButton = view.findViewById(R.id.confirm_btn);
        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        AppCompatCheckBox showAgainBox = view.findViewById(R.id.cb_show_again);
        ratingBar.setRating(4.5F);
        titleView.setText(builder.title);
        messageView.setText(builder.message);
        ratingBar.setOnRatingBarChangeListener(new MinimumRatingListener(ratingBar));
        CharSequence confirmText = builder.submitText;
        if (confirmText != null) {
            confirmButton.setText(confirmText);
            // The submit listener receives the builder, the bar and the checkbox, so it can read
            // the chosen rating and the checkbox state when the button is tapped.
            confirmButton.setOnClickListener(new RatingDialogSubmitClickListener(builder, ratingBar, showAgainBox));
        }
        CharSequence dismissText = builder.cancelText;
        if (dismissText != null) {
            cancelButton.setText(dismissText);
            cancelButton.setOnClickListener(new RatingDialogCancelClickListener(builder, showAgainBox));
        }
        view.measure(-1, -2);
        // The measured height is used only to decide whether the content needs the height cap
        // below.
        int measuredHeight = view.getMeasuredHeight();
        // the dialog never grows past 80% of the screen height
        int maxHeight = (int) (builder.context.getResources().getDisplayMetrics().heightPixels * 0.8);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: on a screen 2000 px high the cap is 1600. Content that measures 1700 is set to
        // 1600 high, and content that measures 1200 keeps wrap_content.
        if (measuredHeight >= maxHeight) {
            params.height = maxHeight;
        }
        builder.dialog.setContentView(view, params);
        Window window = builder.dialog.getWindow();
        if (window != null) {
            // The window fills the width, wraps its height and sits centered. The height cap lives
            // on the content view's params, not on the window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        builder.dialog.setCancelable(false);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.dialog.show();
    }

    /**
     * Called from setupViews. Nothing else in this class assigns locked, so it must run again
     * after the password settings change.
     */
    public void refreshPasswordState() {
        // Locked requires both a non-empty stored value from getPassword() and the password preference
        // switched on. If either is missing, items open without a prompt.
        locked = !TextUtils.isEmpty(SettingsPreferenceProvider.getInstance().getPassword())
                && SettingsPreferenceProvider.getInstance().getBoolean(R.string.pref_enable_pass_word, false);
    }

    /**
     * Applies the same blur values that setupViews uses at startup: radius 96 with downsample 0.1
     * when blur is on, and radius 0 when it is off. Unlike setupViews, it also asks the app drawer
     * to update its own blur.
     */
    public void updateBlurState() {
        if (!SettingsPreferenceProvider.getInstance().isBlurDisabled()) {
            getBlurView().setBlurRadius(96f);
            getBlurView().setDownsampleFactor(0.1f);
        } else {
            getBlurView().setBlurRadius(0f);
        }
        getBlurView().refresh();
        getAppDrawer().updateBlur();
    }

    /**
     * Returns true when none of the setting window, quick settings, contacts and calendar is
     * visible, so the caller can go on. Otherwise it hides all four and returns false, and the tap
     * that closed them does nothing else. Example: with the calendar open, a tap on an app icon
     * only closes the calendar, and the next tap launches the app.
     */
    public final boolean closeWindowsIfOpen() {
        if (getSettingWindow().getVisibility() != View.VISIBLE
                && getQuickSettingsPanel().getVisibility() != View.VISIBLE
                && getContactsView().getVisibility() != View.VISIBLE
                && getCalendarView().getVisibility() != View.VISIBLE) {
            return true;
        }
        getSettingWindow().hide();
        getQuickSettingsPanel().hide();
        getContactsView().hide();
        getCalendarView().hide();
        return false;
    }

    /**
     * Debounces desktop reloads. Each call clears every pending callback on handler, including
     * dock and full refresh tasks, then posts a reload 888 ms later. Three calls within that
     * window produce one reload, timed from the last call.
     */
    public void scheduleDesktopRefresh() {
        try {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new DesktopRefreshTask(), 888L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like closeWindowsIfOpen, but it leaves the setting window open. onItemLongClick calls it and
     * ignores the result.
     */
    public final boolean closePanels() {
        if (getQuickSettingsPanel().getVisibility() != View.VISIBLE
                && getContactsView().getVisibility() != View.VISIBLE
                && getCalendarView().getVisibility() != View.VISIBLE) {
            return true;
        }
        getQuickSettingsPanel().hide();
        getContactsView().hide();
        getCalendarView().hide();
        return false;
    }

    /**
     * Reloads both desktop and dock after 888 ms. Because the handler is cleared first, a pending
     * desktop-only or dock-only refresh is replaced rather than added to.
     */
    public void scheduleFullRefresh() {
        try {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new FullRefreshTask(), 888L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CleanMemoryTask runs on the io scheduler, and its result reaches ShowCleanRamResultConsumer
     * on the main thread. The subscription sits in disposables, so onDestroy cancels it.
     */
    public void cleanRam() {
        disposables.add(Single.fromCallable(new CleanMemoryTask(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShowCleanRamResultConsumer(this)));
    }

    /**
     * Dock-only version of the debounced reload. It also drops a pending desktop or full refresh,
     * since the handler is cleared first.
     */
    public void scheduleDockRefresh() {
        try {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new DockRefreshTask(), 888L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hideAppDrawer() {
        getAppDrawer().hide();
    }

    /**
     * Updates the popup's items before its layout. Exceptions are printed and ignored.
     */
    public void refreshGroupPopup() {
        try {
            getGroupPopup().updateItems();
            getGroupPopup().updateLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the flag that onDesktopTouched consumes, then shows the contacts view.
     */
    public void suppressAndShowContacts() {
        ignoreNextRefresh = true;
        getContactsView().show();
    }

    /**
     * Fades the task bar and page indicator in. setupPanels calls it first, and a page indicator
     * with one page fades out instead.
     */
    public final void resetPanelLayout() {
        setTaskBarVisible(true);
        updatePageIndicator(true);
    }

    /**
     * Uses the same one-shot flag as suppressAndShowContacts, for the setting window.
     */
    public void showSettingsPanel() {
        ignoreNextRefresh = true;
        getSettingWindow().show();
    }

    /**
     * Reads the navigation bar preference into navBarEnabled, defaulting to off. When it is on,
     * the in-app navigation view is shown in the stored color, black by default. When it is off,
     * the view is removed from layout and the immersive flags are reapplied.
     */
    public void applyNavigationBar() {
        PreferenceProvider prefs = SettingsPreferenceProvider.getInstance();
        navBarEnabled = prefs.getBoolean(prefs.context.getString(R.string.pref_navigation_bar_enable), false);
        if (navBarEnabled) {
            getNavigationView().setVisibility(View.VISIBLE);
            getNavigationView().setBackgroundColor(
                    prefs.getInt(prefs.context.getString(R.string.pref_navigation_bar_color), Color.BLACK));
        } else {
            getNavigationView().setVisibility(View.GONE);
            applySystemUiFlags();
        }
    }

    /**
     * Like every view getter below, this looks the view up with findViewById on each call. The
     * getters return null before setContentView and always reflect the current layout.
     */
    public final AppDrawerView getAppDrawer() {
        return findViewById(R.id.appDrawerController);
    }

    /**
     * Only unspecified (-1), landscape and portrait are passed to setRequestedOrientation. Any
     * other stored value is kept in orientationPref but not applied here.
     */
    @SuppressLint("WrongConstant")
    public void applyOrientation() {
        orientationPref = SettingsPreferenceProvider.getInstance().getOrientation();
        if (orientationPref == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED || orientationPref == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientationPref == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(orientationPref);
        }
    }

    public final AppCompatImageView getBackgroundFrame() {
        return findViewById(R.id.background_frame);
    }

    public final RealtimeBlurView getBlurView() {
        return findViewById(R.id.blurView);
    }

    public final CalendarView getCalendarView() {
        return findViewById(R.id.calendar_view);
    }

    public final ContactListView getContactsView() {
        return findViewById(R.id.contacts_list_view);
    }

    public final Desktop getDesktop() {
        return findViewById(R.id.desktop);
    }

    public final PageIndicatorView getPageIndicatorView() {
        return findViewById(R.id.pageIndicatorView);
    }

    public final DesktopOptionView getDesktopOption() {
        return findViewById(R.id.desktop_option);
    }

    public final Dock getDock() {
        return findViewById(R.id.dock);
    }

    public final DrawerLayout getDrawerLayout() {
        return findViewById(R.id.drawer_layout);
    }

    public final View getActionCenterBackground() {
        return findViewById(R.id.action_center_bg);
    }

    public final TextView getNotificationPermissionView() {
        return findViewById(R.id.tvGrantNotificationPermission);
    }

    public final GroupPopupView getGroupPopup() {
        return findViewById(R.id.groupPopup);
    }

    public final ItemOptionView getItemOptionView() {
        return findViewById(R.id.item_option);
    }

    public final WindowSettingView getSettingWindow() {
        return findViewById(R.id.window_setting_view);
    }

    /**
     * Builds a clip-reveal animation that starts at the view's top-left corner and spans its
     * measured size, and returns it as a Bundle for startActivity. For an AppItemView the width is
     * the icon size rather than the whole view. It returns null for a null view or below Android
     * M, and startActivity treats null as no options.
     */
    public final Bundle makeLaunchOptions(View view) {
        if (view == null) {
            return null;
        }
        ActivityOptions activityOptions = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int viewWidth = view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();
            if (view instanceof AppItemView) {
                AppItemView appItemView = (AppItemView) view;
                viewWidth = (int) appItemView.getIconSize();
            }
            activityOptions = ActivityOptions.makeClipRevealAnimation(view, 0, 0, viewWidth, viewHeight);
        }

        return activityOptions != null ? activityOptions.toBundle() : null;
    }

    /**
     * Builds a list of processes in one of four ways and then asks manager to kill background
     * processes for each name, ignoring failures on individual entries. The first branch that
     * applies chooses the source: installed packages, running services, the /proc directory, or
     * getRunningAppProcesses. The context's activity service does the listing, and the manager
     * argument does the killing.
     */
    public final void killBackgroundApps(Context context, ActivityManager manager) {
        ActivityManager systemService = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = new ArrayList<>();
        if (LauncherUtils.areRunningServicesHidden()) {
            PackageManager packageManager = context.getPackageManager();
            LauncherUtils.areOtherProcessesHidden();
            // Each installed package, including those flagged as uninstalled with data kept,
            // becomes a background entry named after its package and carrying its uid.
            for (PackageInfo packageInfo : packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES)) {
                ActivityManager.RunningAppProcessInfo proc = new ActivityManager.RunningAppProcessInfo(
                        packageInfo.packageName, packageInfo.applicationInfo.uid, null);
                proc.uid = packageInfo.applicationInfo.uid;
                proc.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
                procList.add(proc);
            }
        } else if (LauncherUtils.areOtherProcessesHidden()) {
            String processName = "";
            for (ActivityManager.RunningServiceInfo runningServiceInfo : Objects.requireNonNull(systemService)
                    .getRunningServices(1000)) {
                ActivityManager.RunningAppProcessInfo proc = new ActivityManager.RunningAppProcessInfo(
                        runningServiceInfo.process, runningServiceInfo.pid, null);
                proc.uid = runningServiceInfo.uid;
                proc.importance = runningServiceInfo.foreground
                        ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        : ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
                // services of one process are listed one after another, add each process once
                if (!processName.equals(runningServiceInfo.process)) {
                    processName = runningServiceInfo.process;
                    procList.add(proc);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            List<AppProcess> processList = new ArrayList<>();
            // Only numeric directory names are process ids. Names such as self fail the parse and
            // are skipped.
            for (File file : new File("/proc").listFiles()) {
                if (file.isDirectory()) {
                    int pid;
                    try {
                        pid = Integer.parseInt(file.getName());
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    // AppProcess throws for pids that are not app processes or that cannot be
                    // read, and those pids are skipped silently.
                    try {
                        processList.add(new AppProcess(pid));
                    } catch (AppProcess.NotAppProcessException e) {
                    } catch (IOException e) {
                    }
                }
            }
            for (AppProcess procInfo : processList) {
                ActivityManager.RunningAppProcessInfo proc = new ActivityManager.RunningAppProcessInfo(procInfo.name,
                        procInfo.pid, null);
                proc.uid = procInfo.uid;
                proc.importance = procInfo.foreground
                        ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        : ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
                procList.add(proc);
            }
        } else {
            // Below Lollipop MR1 the system's own running-process list is used as is.
            procList = Objects.requireNonNull(systemService).getRunningAppProcesses();
        }

        // Each entry's processName is passed as the package name to kill. An exception on one
        // entry does not stop the rest.
        for (ActivityManager.RunningAppProcessInfo process : procList) {
            try {
                Objects.requireNonNull(manager).killBackgroundProcesses(process.processName);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Starts the app's launch intent with clip-reveal options built from origin. It then saves the
     * app as a recent entry on the io scheduler, refreshes the setting window when that completes,
     * and resets launcher state. If the package matches the string checked first, the launcher
     * settings screen opens instead. Any exception during the start shows the app-uninstalled
     * toast.
     */
    @SuppressLint("StaticFieldLeak")
    public final void launchLauncherApp(Context context, AppInfo app, View origin) {
        if ("com.tools.winlauncher".equals(app.packageName)) {
            LauncherScreens.open(LauncherScreens.Screen.LauncherSettings, context);
        } else {
            try {
                context.startActivity(UiUtils.launchIntent(app), makeLaunchOptions(origin));
                disposables.add(Completable.fromAction(new AddRecentAppAction(this, app))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RefreshSettingWindowAction(this)));
                // Closes panels and returns to the home page so the screen is clean when the user
                // comes back. A set skipResume skips this once.
                resetLauncherState();
            } catch (Exception ex) {
                ex.printStackTrace();
                UiUtils.showToast(context, R.string.toast_app_uninstalled);
            }
        }
    }

    /**
     * Opens the store page, marks the rating as requested in settings and shows a toast.
     */
    public void onRatingConfirmed(DialogInterface dialog, int which) {
        LauncherUtils.openStorePage(this);
        SettingsPreferenceProvider.getInstance().markRatingRequested();
        Toast.makeText(this, getText(R.string.ios_dialog_content), Toast.LENGTH_LONG).show();
    }

    public void setBackgroundImage(Bitmap bitmap) {
        getBackgroundFrame().setImageBitmap(bitmap);
    }

    /**
     * When a window is open, the first tap only closes it. Otherwise the launch runs after the
     * click effect, through LaunchAppItemAction.
     */
    @Override
    public void onAppClick(View view, LauncherItem item) {
        if (!closeWindowsIfOpen()) {
            return;
        }
        UiUtils.playClickEffect(view, new LaunchAppItemAction(this, view, item));
    }

    /**
     * Any touch on an item closes open windows. The result is ignored, so the touch still carries
     * on.
     */
    @Override
    public void onItemTouch(View view, LauncherItem item, int action) {
        closeWindowsIfOpen();
    }

    /**
     * Closes panels but not the setting window, and gives haptic feedback when the gesture setting
     * is on. It then snapshots the view into lastScreenshot, opens the item option view and, when
     * a drag container is given, starts dragging. The snapshot is taken before the drag begins,
     * while the view still shows the item. Exceptions are printed.
     */
    @Override
    public void onItemLongClick(View view, LauncherItem item, ItemMenuOptions options, ItemDragContainer callback, ItemMenuActionHandler action) {
        closePanels();
        try {
            if (LauncherSetup.getSettings().isGestureFeedbackEnabled()) {
                UiUtils.performLongPressFeedback(view);
            }
            lastScreenshot = LauncherUtils.viewToBitmap(view);
            getItemOptionView().show(item, options, action);
            if (callback != null) {
                callback.startItemDrag(item, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the group popup anchored to the tapped view, unless a window first had to be closed.
     */
    @Override
    public void onGroupClick(View view, LauncherItem item, ItemDragContainer callback) {
        if (!closeWindowsIfOpen()) {
            return;
        }
        getGroupPopup().show(item, view, callback);
    }

    public void openItemPath(LauncherItem item) {
        getExploreWindow().openPath(item.path);
    }

    /**
     * Mode 1 opens the icon picker in a new task with action type 3 and expects no result. Mode 2
     * stores the item in pendingItem, sets skipResume and opens the picker for result 1256 with
     * action type 1. onActivityResult then applies the returned ICON_PATH to that item, and the
     * resume does not close panels. Any other mode does nothing.
     */
    public final void openIconPicker(LauncherItem item, int mode) {
        switch (mode) {
            case 1:
                try {
                    Intent intent = new Intent(this, PickIconActivity.class);
                    intent.putExtra("PACKAGE_NAME", item.packageName);
                    intent.putExtra("CLASS_NAME", item.className);
                    intent.putExtra("ACTION_TYPE", 3);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    skipResume = true;
                    pendingItem = item;

                    Intent intent = new Intent(this, PickIconActivity.class);
                    intent.putExtra("PACKAGE_NAME", item.packageName);
                    intent.putExtra("CLASS_NAME", item.className);
                    intent.putExtra("ACTION_TYPE", 1);
                    startActivityForResult(intent, 1256);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Runs after a correct password, with the action code that was passed to askPassword. 2 and 5
     * select a Runnable that plays after the click effect at the end. 3 and 4 play their effect
     * directly, and 6 and 7 open the Documents folder or This PC at once and hide the setting
     * window. Unknown codes do nothing.
     */
    @Override
    public void onPasswordConfirmed(LauncherItem item, View view, int action) {
        Runnable runnable;
        switch (action) {
            case 2:
                runnable = new OpenQuickAccessAction(this);
                break;
            case 3: {
                // The recycle bin path is built from the external storage root, the file separator
                // and RecycleBin, the same way onActionClick builds it for type 3.
                String trashPath = StringBuilderUtil.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()),
                        File.separator, "RecycleBin");
                UiUtils.playClickEffect(view, new OpenRecycleBinAction(this, trashPath));
                return;
            }
            case 4:
                UiUtils.playClickEffect(view, new OpenItemFolderAction(this, item));
                return;
            case 5:
                runnable = new OpenThisPcAction(this);
                break;
            case 6: {
                // Environment.DIRECTORY_DOCUMENTS is Documents, so the path is the /sdcard/ prefix
                // followed by Documents.
                String documentsPath = StringBuilderUtil.newBuilder("/sdcard/").append(Environment.DIRECTORY_DOCUMENTS).toString();
                getExploreWindow().openPath(documentsPath);
                getSettingWindow().hide();
                return;
            }
            case 7:
                getExploreWindow().showThisPc();
                getSettingWindow().hide();
                return;
            default:
                return;
        }
        UiUtils.playClickEffect(view, runnable);
    }

    /**
     * Confirm callback for removing a page that still holds items. The dialog and action arguments
     * are not inspected.
     */
    public void onRemovePageConfirmed(MaterialDialog dialog, DialogAction action) {
        getDesktop().removeCurrentPage();
    }

    /**
     * Passes the desktop-locked setting to the option view.
     */
    public void onSettingsChanged(SettingsPreferenceProvider settings) {
        getDesktopOption().updateOptions(settings.isDesktopLocked());
    }

    /**
     * Dispatches special items by actionType once windows are closed and the click throttle allows
     * the tap. A throttled tap is dropped. Types 0, 1, 8, 9 and 11 open their target with a click
     * effect. Types 2 to 5 go through the fingerprint-or-password gate, and the password code
     * equals the type, so onPasswordConfirmed opens the same place. Type 13 shows the profile app
     * menu, and any other type is ignored.
     */
    @Override
    public void onActionClick(AppItemView view, LauncherItem item) {
        if (!closeWindowsIfOpen()) {
            return;
        }
        // A new ClickThrottle is created with this activity on every tap. A false result ends the
        // tap without any effect.
        if (!new ClickThrottle(this).allowClick()) {
            return;
        }
        Runnable runnable;
        switch (item.actionType) {
            case 0:
                runnable = new OpenMainSettingsAction(this);
                break;
            case 1:
                runnable = new OpenDocumentsAction(this);
                break;
            case 2:
                // With fingerprint on but no usable sensor, the password prompt is shown even if
                // no password is enabled.
                if (fingerprintEnabled) {
                    if (fingerprintManager != null && ((BiometricAuthenticator) fingerprintManager).canAuthenticate() && ((BiometricAuthenticator) fingerprintManager).isHardwareAvailable()) {
                        ((BiometricAuthenticator) fingerprintManager).createPrompt(fingerprintPromptInfo).authenticate(new FingerprintObserver() {
                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onResult(Object result) {
                                if (((FingerprintSupport.AuthResult) result).status == FingerprintSupport.AuthStatus.SUCCESS) {
                                    // Inside the observer, this refers to the observer, not the
                                    // activity. OpenAfterFingerprintAction therefore receives the
                                    // observer.
                                    UiUtils.playClickEffect(view, new OpenAfterFingerprintAction(this));
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                            }

                            public void openAfterUnlock() {
                                HomeActivity.this.getExploreWindow().showQuickAccess();
                            }
                        });
                        return;
                    }
                    LauncherUtils.askPassword(item, view, this, this, 2);
                    return;
                }
                // With fingerprint off, locked decides between the password prompt and opening at
                // once.
                if (locked) {
                    LauncherUtils.askPassword(item, view, this, this, 2);
                    return;
                }
                runnable = new OpenQuickAccessAction(this);
                break;
            case 3:
                if (fingerprintEnabled) {
                    if (fingerprintManager != null && ((BiometricAuthenticator) fingerprintManager).canAuthenticate() && ((BiometricAuthenticator) fingerprintManager).isHardwareAvailable()) {
                        ((BiometricAuthenticator) fingerprintManager).createPrompt(fingerprintPromptInfo).authenticate(new FingerprintObserver() {
                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onResult(Object result) {
                                if (((FingerprintSupport.AuthResult) result).status == FingerprintSupport.AuthStatus.SUCCESS) {
                                    String trashPath = StringBuilderUtil.appendAndBuild(new StringBuilder()
                                                    .append(Environment.getExternalStorageDirectory().getPath()),
                                            File.separator, "RecycleBin");
                                    UiUtils.playClickEffect(view, new OpenRecycleBinAfterFingerprintAction(this, trashPath));
                                }
                            }

                            public void openPathAfterUnlock(String path) {
                                HomeActivity.this.getExploreWindow().openPath(path);
                            }

                            @Override
                            public void onError(Throwable error) {
                            }
                        });
                        return;
                    }
                } else if (!locked) {
                    String trashPath = StringBuilderUtil.appendAndBuild(new StringBuilder()
                                    .append(Environment.getExternalStorageDirectory().getPath()), File.separator,
                            "RecycleBin");
                    UiUtils.playClickEffect(view, new OpenRecycleBinAction(this, trashPath));
                    return;
                }
                LauncherUtils.askPassword(item, view, this, this, 3);
                return;
            case 4:
                if (fingerprintEnabled) {
                    if (fingerprintManager != null && ((BiometricAuthenticator) fingerprintManager).canAuthenticate() && ((BiometricAuthenticator) fingerprintManager).isHardwareAvailable()) {
                        ((BiometricAuthenticator) fingerprintManager).createPrompt(fingerprintPromptInfo).authenticate(new FingerprintObserver() {
                            @Override
                            public void onComplete() {
                            }

                            public void openItemAfterUnlock(LauncherItem dragItem) {
                                HomeActivity.this.getExploreWindow().openPath(dragItem.path);
                            }

                            @Override
                            public void onResult(Object result) {
                                if (((FingerprintSupport.AuthResult) result).status == FingerprintSupport.AuthStatus.SUCCESS) {
                                    // The observer and the tapped item are both passed on, so the
                                    // folder that opens after success is this item's.
                                    UiUtils.playClickEffect(view, new OpenItemFolderAfterFingerprintAction(this, item));
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                            }
                        });
                        return;
                    }
                } else if (!locked) {
                    UiUtils.playClickEffect(view, new OpenItemFolderAction(this, item));
                    return;
                }
                LauncherUtils.askPassword(item, view, this, this, 4);
                return;
            case 5:
                if (fingerprintEnabled) {
                    if (fingerprintManager != null && ((BiometricAuthenticator) fingerprintManager).canAuthenticate() && ((BiometricAuthenticator) fingerprintManager).isHardwareAvailable()) {
                        ((BiometricAuthenticator) fingerprintManager).createPrompt(fingerprintPromptInfo).authenticate(new FingerprintObserver() {
                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onResult(Object result) {
                                if (((FingerprintSupport.AuthResult) result).status == FingerprintSupport.AuthStatus.SUCCESS) {
                                    UiUtils.playClickEffect(view, new OpenAfterFingerprintAction(this));
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                            }

                            public void openAfterUnlock() {
                                HomeActivity.this.getExploreWindow().showThisPc();
                            }
                        });
                        return;
                    }
                    LauncherUtils.askPassword(item, view, this, this, 5);
                    return;
                }
                if (locked) {
                    LauncherUtils.askPassword(item, view, this, this, 5);
                    return;
                }
                runnable = new OpenThisPcAction(this);
                break;
            case 8:
                runnable = new CleanRamAction(this);
                break;
            case 9:
                runnable = new ShowContactsAction(this);
                break;
            case 11:
                runnable = new ShowSettingWindowTask(this);
                break;
            case 13:
                // Returns without a click effect. showDuoAppsMenu checks for open windows again,
                // but they were already closed at the top of this method.
                showDuoAppsMenu(view, item);
                return;
            default:
                return;
        }
        UiUtils.playClickEffect(view, runnable);
    }

    /**
     * Shows a dialog listing the recent apps held by the tapped view, titled with the item's label
     * or a default. An empty history produces one entry titled empty_folder with the marker
     * package com.selsalor.action.recent. RecentAppClickListener receives taps in both cases,
     * together with the dialog.
     */
    @Override
    public void onRecentClick(RecentItemView recentItemView, LauncherItem item) {
        if (!closeWindowsIfOpen()) {
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        FastItemAdapter adapter = new FastItemAdapter<>();
        builder.title = !TextUtils.isEmpty(item.label) ? item.label : getString(R.string.recent_app);
        builder.setAdapter(adapter, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        builder.setNegativeText(android.R.string.cancel);
        MaterialDialog dialog = new MaterialDialog(builder);

        List listItems = new ArrayList<>();
        if (recentItemView.getListRecentData().size() > 0) {
            for (RecentApp recent : recentItemView.getListRecentData()) {
                SelectAppItemView selectAppItem = new SelectAppItemView();
                selectAppItem.setContext(this);
                selectAppItem.title = recent.label;
                selectAppItem.icon = recent.icon;
                selectAppItem.packageName = recent.packageName;
                listItems.add(selectAppItem);
            }
        } else {
            SelectAppItemView selectAppItem = new SelectAppItemView();
            selectAppItem.setContext(this);
            selectAppItem.title = getString(R.string.empty_folder);
            selectAppItem.packageName = "com.selsalor.action.recent";
            listItems.add(selectAppItem);
        }
        ItemAdapter itemAdapter = adapter.getItemAdapter();
        // The raw list goes through the adapter's intercept step before set replaces the adapter
        // contents.
        itemAdapter.set(itemAdapter.intercept(listItems), true, null);
        adapter.withOnClickListener(new RecentAppClickListener(this, dialog));
        dialog.show();
    }

    public void applyPendingIcon(Boolean success) {
        // On success, the pending key is applied and then cleared so a later pick starts fresh.
        // On failure the path is kept.
        if (success) {
            getTaskBar().setImageIcon(pendingIconKey);
            pendingIconKey = "";
        }
    }

    /**
     * freeMemory is the available memory recorded before cleaning. The toast shows it and the
     * current available memory, each over the total, plus the amount released when that is
     * positive. Example: 1.2 GB available before and 1.5 GB after gives a third line of 0.3 GB,
     * while 1.1 GB after leaves the third line empty. Any failure shows only the clear_ram text.
     */
    public void showCleanRamResult(Long freeMemory) {
        try {
            long totalMemory = LauncherUtils.getMemoryBytes(true, Objects.requireNonNull(activityManager));
            long availableMemory = LauncherUtils.getMemoryBytes(false, Objects.requireNonNull(activityManager));
            String before = getString(R.string.before_clean_ram) + ":" + LauncherUtils.formatMemorySize(freeMemory) + "/"
                    + LauncherUtils.formatMemorySize(totalMemory);
            String after = getString(R.string.after_clean_ram) + ": " + LauncherUtils.formatMemorySize(availableMemory) + "/"
                    + LauncherUtils.formatMemorySize(totalMemory);
            long released = availableMemory - freeMemory;
            Toast.makeText(this,
                    before + "\n" + after + "\n"
                            + (released > 0L ? getString(R.string.clear_ram) + ": " + LauncherUtils.formatMemorySize(released) : ""),
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, R.string.clear_ram, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gallery pick keyed by a preference name; its result arrives under request 1248.
     */
    @Override
    public void pickIconFromGallery(String key) {
        pickImageForKey(key);
    }

    @Override
    public void onPickCompleted(String path, boolean first, boolean second, boolean success, String message) {
        // A failed path resolution shows an error toast and leaves pendingRequestCode unchanged.
        if (success) {
            int requestCode = pendingRequestCode;
            // pendingRequestCode records which gallery request this callback belongs to: 1247
            // means the pick came from pickImageForItem, and 1248 means it came from
            // pickImageForKey. Any other value returns without touching it.
            if (requestCode != 1247) {
                if (requestCode != 1248) {
                    return;
                }
                // The image is saved on the io scheduler, and the task bar icon is applied on the
                // main thread through ApplyTaskBarIconConsumer.
                disposables.add(Single.fromCallable(new SaveTaskBarIconTask(this, path)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApplyTaskBarIconConsumer(this)));
            } else {
                applyIconFromPath(path);
            }
            // Reset only after a known request code was handled.
            pendingRequestCode = -1;
        } else {
            Toast.makeText(instance, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the indicator only when the show-position setting is on (it defaults to on), visible
     * is true and there is more than one page. Example: three pages fade it in, and a single page
     * fades it out if it is currently visible. Any other case fades it out.
     */
    public final void updatePageIndicator(boolean visible) {
        PreferenceProvider prefs = LauncherSetup.getSettings();
        if (prefs.getBoolean(R.string.pref_key__desktop_show_position_indicator, true) && visible) {
            if (getPageIndicatorView().getCount() > 1) {
                UiUtils.fadeIn(100L, getPageIndicatorView());
            } else {
                if (getPageIndicatorView().getVisibility() == View.VISIBLE)
                    UiUtils.fadeOut(100L, getPageIndicatorView());
            }
        } else {
            UiUtils.fadeOut(100L, getPageIndicatorView());
        }
    }

    /**
     * Starts the activity that matches the entry's package and class through LauncherApps, under
     * the entry's user handle, with clip-reveal options from anchor. An entry without a user
     * handle starts nothing. Failures are printed. The dialog is always dismissed, and true is
     * returned to mark the click as handled.
     */
    public boolean launchWorkspaceApp(View anchor, MaterialDialog dialog, View itemView, IAdapter adapter,
                                      WorkSpaceAppItemView workSpaceAppItemView, int position) {
        try {
            if (workSpaceAppItemView.userHandle != null) {
                LauncherApps launcherApps = (LauncherApps) getSystemService(LAUNCHER_APPS_SERVICE);
                List<LauncherActivityInfo> activities = Objects.requireNonNull(launcherApps)
                        .getActivityList(workSpaceAppItemView.packageName, workSpaceAppItemView.userHandle);
                for (int index = 0; index < activities.size(); index++) {
                    // Components are compared by their string form, which combines package and
                    // class. Every matching activity in the list is started.
                    if (new ComponentName(workSpaceAppItemView.packageName, workSpaceAppItemView.className).toString()
                            .equals(activities.get(index).getComponentName().toString())) {
                        launcherApps.startMainActivity(activities.get(index).getComponentName(),
                                workSpaceAppItemView.userHandle, null, makeLaunchOptions(anchor));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
        return true;
    }

    /**
     * Launches the chosen package's launch intent with new-task and single-top flags, or the
     * launcher settings screen for the package name checked first. A package without a launch
     * intent makes requireNonNull throw, and the exception is caught. The dialog closes either
     * way, and true marks the click as handled.
     */
    public boolean launchSelectedApp(MaterialDialog dialog, View view, IAdapter adapter, SelectAppItemView selectAppItemView,
                                     int position) {
        try {
            if ("com.tools.winlauncher".equals(selectAppItemView.packageName)) {
                LauncherScreens.open(LauncherScreens.Screen.LauncherSettings, instance);
            } else {
                Intent startAppIntent = getPackageManager().getLaunchIntentForPackage(selectAppItemView.packageName);
                Objects.requireNonNull(startAppIntent)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(startAppIntent, makeLaunchOptions(view));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        dialog.dismiss();

        return true;
    }

    public final NavigationView getNavigationView() {
        return findViewById(R.id.navigation_frame);
    }

    /**
     * The base context is wrapped before anything else uses it, so resources resolve in the chosen
     * language from the start.
     */
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(LauncherUtils.withChosenLanguage(context));
    }

    /**
     * Delegates the request to RequestPermissionActivity with the notification action. A missing
     * activity is printed and ignored.
     */
    public void requestNotificationPermission(View view) {
        try {
            Intent intent = new Intent(this, RequestPermissionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction("INTENT_EXTRA_GRANT_NOTIFICATION_PERMISSION");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the shortcut's intent after a click effect. Call intents need the call-phone
     * permission. Without it, RequestPermissionActivity opens with the call-permission action and
     * the shortcut does not run. An intent with the vendor choose-sub action is first rewritten to
     * ACTION_CALL and then treated like a call.
     */
    @Override
    public void onShortcutClick(View view, LauncherItem item) {
        if (!closeWindowsIfOpen()) {
            return;
        }
        Runnable runnable;
        Intent intent;
        if (Intent.ACTION_CALL.equals(item.intent.getAction())) {
            if (!LauncherUtils.hasCallPhonePermission(this)) {
                intent = new Intent(this, RequestPermissionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setAction("INTENT_EXTRA_CALL_PHONE_PERMISSION");
                startActivity(intent);
                return;
            }
            runnable = new StartItemIntentAction(this, item);
        } else if (!"com.android.contacts.action.CHOOSE_SUB_HUAWEI".equals(item.intent.getAction())) {
            runnable = new StartItemIntentAction(this, item);
        } else {
            // This changes the action on the item's own intent object, so later taps see
            // ACTION_CALL as well.
            item.intent.setAction(Intent.ACTION_CALL);
            if (!LauncherUtils.hasCallPhonePermission(this)) {
                intent = new Intent(this, RequestPermissionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setAction("INTENT_EXTRA_CALL_PHONE_PERMISSION");
                startActivity(intent);
                return;
            }
            runnable = new StartItemIntentAction(this, item);
        }
        UiUtils.playClickEffect(view, runnable);
    }

    /**
     * Adds the app's component string to the saved hidden list without duplicates and saves the
     * list. It then rebuilds visibleApps from AppManager without hidden components and deletes
     * matching desktop and dock items, group entries and recent entries from the item store.
     */
    public void hideApp(AppInfo app) {
        // Reloaded from settings on each call, so entries saved elsewhere are kept rather than
        // overwritten.
        hiddenPackages.clear();
        ArrayList<String> savedPackages = SettingsPreferenceProvider.getInstance().getHiddenApps();
        hiddenPackages.addAll(savedPackages);
        if (!hiddenPackages.contains(app.getComponentString())) {
            hiddenPackages.add(app.getComponentString());
        }
        SettingsPreferenceProvider.getInstance().setHiddenApps(hiddenPackages);
        visibleApps.clear();
        visibleApps.addAll(AppManager.getInstance(this).visibleApps);
        // After a removal, i steps back so the element that shifted into index i is also checked.
        // Example: hiding B in [A, B, C] removes index 1, i becomes 0 and then 1, and index 1 now
        // holds C.
        for (int i = 0; i < visibleApps.size(); i++) {
            if (hiddenPackages.contains(visibleApps.get(i).getComponentString())) {
                visibleApps.remove(i);
                i--;
            }
        }
        // drop every desktop item, group entry and recent entry of the hidden app
        allItems = LauncherSetup.getItemStore().getItems();
        for (int i = 0; i < allItems.size(); i++) {
            LauncherItem item = allItems.get(i);
            ComponentName name = new ComponentName(item.packageName, item.className);
            // The item's ComponentName string is compared with each stored component string.
            if (hiddenPackages.contains(name.toString())) {
                LauncherSetup.getItemStore().deleteItem(item, true, true);
            }
        }
        ArrayList<GroupEntry> groupItems = LauncherSetup.getItemStore().getGroupEntries();
        for (int i = 0; i < groupItems.size(); i++) {
            GroupEntry groupItem = groupItems.get(i);
            // Entries without a package or intent are skipped, since a ComponentName needs a
            // package.
            if (groupItem.packageName != null && groupItem.getIntent() != null) {
                ComponentName name = new ComponentName(groupItem.packageName, groupItem.className);
                if (hiddenPackages.contains(name.toString())) {
                    LauncherSetup.getItemStore().deleteGroupEntry(groupItem);
                }
            }
        }
        ArrayList<RecentApp> recentItems = LauncherSetup.getItemStore().getRecentApps();
        for (int i = 0; i < recentItems.size(); i++) {
            RecentApp recent = recentItems.get(i);
            if (recent.packageName != null) {
                for (String hiddenPackage : hiddenPackages) {
                    // Recent entries store only a package name, so they are matched by substring
                    // against each hidden component string.
                    if (hiddenPackage.contains(recent.packageName)) {
                        LauncherSetup.getItemStore().deleteRecentApp(recent);
                    }
                }
            }
        }
    }

    /**
     * Redraws pendingItem after its icon change was saved. It removes the view at the item's cell
     * and adds the item back at the same cell, on the current desktop page or on the dock. A false
     * result does nothing. Otherwise pendingItem is cleared afterwards, even if the redraw threw.
     */
    public final void reloadPendingItem(Boolean success) {
        if (!success) {
            return;
        }
        try {
            Point point = new Point(pendingItem.x, pendingItem.y);
            if (pendingItem.place.equals(ItemPlace.Desktop)) {
                Desktop desktop = getDesktop();
                // The view is looked up on the current page, so the item needs to be on the page
                // currently shown.
                desktop.removeItem(desktop.getCurrentPage().findViewAt(point), false);
                desktop.addItem(pendingItem, pendingItem.x, pendingItem.y);
            } else {
                Dock dock = getDock();
                getDock().removeItem(dock.findViewAt(point), false);
                dock.addItem(pendingItem, pendingItem.x, pendingItem.y);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pendingItem = null;
    }

    /**
     * Opens the icon pack picker for that pack with action type 2. It does not wait for a result.
     */
    @Override
    public void pickIconFromIconPack(String packageName) {
        Intent intent = new Intent(this, PickIconActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("PACKAGE_NAME", packageName);
        intent.putExtra("ACTION_TYPE", 2);
        startActivity(intent);
        overridePendingTransition(R.anim.right_to_left, R.anim.right_to_left_exit);
    }

    /**
     * Replaces the contents rather than the list object, so any reference to duoApps stays valid.
     */
    public void setDuoApps(List apps) {
        duoApps.clear();
        duoApps.addAll(apps);
    }

    /**
     * Fades the task bar in or out over 100 ms.
     */
    public final void setTaskBarVisible(boolean visible) {
        if (visible) {
            UiUtils.fadeIn(100L, getTaskBar());
        } else {
            UiUtils.fadeOut(100L, getTaskBar());
        }
    }

    public final WindowQuickSettingView getQuickSettingsPanel() {
        return findViewById(R.id.quick_settings_panel);
    }

    @Override
    public void onPickProgressUpdate(int value) {
    }

    /**
     * Adds a bound widget to the current desktop page. Its span in cells is its minimum size
     * divided by the cell size, rounded up: minWidth 250 with cell width 100 gives (249 / 100) + 1
     * = 3 columns, while minWidth 200 gives 2. The first free area of that span receives the
     * widget, which is saved to the store and then shown. With no room a not-enough-space toast
     * appears, and any exception shows the prevent_widget toast.
     */
    public final void bindWidgetFromIntent(Intent data) {
        try {
            // -1 stands for a missing extra. When the manager has no info for the id, nothing is
            // added.
            int appWidgetId = Objects.requireNonNull(data.getExtras()).getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            AppWidgetProviderInfo appWidgetInfo = AppObject.instance.getAppWidgetManager().getAppWidgetInfo(appWidgetId);
            if (appWidgetInfo != null) {
                LauncherItem widgetItem = LauncherItem.newWidget(appWidgetInfo.provider, appWidgetId);
                Desktop desktop = getDesktop();
                List<CellContainer> pages = desktop.getPages();
                widgetItem.spanX = (appWidgetInfo.minWidth - 1) / pages.get(desktop.getCurrentItem()).getCellWidth() + 1;
                widgetItem.spanY = (appWidgetInfo.minHeight - 1) / pages.get(desktop.getCurrentItem()).getCellHeight() + 1;
                Point freeSpace = desktop.getCurrentPage().findFreeSpace(widgetItem.spanX, widgetItem.spanY);
                if (freeSpace != null) {
                    widgetItem.x = freeSpace.x;
                    widgetItem.y = freeSpace.y;
                    itemStore.addItem(widgetItem, desktop.getCurrentItem(), ItemPlace.Desktop);
                    desktop.addItemToPage(widgetItem, desktop.getCurrentItem());
                } else {
                    UiUtils.showToast(this, R.string.toast_not_enough_space);
                }
            }
        } catch (Exception e) {
            Toast.makeText(instance, R.string.prevent_widget, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves the item's intent to an installed app through AppManager, then launches it with the
     * view as the animation origin.
     */
    public void launchItem(View view, LauncherItem item) {
        launchLauncherApp(this, AppManager.getInstance(view.getContext()).findApp(item.intent), view);
    }

    /**
     * Starts the stored intent as it is, with no launch options and no recent entry.
     */
    public void startItemIntent(LauncherItem item) {
        startActivity(item.intent);
    }

    /**
     * Stamps the entry with the current time in epoch milliseconds and copies label, package and
     * icon from the app. It is saved on the io scheduler with no result handler.
     */
    public void addRecentApp(AppInfo app) {
        Date date = new Date();
        RecentApp recentItem = new RecentApp();
        recentItem.time = date.getTime();
        recentItem.label = app.label;
        recentItem.packageName = app.packageName;
        recentItem.icon = app.icon;
        disposables.add(Completable.fromAction(new SaveRecentEntryAction(recentItem)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
    }

    public final WindowTaskBarView getTaskBar() {
        return findViewById(R.id.task_bar);
    }

    @Override
    public void onNotificationCountChanged(int count) {
        // Shows the notification count as a badge on the task bar.
        getTaskBar().updateBadge(count);
    }

    /**
     * Lists apps from other user profiles in a dialog. Icons are sized to 150 px through Glide's
     * override. An empty list produces one entry titled empty_folder with the marker package
     * c.widget.app.workspace. Taps go to DuoAppClickListener along with the source view and the
     * dialog.
     */
    public void showDuoAppsMenu(View sourceView, LauncherItem item) {
        if (!closeWindowsIfOpen()) {
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        FastItemAdapter adapter = new FastItemAdapter<>();
        builder.title = !TextUtils.isEmpty(item.label) ? item.label : getString(R.string.duo_app);
        builder.setAdapter(adapter, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        builder.setNegativeText(android.R.string.cancel);
        MaterialDialog dialog = new MaterialDialog(builder);

        List listItems = new ArrayList<>();
        if (duoApps.size() > 0) {
            for (AppInfo app : duoApps) {
                WorkSpaceAppItemView workSpaceAppItem = new WorkSpaceAppItemView();
                RequestOptions options = new RequestOptions();
                options.override(150);
                workSpaceAppItem.imageOptions = options;
                workSpaceAppItem.title = app.label;
                workSpaceAppItem.icon = app.badgedIcon;
                workSpaceAppItem.userHandle = app.user;
                workSpaceAppItem.className = app.className;
                workSpaceAppItem.packageName = app.packageName;
                listItems.add(workSpaceAppItem);
            }
        } else {
            WorkSpaceAppItemView workSpaceAppItem = new WorkSpaceAppItemView();
            RequestOptions options = new RequestOptions();
            options.override(150);
            workSpaceAppItem.imageOptions = options;
            workSpaceAppItem.title = getString(R.string.empty_folder);
            workSpaceAppItem.packageName = "c.widget.app.workspace";
            listItems.add(workSpaceAppItem);
        }
        ItemAdapter itemAdapter = adapter.getItemAdapter();
        itemAdapter.set(itemAdapter.intercept(listItems), true, null);
        adapter.withOnClickListener(new DuoAppClickListener(this, sourceView, dialog));
        dialog.show();
    }

    /**
     * Runs HideAppAction on the io scheduler. On completion it broadcasts update_hiden_app, pushes
     * visibleApps to AppManager, schedules a full desktop and dock reload, refreshes the setting
     * window's apps and items, and shows a success toast. The subscription joins disposables when
     * subscribed, so onDestroy cancels it, and an error shows a toast.
     */
    public void hideAppInBackground(AppInfo app) {
        Completable.fromAction(new HideAppAction(this, app)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {
                try {
                    Intent intent = new Intent("update_hiden_app");
                    HomeActivity.this.sendBroadcast(intent);
                    AppManager.getInstance(HomeActivity.instance).setVisibleApps(HomeActivity.this.visibleApps);
                    HomeActivity.this.scheduleFullRefresh();
                    HomeActivity.this.getSettingWindow().refreshApps();
                    HomeActivity.this.getSettingWindow().refreshItems();
                    Toast.makeText(HomeActivity.instance, R.string.success, Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                HomeActivity.this.disposables.add(disposable);
            }

            @Override
            public void onError(Throwable error) {
                Toast.makeText(HomeActivity.instance, R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void openExplorePath(String path) {
        getExploreWindow().openPath(path);
    }

    public final WindowActionView getActionView() {
        return findViewById(R.id.window_action_view);
    }

    @Override
    public void onAddPage() {
        getDesktop().addPage();
    }

    public final WindowExploreView getExploreWindow() {
        return findViewById(R.id.window_explore);
    }

    /**
     * Stores the path on pendingItem, saves it and returns true. With no pending item it returns
     * false and saves nothing.
     */
    public Boolean applyIconPath(String path) {
        boolean success;
        if (pendingItem != null) {
            pendingItem.path = path;
            LauncherSetup.getItemStore().updateItem(pendingItem);
            success = true;
        } else {
            success = false;
        }
        return success;
    }

    /**
     * Scans the pages in order and takes the first free cell on the first page that has one.
     * Example: pages 0 and 1 are full and page 2 has a free cell at (1, 3), so the item goes to
     * page 2 at x 1, y 3. With no free cell anywhere, a not-enough-space toast appears and nothing
     * is saved. The item is saved before its view is added.
     */
    public final void placeOnDesktop(LauncherItem item) {
        Point point = null;
        int page = -1;
        try {
            for (int i = 0; i < getDesktop().getPages().size(); i++) {
                point = getDesktop().getPages().get(i).findFreeCell();
                if (point != null) {
                    page = i;
                    break;
                }
            }
            // page stays -1 only when no page has a free cell, and point is then null as well.
            if (page == -1) {
                UiUtils.showToast(holder.getInstance(), R.string.toast_not_enough_space);
                return;
            }
            item.x = point.x;
            item.y = point.y;
            itemStore.addItem(item, page, ItemPlace.Desktop);
            getDesktop().addItemToPage(item, page);
        } catch (Exception e) {
            Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public final GroupTitleNotificationView getNotificationView() {
        return findViewById(R.id.window_notification_view);
    }

    public Boolean saveIconPref(String iconName) {
        boolean success;
        // This needs a non-empty pendingIconKey, which pickImageForKey sets. An empty or null
        // key saves nothing and returns false.
        if (pendingIconKey != null && !pendingIconKey.equals("")) {
            SettingsPreferenceProvider.getInstance().putString(pendingIconKey, iconName);
            success = true;
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public void recreateHome() {
        recreate();
    }

    /**
     * Like placeOnDesktop, but the dock has one page, index 0.
     */
    public final void placeOnDock(LauncherItem item) {
        try {
            Point point = getDock().findFreeCell();
            if (point == null) {
                UiUtils.showToast(this, R.string.toast_not_enough_space);
                return;
            }
            item.x = point.x;
            item.y = point.y;
            itemStore.addItem(item, 0, ItemPlace.Dock);
            getDock().addItemToPage(item, 0);
        } catch (Exception e) {
            Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public final void resetLauncherState() {
        // skipResume is a one-shot flag. showItemEditor, onAddWidget() and the item icon pickers set it so
        // that returning from the editor, widget picker or icon picker keeps the current state.
        // The next call clears it without resetting anything.
        if (skipResume) {
            skipResume = false;
        } else {
            getSettingWindow().hide();
            getQuickSettingsPanel().hide();
            getGroupPopup().hide();
            getItemOptionView().hide();
            getDrawerLayout().closeDrawers();
            getContactsView().hide();
            getCalendarView().hide();
            // Only one of these three steps runs. Edit mode is left by a click on the current
            // page, otherwise an open drawer closes, otherwise the desktop returns to the home
            // page.
            if (getDesktop().getInEditMode()) {
                getDesktop().getCurrentPage().performClick();
            } else if (getAppDrawer().getDrawer().getVisibility() == View.VISIBLE) {
                hideAppDrawer();
            } else if (getDesktop().getCurrentItem() != LauncherSetup.getSettings().getHomePage()) {
                SettingsPreferenceProvider settings = LauncherSetup.getSettings();
                getDesktop().setCurrentItem(settings.getHomePage());
            }
        }
    }

    @Override
    public void onSetHomePage() {
        // Stores the index of the page shown under the desktop current position key.
        LauncherSetup.getSettings().putInt(R.string.pref_key__desktop_current_position, getDesktop().getCurrentItem());
    }

    public void onSystemUiVisibilityChanged(int visibility) {
        // Reapplies the flags whenever the system changes them, such as after a swipe reveals the
        // bars.
        applySystemUiFlags();
    }

    /**
     * Opens an image chooser for an item icon under request 1247. skipResume keeps panels as they
     * are on return, and pendingItem names the item that the image will apply to.
     */
    public final void pickImageForItem(LauncherItem item) {
        try {
            skipResume = true;
            pendingItem = item;
            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), 1247);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like pickImageForItem, but for a preference key under request 1248. skipResume is not set,
     * so returning from the chooser resets panels.
     */
    public final void pickImageForKey(String key) {
        try {
            pendingIconKey = key;
            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), 1248);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads desktop and dock items and reloads the app list. The views must already exist, so
     * onCreate calls it after setContentView.
     */
    public void initServices() {
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        getDesktop().loadItems(this);
        getDock().loadItems(this);
        AppManager.getInstance(this).reload();
    }

    /**
     * Handles app items only; other kinds are ignored. It opens the system app-details screen
     * through a package: URI. An intent without a component, or a failed start, shows the
     * uninstalled toast.
     */
    public final void openAppSettings(LauncherItem item) {
        if (item.kind == LauncherItem.Kind.APP) {
            try {
                String packageName = Objects.requireNonNull(item.intent.getComponent()).getPackageName();
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + packageName)));
            } catch (Exception ignored) {
                UiUtils.showToast(this, R.string.toast_app_uninstalled);
            }
        }
    }

    /**
     * SetItemIconPathTask runs on the io scheduler, and ReloadPendingItemConsumer handles its
     * result on the main thread.
     */
    public final void applyIconFromPath(String path) {
        disposables.add(Single.fromCallable(new SetItemIconPathTask(this, path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReloadPendingItemConsumer(this)));
    }

    /**
     * Resets fingerprintEnabled on each call and builds the authenticator and prompt text only
     * when the preference is on. When it is off, an older fingerprintManager is kept but never
     * used, because every gate checks fingerprintEnabled first.
     */
    public void initFingerprint() {
        fingerprintEnabled = false;
        if (SettingsPreferenceProvider.getInstance().getBoolean(R.string.pref_enable_finger_print, false)) {
            fingerprintEnabled = true;
            FingerprintSupport.Factory builder = new FingerprintSupport.Factory(this);
            fingerprintManager = new BiometricAuthenticator(builder.create());
            FingerprintSupport.PromptInfo.Builder promptInfoBuilder = new FingerprintSupport.PromptInfo.Builder(this);
            promptInfoBuilder.title = promptInfoBuilder.getText(R.string.finger_print_title);
            promptInfoBuilder.description = promptInfoBuilder.getText(R.string.finger_print_contain);
            promptInfoBuilder.negativeButtonText = promptInfoBuilder.getText(android.R.string.cancel);
            fingerprintPromptInfo = promptInfoBuilder.build();
        }
    }

    @Override
    public void onRearrangeDesktop() {
        // Result 9849 makes onActivityResult reload the desktop items.
        startActivityForResult(new Intent(this, RearrangeDesktopActivity.class), 9849);
    }

    /**
     * Passes the group id and where the group sits: 1 for desktop, 2 for dock. Other places send
     * no position extra.
     */
    public final void openRearrangeFolder(LauncherItem item) {
        try {
            Intent intent = new Intent(this, RearrangeFolderActivity.class);
            Bundle args = new Bundle();
            args.putInt("GROUP_VIEW_ID", item.getId());
            if (item.place.equals(ItemPlace.Desktop)) {
                args.putInt("GROUP_VIEW_POSITION", 1);
            } else if (item.place.equals(ItemPlace.Dock)) {
                args.putInt("GROUP_VIEW_POSITION", 2);
            }
            intent.putExtras(args);
            startActivity(intent);
            overridePendingTransition(R.anim.right_to_left, R.anim.right_to_left_exit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Android M and later, shows the notification list when access is granted, or a
     * grant-permission prompt when it is not. It then attaches the listener, sets the action
     * center color (black by default), adds a drawer listener and applies the navigation bar.
     */
    public final void setupPanels() {
        resetPanelLayout();
        PreferenceProvider prefs = LauncherSetup.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LauncherUtils.hasNotificationAccess(this)) {
                UiUtils.fadeOutAll(100L, new View[]{getNotificationView()});
                UiUtils.fadeIn(100L, getNotificationPermissionView());
            } else if (getNotificationView().getVisibility() == View.GONE) {
                UiUtils.fadeIn(100L, getNotificationView());
                UiUtils.fadeOutAll(100L, new View[]{getNotificationPermissionView()});
                getNotificationView().loadNotifications();
            }
        }
        getNotificationView().setNotificationUpdateListener(this);
        getActionCenterBackground().setBackgroundColor(
                prefs.getInt(R.string.pref_key__start_notification_panel_color, Color.BLACK));
        getDrawerLayout().addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            // The same access check runs on every drawer open, so permission granted in the
            // meantime takes effect. A list that is already visible is refreshed instead of
            // reloaded.
            @Override
            public void onDrawerOpened(View drawerView) {
                HomeActivity.this.getActionView().refresh();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!LauncherUtils.hasNotificationAccess(HomeActivity.this)) {
                        if (HomeActivity.this.getNotificationView().getVisibility() == View.VISIBLE) {
                            UiUtils.fadeOutAll(100L, new View[]{HomeActivity.this.getNotificationView()});
                            UiUtils.fadeIn(100L, HomeActivity.this.getNotificationPermissionView());
                        }
                    } else if (HomeActivity.this.getNotificationView().getVisibility() == View.GONE) {
                        UiUtils.fadeIn(100L, HomeActivity.this.getNotificationView());
                        UiUtils.fadeOutAll(100L, new View[]{HomeActivity.this.getNotificationPermissionView()});
                        HomeActivity.this.getNotificationView().loadNotifications();
                    } else {
                        HomeActivity.this.getNotificationView().refreshNotifications();
                    }
                }
            }
        });
        getNotificationPermissionView().setOnClickListener(new NotificationPermissionClickListener(this));
        applyNavigationBar();
    }

    /**
     * Clears the custom icon path, saves it, and redraws the item in place the same way
     * reloadPendingItem does. pendingItem serves as the working slot and is cleared on success.
     */
    public final void resetItemIcon(LauncherItem item) {
        try {
            pendingItem = item;
            pendingItem.path = "";
            LauncherSetup.getItemStore().updateItem(pendingItem);
            Point point = new Point(pendingItem.x, pendingItem.y);
            if (pendingItem.place.equals(ItemPlace.Desktop)) {
                Desktop desktop = getDesktop();
                desktop.removeItem(desktop.getCurrentPage().findViewAt(point), false);
                desktop.addItem(pendingItem, pendingItem.x, pendingItem.y);
            } else {
                Dock dock = getDock();
                getDock().removeItem(dock.findViewAt(point), false);
                dock.addItem(pendingItem, pendingItem.x, pendingItem.y);
            }
            pendingItem = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects the views to this activity as listeners and posts the desktop options 100 ms later.
     * It keeps the home button in step with the selected page, sets the blur and its popup link,
     * loads the password state and loads the profile app list.
     */
    public void setupViews() {
        getAppDrawer().init();
        getDock().setHome(this);
        getTaskBar().setHome(this);
        getTaskBar().setTaskBarActionListener(this);
        getDesktop().setDesktopEditListener(this);
        getDesktop().setOnTouchDesktopListener(this);
        SettingsPreferenceProvider settings = LauncherSetup.getSettings();
        getDesktopOption().setDesktopOptionViewListener(this);
        getDesktopOption().postDelayed(new ApplyDesktopOptionsAction(this, settings), 100L);
        getDesktop().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // settings is captured once; the home page is read from it again on each page
                // change.
                HomeActivity.this.getDesktopOption().updateHomeButton(settings.getHomePage() == position);
            }
        });
        getAppDrawer().setCallBack(new AppDrawerCloseCallback(this));
        if (!SettingsPreferenceProvider.getInstance().isBlurDisabled()) {
            getBlurView().setBlurRadius(96f);
            getBlurView().setDownsampleFactor(0.1f);
        } else {
            getBlurView().setBlurRadius(0f);
        }
        getBlurView().refresh();
        getGroupPopup().setRealtimeBlurView(getBlurView());
        getGroupPopup().setCustomItemClick(this);
        getAppDrawer().setCustomItemClick(this);
        getSettingWindow().setCustomItemClick(this);
        refreshPasswordState();
        // trampoline runs the task on the calling thread, which is the main thread here, so the
        // profile list loads synchronously while onCreate runs.
        disposables.add(Single.fromCallable(new LoadDuoAppsTask(this))
                .subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreDuoAppsConsumer(this)));
    }

    @Override
    public void onOpenSettings() {
        ((LauncherEventHandler) LauncherSetup.getEventHandler()).openLauncherSettings(this);
    }

    /**
     * Removes the view from the current desktop page or the dock, then deletes the stored item.
     */
    public final void removeItem(LauncherItem item) {
        if (item.place.equals(ItemPlace.Desktop)) {
            Desktop desktop = getDesktop();
            desktop.removeItem(desktop.getCurrentPage().findViewAt(new Point(item.x, item.y)), true);
        } else {
            Dock dock = getDock();
            dock.removeItem(dock.findViewAt(new Point(item.x, item.y)), true);
        }
        // For shortcut items, item.path holds the path of a file that is deleted together with the
        // item.
        if (item.kind == LauncherItem.Kind.SHORTCUT) {
            // Delete File
            try {
                FileUtils.deleteQuietly(new File(item.path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        itemStore.deleteItem(item, true, true);
    }

    /**
     * Records available memory, kills background apps and returns the recorded value. Any failure
     * returns 0.
     */
    public Long cleanMemory() {
        try {
            if (activityManager == null) {
                activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            }
            long availableMemory = LauncherUtils.getMemoryBytes(false, Objects.requireNonNull(activityManager));
            // instance rather than this is passed as the context; it is null after onDestroy.
            killBackgroundApps(instance, activityManager);
            return availableMemory;
        } catch (Exception exception) {
            return 0L;
        }
    }

    /**
     * Shows the desktop options and hides the indicator and task bar while editing.
     * onEditModeExited reverses each step.
     */
    @Override
    public void onEditModeEntered() {
        if (getDesktopOption().getVisibility() != View.VISIBLE) {
            getDesktopOption().setVisibility(View.VISIBLE);
        }
        updatePageIndicator(false);
        setTaskBarVisible(false);
    }

    /**
     * Finds the item's view on the current desktop page or on the dock and scales its four corner
     * marks to full size. It then posts hideMarks to run 2 s later. A missing view does nothing.
     */
    public final void highlightItem(LauncherItem item) {
        CellContainer container;
        Point point;
        if (item.place.equals(ItemPlace.Desktop)) {
            container = getDesktop().getCurrentPage();
            point = new Point(item.x, item.y);
        } else {
            container = getDock();
            point = new Point(item.x, item.y);
        }
        View view = container.findViewAt(point);
        if (view != null) {
            HighlightableItemView itemView = (HighlightableItemView) view;
            itemView.topLeftMark.animate().scaleY(1.0f).scaleX(1.0f);
            itemView.topRightMark.animate().scaleY(1.0f).scaleX(1.0f);
            itemView.bottomLeftMark.animate().scaleY(1.0f).scaleX(1.0f);
            itemView.bottomRightMark.animate().scaleY(1.0f).scaleX(1.0f);
            itemView.postDelayed(itemView.hideMarks, 2000L);
        }
    }

    public List queryDuoApps() {
        // Profile apps as listed by AppManager.
        return AppManager.getInstance(this).getProfileApps();
    }

    @Override
    public void onPickStarted() {
    }

    public final void showItemEditor(LauncherItem item) {
        // Set before the editor opens, so returning from it keeps the current panels.
        skipResume = true;
        ((LauncherEventHandler) LauncherSetup.getEventHandler()).editItemLabel(this, item);
    }

    public Bitmap captureWallpaper() {
        return LauncherUtils.getWallpaperBitmap(this);
    }

    /**
     * An empty page is removed at once. A page with items asks first, and
     * RemovePageConfirmListener removes it on confirm.
     */
    @Override
    public void onRemovePage() {
        if (getDesktop().isCurrentPageEmpty()) {
            getDesktop().removeCurrentPage();
            return;
        }
        LauncherUtils.showConfirmDialog(this, getString(R.string.remove),
                "This page is not empty. Those items will also be removed.", new RemovePageConfirmListener(this));
    }

    public void openThisPcWindow() {
        getExploreWindow().showThisPc();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("HomeActivity", "onActivityResult : " + requestCode);
        if (resultCode == RESULT_OK) {
            // 9848 is the widget picker started by onAddWidget(). If the chosen widget has a configure
            // activity, that activity is started and binding waits for its result under 25717.
            // Otherwise the widget is bound straight away.
            if (requestCode == 9848) {
                Intent intent = Objects.requireNonNull(data);
                try {
                    int appWidgetId = Objects.requireNonNull(intent.getExtras())
                            .getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                    AppWidgetProviderInfo appWidgetInfo = AppObject.instance.getAppWidgetManager()
                            .getAppWidgetInfo(appWidgetId);
                    if (appWidgetInfo != null && appWidgetInfo.configure != null) {
                        AppObject.instance.getAppWidgetHost()
                                .startAppWidgetConfigureActivityForResult(this, appWidgetId, 0, 25717, null);
                    } else {
                        bindWidgetFromIntent(intent);
                    }
                } catch (Exception e) {
                    Toast.makeText(instance, R.string.prevent_widget, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 25717) {
                bindWidgetFromIntent(Objects.requireNonNull(data));
            } else if (requestCode == 1256) {
                if (data != null) {
                    applyIconFromPath(data.getStringExtra("ICON_PATH"));
                }
            } else if (requestCode == 1247 && data != null && pickerHelper != null) {
                // The request code is stored before the picker helper runs, because its completion
                // callback onPickCompleted dispatches on
                // pendingRequestCode.
                pendingRequestCode = 1247;
                pickerHelper.getPath(data.getData(), Build.VERSION.SDK_INT);
            } else if (requestCode == 1248 && data != null && pickerHelper != null) {
                pendingRequestCode = 1248;
                pickerHelper.getPath(data.getData(), Build.VERSION.SDK_INT);
            } else if (requestCode == 9849) {
                getDesktop().loadItems(this);
            } else if (requestCode == 1212) {
                Uri treeUri = Objects.requireNonNull(data).getData();
                PreferenceProvider prefs = SettingsPreferenceProvider.getInstance();
                String uri = Objects.requireNonNull(treeUri).toString();
                // Stores the picked document tree URI with commit, which writes synchronously.
                prefs.preferences.edit().putString(prefs.context.getString(R.string.pref_key_uri_spec), uri).commit();

                // Persist access permissions.
                int takeFlags = data.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Takes persistable permission only for the read and write grants present on the
                // result, so access to the tree survives restarts.
                getContentResolver().takePersistableUriPermission(Objects.requireNonNull(treeUri), takeFlags);
            }
        } else if (resultCode == RESULT_CANCELED && data != null) {
            // A cancelled result that still carries a widget id frees that id in the host, so a
            // widget that was picked but not configured does not stay allocated.
            int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            if (appWidgetId != -1) {
                AppObject.instance.getAppWidgetHost().deleteAppWidgetId(appWidgetId);
            }
        }
    }

    /**
     * Back never finishes the home activity. It closes the explorer window when that is shown and
     * otherwise resets panels and page. The picker's temporary file is deleted in both cases.
     */
    @Override
    public void onBackPressed() {
        try {
            if (getExploreWindow().getVisibility() == View.VISIBLE) {
                getExploreWindow().close();
            } else {
                resetLauncherState();
            }
            if (pickerHelper != null) {
                pickerHelper.deleteTemporaryFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: disposables and the static instance come first, then language, services
        // and the item store, then the layout, drag listeners and receivers, and finally the steps
        // that need the views and services.
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        holder.setInstance(this);
        PreferenceProvider prefs = SettingsPreferenceProvider.getInstance();
        // On first start the intro screen opens and finish is requested. The rest of onCreate
        // still runs in this pass.
        if (prefs.getBoolean(R.string.pref_key__first_start, true)) {
            Intent intent = new Intent(this, FirstLoadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        }
        LocaleContext localeContext = new LocaleContext(getApplicationContext());
        String language = prefs.getString(R.string.pref_key__language, "");
        Locale locale;
        if (!TextUtils.isEmpty(language)) {
            // codes like "pt-rBR" carry a region after "-r"
            if (language.contains("-r")) {
                // substring(0, 2) is the language and substring(4, 6) the region, so pt-rBR
                // becomes pt and BR.
                locale = new Locale(language.substring(0, 2), language.substring(4, 6));
            } else {
                locale = new Locale(language);
            }
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }
        // An empty language setting always falls back to the system locale.
        if (locale == null || language.isEmpty()) {
            locale = Resources.getSystem().getConfiguration().locale;
        }
        Configuration configuration = localeContext.context.getResources().getConfiguration();
        configuration.locale = locale != null ? locale : Resources.getSystem().getConfiguration().locale;
        // The chosen locale is written into the application context's resources and then made the
        // JVM default.
        localeContext.context.getResources().updateConfiguration(configuration, null);
        Locale.setDefault(locale);
        // LauncherSetup.services is static, so services are created once and reused by later
        // instances.
        if (LauncherSetup.services == null) {
            LauncherSetup.services = new LauncherServices(this);
        }
        holder.setInstance(this);
        itemStore = LauncherSetup.getItemStore();

        setContentView(R.layout.activity_home);

        orientationPref = SettingsPreferenceProvider.getInstance().getOrientation();
        // One DragState is shared by all four listeners, so edge page-turning and drops on desktop
        // or dock all see the same drag.
        DragState dragState = new DragState();
        View leftDragHandle = findViewById(R.id.leftDragHandle);
        View rightDragHandle = findViewById(R.id.rightDragHandle);
        ItemOptionView dragView = getItemOptionView();
        PageIndicatorView indicatorView = getPageIndicatorView();
        // A local Handler, separate from the handler field, so the schedule methods clearing that
        // field do not cancel drag timers.
        Handler handler = new Handler();
        dragView.addDragListener(new PageTurnDragListener(dragState, this, leftDragHandle, handler));
        dragView.addDragListener(new RightHandleDragListener(dragState, this, indicatorView, handler, rightDragHandle));
        dragView.addDragListener(new DesktopDropListener(dragState, this, dragView));
        dragView.addDragListener(new DockDropListener(dragState, this, dragView));

        try {
            packageReceiver = new PackageChangeReceiver();
            registerReceiver(packageReceiver, packageFilter);
            ConnectivityReceiver receiver = connectivityReceiver;
            receiver.listener = new ConnectivityRefreshListener(this);
            // The inner receiver is created from this ConnectivityReceiver and registered with
            // that object's own context and filter.
            receiver.receiver = receiver.new ChangeReceiver();
            ConnectivityReceiver.ChangeReceiver callback = receiver.receiver;
            if (callback != null) {
                receiver.context.registerReceiver(callback, receiver.filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These three need the inflated layout, and setupViews also needs disposables for its
        // profile app load.
        initServices();
        setupPanels();
        setupViews();

        // The flags are applied once now, and the listener reapplies them whenever the system
        // changes visibility.
        applySystemUiFlags().setOnSystemUiVisibilityChangeListener(new ReapplySystemUiFlagsListener(this));

        pickerHelper = new PickiT(this, this);
        initFingerprint();
    }

    /**
     * Clears the static instance, cancels and drops the handler, unregisters both receivers,
     * disposes background work, and deletes the picker's temporary file. Everything sits in one
     * try, so a failure skips the later steps, but super is still called.
     */
    @Override
    public void onDestroy() {
        try {
            instance = null;
            handler.removeCallbacksAndMessages(null);
            handler = null;
            unregisterReceiver(packageReceiver);
            ConnectivityReceiver receiver = connectivityReceiver;
            ConnectivityReceiver.ChangeReceiver callback = receiver.receiver;
            if (callback != null) {
                receiver.context.unregisterReceiver(callback);
            }
            disposables.dispose();
            // During a configuration change the picker's temporary file is kept.
            if (!isChangingConfigurations() && pickerHelper != null) {
                pickerHelper.deleteTemporaryFile();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        // Reapplies a stored landscape or portrait orientation and resets panels unless skipResume
        // is set. It reapplies the system UI flags, then captures the wallpaper off the main
        // thread for the background when blur is on, or hides the background frame when blur is
        // off. Each resume adds to the rating count.
        super.onResume();
        instance = this;
        if (orientationPref != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            if (orientationPref == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            else if (orientationPref == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        resetLauncherState();
        applySystemUiFlags();
        if (!SettingsPreferenceProvider.getInstance().isBlurDisabled()) {
            disposables.add(Single.fromCallable(new CaptureWallpaperTask(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShowWallpaperConsumer(this)));
        } else if (getBackgroundFrame().getVisibility() == View.VISIBLE) {
            getBackgroundFrame().setVisibility(View.GONE);
        }
        resumeCount++;
        // Posting lets onResume finish before the rating check runs.
        new Handler().post(new MaybeShowRatingAction(this));
    }

    @Override
    public void onStart() {
        // instance is set before super.onStart, so it is already current during the rest of
        // start-up.
        instance = this;
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Regaining focus, for example after a dialog closes, reapplies the flags.
            applySystemUiFlags();
        }
    }

    public void openMainSettings() {
        startActivity(new Intent(this, MainSettingsActivity.class));
        overridePendingTransition(R.anim.right_to_left, R.anim.right_to_left_exit);
    }

    /**
     * Allocates a widget id before picking and sends it as an extra, so the picker and any
     * configure screen bind to that id. A cancelled pick that returns the id frees it in
     * onActivityResult. skipResume keeps panels on return.
     */
    @Override
    public void onAddWidget() {
        skipResume = true;
        int appWidgetId = AppObject.instance.getAppWidgetHost().allocateAppWidgetId();
        Intent intent = new Intent(this, PickWidgetActivity.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        startActivityForResult(intent, 9848);
    }

    public void showSettingWindow() {
        getSettingWindow().showSettingsPage();
    }

    @Override
    public void onDesktopTouched() {
        // ignoreNextRefresh is a one-shot flag. suppressAndShowContacts and showSettingsPanel set
        // it so that the next onDesktopTouched() call does not at once hide the panel just opened.
        if (!ignoreNextRefresh) {
            getSettingWindow().hide();
            getQuickSettingsPanel().hide();
            getContactsView().hide();
            getCalendarView().hide();
        } else {
            ignoreNextRefresh = false;
        }
    }

    public void showContactsPanel() {
        getContactsView().show();
    }

    @Override
    public void onEditModeExited() {
        if (getDesktopOption().getVisibility() != View.GONE) {
            getDesktopOption().setVisibility(View.GONE);
        }
        updatePageIndicator(true);
        setTaskBarVisible(true);
    }

    public void openExploreWindow() {
        getExploreWindow().showQuickAccess();
    }

    /**
     * Nothing happens before 66 resumes. After that, unless RATING_REQUEST is set, each call shows
     * the dialog with a one in three chance, since nextInt(3) returns 0, 1 or 2 equally often.
     */
    public void maybeShowRatingDialog() {
        if (resumeCount < 66) {
            return;
        }
        if (!SettingsPreferenceProvider.getInstance().getBoolean("RATING_REQUEST", false) && new Random().nextInt(3) == 1) {
            try {
                showRatingDialog();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void refreshSettingWindow() {
        getSettingWindow().refreshItems();
    }

    /**
     * Loads group entries on the io scheduler and refreshes the setting window's items on success.
     * An error shows a toast, and the subscription joins disposables.
     */
    public final void loadGroupList() {
        try {
            LauncherSetup.getItemStore().loadGroupEntries().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                @Override
                public void onComplete() {
                    HomeActivity.this.getSettingWindow().refreshItems();
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    HomeActivity.this.disposables.add(disposable);
                }

                @Override
                public void onError(Throwable error) {
                    Toast.makeText(HomeActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapses the app drawer and fades out the explorer window over 150 ms if it is shown.
     */
    public void hideDrawerAndExplore() {
        getAppDrawer().collapse();
        if (getExploreWindow().getVisibility() == View.VISIBLE) {
            UiUtils.fadeOutAll(150L, new View[]{getExploreWindow()});
        }
    }

    /**
     * Same gate as requestOpenThisPc, ending with the Documents folder open and the setting window
     * hidden.
     */
    public void openDocumentsFolder() {
        if (!fingerprintEnabled) {
            if (!locked) {
                String documentsPath = StringBuilderUtil.newBuilder("/sdcard/").append(Environment.DIRECTORY_DOCUMENTS).toString();
                getExploreWindow().openPath(documentsPath);
                getSettingWindow().hide();
                return;
            }
        } else {
            if (fingerprintManager != null && ((BiometricAuthenticator) fingerprintManager).canAuthenticate() && ((BiometricAuthenticator) fingerprintManager).isHardwareAvailable()) {
                ((BiometricAuthenticator) fingerprintManager).createPrompt(fingerprintPromptInfo).authenticate(new FingerprintObserver() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onResult(Object result) {
                        if (((FingerprintSupport.AuthResult) result).status == FingerprintSupport.AuthStatus.SUCCESS) {
                            String documentsPath = StringBuilderUtil.newBuilder("/sdcard/").append(Environment.DIRECTORY_DOCUMENTS).toString();
                            HomeActivity.this.getExploreWindow().openPath(documentsPath);
                            HomeActivity.this.getSettingWindow().hide();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                });
                return;
            }
        }
        // 6 is the same code that onPasswordConfirmed handles by opening the Documents folder.
        LauncherUtils.askPassword(null, null, this, this, 6);
    }

    /**
     * Static access to instance for code that holds no activity reference. It keeps no state of
     * its own.
     */
    public static final class ActivityHolder {
        public final HomeActivity getInstance() {
            return HomeActivity.instance;
        }

        public final void setInstance(HomeActivity activity) {
            HomeActivity.instance = activity;
        }
    }

    /**
     * Runnables posted by the schedule methods. As inner classes they act on the activity that
     * created them.
     */
    public class DesktopRefreshTask implements Runnable {
        @Override
        public void run() {
            HomeActivity.this.getDesktop().loadItems(HomeActivity.this);
        }
    }

    public class DockRefreshTask implements Runnable {
        @Override
        public void run() {
            HomeActivity.this.getDock().loadItems(HomeActivity.this);
        }
    }

    public class FullRefreshTask implements Runnable {
        @Override
        public void run() {
            HomeActivity.this.getDesktop().loadItems(HomeActivity.this);
            HomeActivity.this.getDock().loadItems(HomeActivity.this);
        }
    }
}
