package com.selsalor.computerlauncher.widget;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.ag1;
import com.google.android.gms.dynamic.ah1;
import com.google.android.gms.dynamic.fj1;
import com.google.android.gms.dynamic.wg1;
import com.google.android.gms.dynamic.xe1;
import com.selsalor.computerlauncher.AppObject;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.model.DesktopItemAppView;
import com.selsalor.computerlauncher.model.RecentItemView;
import com.tools.winlauncher.R;

/** A grid page of cols x rows cells: each child sits at the cell and span of its ah1 tag. */
public class CellContainer extends ViewGroup implements xe1 {
    public int cols = 4, rows = 5;
    public HomeActivity home;

    public CellContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCellWidth() {
        return getMeasuredWidth() / cols;
    }

    public int getCellHeight() {
        return getMeasuredHeight() / rows;
    }

    public Point findFreeCell() {
        return findFreeSpace(1, 1);
    }

    public Point findFreeSpace(int spanX, int spanY) {
        for (int y = 0; y + spanY <= rows; y++) {
            for (int x = 0; x + spanX <= cols; x++) {
                if (at(x, y, spanX, spanY, null) == null) {
                    return new Point(x, y);
                }
            }
        }
        return null;
    }

    public View findViewAt(Point cell) {
        return at(cell.x, cell.y, 1, 1, null);
    }

    private View at(int x, int y, int sx, int sy, View skip) {
        for (int i = 0; i < getChildCount(); i++) {
            ah1 t = (ah1) getChildAt(i).getTag();
            if (getChildAt(i) != skip && x < t.e + t.n && t.e < x + sx && y < t.f + t.o && t.f < y + sy) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void addItem(ah1 item, int x, int y) {
        item.e = x;
        item.f = y;
        View v;
        if (item.b == ah1.a.WIDGET) {
            v = AppObject.instance.getAppWidgetHost().createView(getContext(), item.k,
                    AppObject.instance.getAppWidgetManager().getAppWidgetInfo(item.k));
            v.setTag(item);
        } else if (item.b == ah1.a.ACTION && item.l == 6) {
            v = new RecentItemView(getContext(), item, home, this);
        } else {
            v = new DesktopItemAppView(getContext(), item, home, this);
        }
        addView(v);
    }

    public void removeItem(View view, boolean animate) {
        if (animate) {
            view.animate().alpha(0f).withEndAction(() -> removeView(view));
        } else {
            removeView(view);
        }
    }

    @Override
    public void a(ah1 item, View view) {
        if (view.startDrag(null, new DragShadowBuilder(view), view, 0)) {
            view.setVisibility(INVISIBLE);
        }
    }

    public boolean drop(View src, DragEvent e, fj1 place, int page) {
        View v = (View) e.getLocalState();
        ah1 item = (ah1) v.getTag();
        int[] p = new int[2], q = new int[2];
        src.getLocationInWindow(p);
        getLocationInWindow(q);
        int x = (p[0] + (int) e.getX() - q[0]) / getCellWidth(), y = (p[1] + (int) e.getY() - q[1]) / getCellHeight();
        if (x < 0 || y < 0 || x + item.n > cols || y + item.o > rows) {
            return false;
        }
        View target = at(x, y, item.n, item.o, v);
        if (target != null) {
            return group(v, item, target, place, page);
        }
        ((ViewGroup) v.getParent()).removeView(v);
        item.e = x;
        item.f = y;
        item.d = place;
        item.m = page;
        ag1.d().a(item);
        addView(v);
        return true;
    }

    /** An app dropped on an app makes a group of both in that cell; an app dropped on a group joins it. */
    private boolean group(View v, ah1 item, View target, fj1 place, int page) {
        ah1 group = (ah1) target.getTag();
        if (item.b != ah1.a.APP || (group.b != ah1.a.APP && group.b != ah1.a.GROUP)) {
            return false;
        }
        if (group.b == ah1.a.APP) {
            ah1 app = group;
            group = new ah1();
            group.b = ah1.a.GROUP;
            group.a_4 = getContext().getString(R.string.group_name);
            group.e = app.e;
            group.f = app.f;
            ag1.d().b(group, page, place);
            join(group, app);
            removeView(target);
            addItem(group, group.e, group.f);
        }
        join(group, item);
        ((ViewGroup) v.getParent()).removeView(v);
        return true;
    }

    private static void join(ah1 group, ah1 app) {
        wg1 entry = new wg1();
        entry.e = group.c;
        entry.b = app.g;
        entry.c = app.h;
        entry.f = app.a_4;
        ag1.d().b(entry);
        ag1.d().a(app, false, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = findViewAt(new Point((int) ev.getX() / getCellWidth(), (int) ev.getY() / getCellHeight()));
            if (v instanceof AppWidgetHostView) {
                home.a(v, (ah1) v.getTag(), ev.getAction());
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        for (int i = 0; i < getChildCount(); i++) {
            ah1 t = (ah1) getChildAt(i).getTag();
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(t.n * getCellWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(t.o * getCellHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = getCellWidth(), h = getCellHeight();
        for (int i = 0; i < getChildCount(); i++) {
            ah1 c = (ah1) getChildAt(i).getTag();
            getChildAt(i).layout(c.e * w, c.f * h, (c.e + c.n) * w, (c.f + c.o) * h);
        }
    }
}
