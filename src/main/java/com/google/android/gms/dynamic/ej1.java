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
public class ej1 extends SQLiteOpenHelper {
    /** The group entries as last loaded by c(). */
    public ArrayList<wg1> r = new ArrayList<>();
    private final Context s;

    public ej1(Context context) {
        super(context, "launcher.db", null, 1);
        s = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE item (id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, label TEXT, page INTEGER,"
                + " place TEXT, x INTEGER, y INTEGER, pkg TEXT, cls TEXT, path TEXT, intent TEXT, type INTEGER,"
                + " widget INTEGER, sx INTEGER, sy INTEGER)");
        db.execSQL("CREATE TABLE grp (id INTEGER PRIMARY KEY AUTOINCREMENT, parent INTEGER, pkg TEXT, cls TEXT, label TEXT)");
        db.execSQL("CREATE TABLE recent (pkg TEXT PRIMARY KEY, label TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static ContentValues v(ah1 item) {
        ContentValues v = new ContentValues();
        v.put("kind", item.b.name());
        v.put("label", item.a_4);
        v.put("page", item.m);
        v.put("place", item.d.name());
        v.put("x", item.e);
        v.put("y", item.f);
        v.put("pkg", item.g);
        v.put("cls", item.h);
        v.put("path", item.i);
        v.put("intent", item.j == null ? null : item.j.toUri(0));
        v.put("type", item.l);
        v.put("widget", item.k);
        v.put("sx", item.n);
        v.put("sy", item.o);
        return v;
    }

    private static String[] id(int id) {
        return new String[]{String.valueOf(id)};
    }

    /** Saves a new item on the given page and place; the item gets its id. */
    public void b(ah1 item, int page, fj1 place) {
        item.m = page;
        item.d = place;
        item.c = (int) getWritableDatabase().insert("item", null, v(item));
    }

    public void a(ah1 item) {
        getWritableDatabase().update("item", v(item), "id=?", id(item.c));
    }

    /** Deletes an item; with entries also a group's entries, with widget also a widget's id. */
    public void a(ah1 item, boolean entries, boolean widget) {
        getWritableDatabase().delete("item", "id=?", id(item.c));
        if (entries) {
            getWritableDatabase().delete("grp", "parent=?", id(item.c));
        }
        if (widget && item.b == ah1.a.WIDGET) {
            AppObject.instance.getAppWidgetHost().deleteAppWidgetId(item.k);
        }
    }

    public ArrayList<ah1> m() {
        ArrayList<ah1> items = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM item ORDER BY id", null)) {
            while (c.moveToNext()) {
                ah1 item = new ah1();
                item.c = c.getInt(0);
                item.b = ah1.a.valueOf(c.getString(1));
                item.a_4 = c.getString(2);
                item.m = c.getInt(3);
                item.d = fj1.valueOf(c.getString(4));
                item.e = c.getInt(5);
                item.f = c.getInt(6);
                item.g = c.getString(7);
                item.h = c.getString(8);
                item.i = c.getString(9);
                try {
                    item.j = c.isNull(10) ? null : Intent.parseUri(c.getString(10), 0);
                } catch (URISyntaxException ignored) {
                }
                item.l = c.getInt(11);
                item.k = c.getInt(12);
                item.n = c.getInt(13);
                item.o = c.getInt(14);
                items.add(item);
            }
        }
        return items;
    }

    /** Saves a new group entry; it gets its id. */
    public void b(wg1 entry) {
        ContentValues v = new ContentValues();
        v.put("parent", entry.e);
        v.put("pkg", entry.b);
        v.put("cls", entry.c);
        v.put("label", entry.f);
        entry.d = (int) getWritableDatabase().insert("grp", null, v);
    }

    public ArrayList<wg1> l() {
        ArrayList<wg1> entries = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM grp ORDER BY id", null)) {
            while (c.moveToNext()) {
                wg1 entry = new wg1();
                entry.d = c.getInt(0);
                entry.e = c.getInt(1);
                entry.b = c.getString(2);
                entry.c = c.getString(3);
                entry.f = c.getString(4);
                entries.add(entry);
            }
        }
        return entries;
    }

    public void a(wg1 entry) {
        getWritableDatabase().delete("grp", "id=?", id(entry.d));
    }

    /** Loads the group entries into r. */
    public Completable c() {
        return Completable.fromAction(() -> r = l());
    }

    /** Records a started app as the newest recent (one entry per package). */
    public void b(eh1 recent) {
        ContentValues v = new ContentValues();
        v.put("pkg", recent.c);
        v.put("label", recent.b);
        v.put("time", recent.d);
        getWritableDatabase().insertWithOnConflict("recent", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void a(eh1 recent) {
        getWritableDatabase().delete("recent", "pkg=?", new String[]{recent.c});
    }

    /** The recent apps, newest first, with their icons. */
    public ArrayList<eh1> q() {
        ArrayList<eh1> recents = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT pkg, label, time FROM recent ORDER BY time DESC", null)) {
            while (c.moveToNext()) {
                eh1 recent = new eh1();
                recent.c = c.getString(0);
                recent.b = c.getString(1);
                recent.d = c.getLong(2);
                try {
                    recent.e = s.getPackageManager().getApplicationIcon(recent.c);
                } catch (Exception ignored) {
                }
                recents.add(recent);
            }
        }
        return recents;
    }
}
