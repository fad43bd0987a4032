/*
 * SQLite persistence for the launcher: item rows for desktop and dock entries, grp rows for apps
 * inside groups keyed by the parent item's id, and recent rows keyed by package. Items are turned
 * into rows by toValues and read back column by column in getItems, so both follow the CREATE
 * TABLE column order. Ids come from AUTOINCREMENT on insert and are written back into the objects,
 * which later updates and deletes then match on.
 */
package com.google.android.gms.dynamic;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selsalor.computerlauncher.AppObject;

import java.net.URISyntaxException;
import java.util.ArrayList;

import io.reactivex.Completable;

/** The item store on SQLite: desktop and dock items, group entries and recent apps. */
public class ItemStore extends SQLiteOpenHelper {
    /** The group entries as last loaded by loadGroupEntries(). */
    public ArrayList<GroupEntry> groupEntries = new ArrayList<>();
    /**
     * The application context, so the store keeps no activity alive; it is used for icon lookups
     * in getRecentApps.
     */
    private final Context context;

    public ItemStore(Context context) {
        super(context, "launcher.db", null, 1);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // getItems reads columns by position from SELECT *, so a new column must go at the end and
        // be read at the next index.
        db.execSQL("CREATE TABLE item (id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, label TEXT, page INTEGER,"
                + " place TEXT, x INTEGER, y INTEGER, pkg TEXT, cls TEXT, path TEXT, intent TEXT, type INTEGER,"
                + " widget INTEGER, sx INTEGER, sy INTEGER)");
        // parent holds the id of the GROUP item an entry belongs to; deleteItem removes entries by
        // it.
        db.execSQL("CREATE TABLE grp (id INTEGER PRIMARY KEY AUTOINCREMENT, parent INTEGER, pkg TEXT, cls TEXT, label TEXT)");
        // pkg as primary key is what gives saveRecentApp one row per package.
        db.execSQL("CREATE TABLE recent (pkg TEXT PRIMARY KEY, label TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static ContentValues toValues(LauncherItem item) {
        ContentValues v = new ContentValues();
        // Enum values are stored by name and read back with valueOf, so renaming a Kind or
        // ItemPlace constant makes older rows fail to load.
        v.put("kind", item.kind.name());
        v.put("label", item.label);
        v.put("page", item.page);
        v.put("place", item.place.name());
        v.put("x", item.x);
        v.put("y", item.y);
        v.put("pkg", item.packageName);
        v.put("cls", item.className);
        v.put("path", item.path);
        // The intent is kept as a URI string and rebuilt with Intent.parseUri in getItems; a null
        // intent stays a SQL NULL.
        v.put("intent", item.intent == null ? null : item.intent.toUri(0));
        v.put("type", item.actionType);
        v.put("widget", item.widgetId);
        v.put("sx", item.spanX);
        v.put("sy", item.spanY);
        return v;
    }

    private static String[] idArgs(int id) {
        return new String[]{String.valueOf(id)};
    }

    /** Saves a new item on the given page and place; the item gets its id. */
    public void addItem(LauncherItem item, int page, ItemPlace place) {
        item.page = page;
        item.place = place;
        // id is not among the values, so SQLite assigns the next one; insert returns -1 on
        // failure, which is then stored as the id.
        item.id = (int) getWritableDatabase().insert("item", null, toValues(item));
    }

    public void updateItem(LauncherItem item) {
        // Rewrites every column of the row matching item.id; an item never added still has id 0
        // and matches no row.
        getWritableDatabase().update("item", toValues(item), "id=?", idArgs(item.id));
    }

    /** Deletes an item; with entries also a group's entries, with widget also a widget's id. */
    public void deleteItem(LauncherItem item, boolean entries, boolean widget) {
        getWritableDatabase().delete("item", "id=?", idArgs(item.id));
        if (entries) {
            getWritableDatabase().delete("grp", "parent=?", idArgs(item.id));
        }
        // The widget id is released from the app widget host only for WIDGET items, after the row
        // is gone.
        if (widget && item.kind == LauncherItem.Kind.WIDGET) {
            AppObject.instance.getAppWidgetHost().deleteAppWidgetId(item.widgetId);
        }
    }

    public ArrayList<LauncherItem> getItems() {
        ArrayList<LauncherItem> items = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM item ORDER BY id", null)) {
            while (c.moveToNext()) {
                LauncherItem item = new LauncherItem();
                item.id = c.getInt(0);
                item.kind = LauncherItem.Kind.valueOf(c.getString(1));
                item.label = c.getString(2);
                item.page = c.getInt(3);
                item.place = ItemPlace.valueOf(c.getString(4));
                item.x = c.getInt(5);
                item.y = c.getInt(6);
                item.packageName = c.getString(7);
                item.className = c.getString(8);
                item.path = c.getString(9);
                try {
                    // When the stored URI cannot be parsed, the intent stays null, the field's
                    // default.
                    item.intent = c.isNull(10) ? null : Intent.parseUri(c.getString(10), 0);
                } catch (URISyntaxException ignored) {
                }
                item.actionType = c.getInt(11);
                item.widgetId = c.getInt(12);
                item.spanX = c.getInt(13);
                item.spanY = c.getInt(14);
                items.add(item);
            }
        }
        return items;
    }

    /** Saves a new group entry; it gets its id. */
    public void addGroupEntry(GroupEntry entry) {
        ContentValues v = new ContentValues();
        v.put("parent", entry.groupId);
        v.put("pkg", entry.packageName);
        v.put("cls", entry.className);
        v.put("label", entry.label);
        entry.id = (int) getWritableDatabase().insert("grp", null, v);
    }

    public ArrayList<GroupEntry> getGroupEntries() {
        ArrayList<GroupEntry> entries = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM grp ORDER BY id", null)) {
            while (c.moveToNext()) {
                GroupEntry entry = new GroupEntry();
                entry.id = c.getInt(0);
                entry.groupId = c.getInt(1);
                entry.packageName = c.getString(2);
                entry.className = c.getString(3);
                entry.label = c.getString(4);
                entries.add(entry);
            }
        }
        return entries;
    }

    public void deleteGroupEntry(GroupEntry entry) {
        getWritableDatabase().delete("grp", "id=?", idArgs(entry.id));
    }

    /** Loads the group entries into groupEntries. */
    public Completable loadGroupEntries() {
        // Nothing runs until the Completable is subscribed; the list is replaced, not filled, so
        // anyone holding the old list keeps stale entries.
        return Completable.fromAction(() -> groupEntries = getGroupEntries());
    }

    /** Records a started app as the newest recent (one entry per package). */
    public void saveRecentApp(RecentApp recent) {
        ContentValues v = new ContentValues();
        v.put("pkg", recent.packageName);
        v.put("label", recent.label);
        v.put("time", recent.time);
        // With CONFLICT_REPLACE a package already present has its row replaced, so its label and
        // time are updated rather than duplicated.
        getWritableDatabase().insertWithOnConflict("recent", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteRecentApp(RecentApp recent) {
        getWritableDatabase().delete("recent", "pkg=?", new String[]{recent.packageName});
    }

    /** The recent apps, newest first, with their icons. */
    public ArrayList<RecentApp> getRecentApps() {
        ArrayList<RecentApp> recents = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT pkg, label, time FROM recent ORDER BY time DESC", null)) {
            while (c.moveToNext()) {
                RecentApp recent = new RecentApp();
                recent.packageName = c.getString(0);
                recent.label = c.getString(1);
                recent.time = c.getLong(2);
                try {
                    // An uninstalled package throws here and leaves the icon unset, but the entry
                    // is still listed.
                    recent.icon = context.getPackageManager().getApplicationIcon(recent.packageName);
                } catch (Exception ignored) {
                }
                recents.add(recent);
            }
        }
        return recents;
    }
}
