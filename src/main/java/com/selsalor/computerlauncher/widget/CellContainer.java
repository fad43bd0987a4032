/*
 * Lays out a page as a fixed grid of cols by rows cells, whose size is the measured size divided
 * evenly. Each child's LauncherItem tag gives its cell and span, which onMeasure and onLayout turn
 * into pixels. addItem picks the child view type by item kind. drop moves a dragged view to the
 * cell under the drop point and saves the new place through the item store; when another item
 * already covers that space, it hands the drop to group instead. The overlap test in at() serves
 * free-space search, hit testing and drops. Every child must carry a LauncherItem tag, since each
 * of these casts it.
 */
package com.selsalor.computerlauncher.widget;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.GroupEntry;
import com.google.android.gms.dynamic.ItemDragContainer;
import com.google.android.gms.dynamic.ItemPlace;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.LauncherSetup;
import com.selsalor.computerlauncher.AppObject;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.model.DesktopItemAppView;
import com.selsalor.computerlauncher.model.RecentItemView;
import com.tools.winlauncher.R;

/** A grid page of cols x rows cells: each child sits at the cell and span of its LauncherItem tag. */
public class CellContainer extends ViewGroup implements ItemDragContainer {
    /**
     * Cell sizes are derived from these on each call, so changing them takes effect at the next
     * measure and layout.
     */
    public int cols = 4, rows = 5;
    public HomeActivity home;

    public CellContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCellWidth() {
        // Integer division: a 1080 px wide page with 4 columns gives 270 px cells, and any
        // remainder is left unused.
        return getMeasuredWidth() / cols;
    }

    public int getCellHeight() {
        return getMeasuredHeight() / rows;
    }

    public Point findFreeCell() {
        return findFreeSpace(1, 1);
    }

    public Point findFreeSpace(int spanX, int spanY) {
        // Scans rows top to bottom and columns left to right, returning the first top-left cell
        // where the whole span is free; a 2x2 span on a 4x5 grid tries x 0 to 2 and y 0 to 3, and
        // null means no room.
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

    /**
     * Returns the first child other than skip whose rectangle overlaps the given one: an item at x
     * 1 with spanX 2 covers columns 1 and 2, so a query at x 2 with width 1 hits it (2 < 3 and 1 <
     * 3).
     */
    private View at(int x, int y, int sx, int sy, View skip) {
        for (int i = 0; i < getChildCount(); i++) {
            LauncherItem t = (LauncherItem) getChildAt(i).getTag();
            if (getChildAt(i) != skip && x < t.x + t.spanX && t.x < x + sx && y < t.y + t.spanY && t.y < y + sy) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void addItem(LauncherItem item, int x, int y) {
        // The cell is written into the item before the view is built, so layout reads it from the
        // tag.
        item.x = x;
        item.y = y;
        View v;
        // Widgets get a host view from the app's widget host and are tagged here, while the item
        // views set their own tag.
        if (item.kind == LauncherItem.Kind.WIDGET) {
            v = AppObject.instance.getAppWidgetHost().createView(getContext(), item.widgetId,
                    AppObject.instance.getAppWidgetManager().getAppWidgetInfo(item.widgetId));
            v.setTag(item);
        } else if (item.kind == LauncherItem.Kind.ACTION && item.actionType == 6) {
            v = new RecentItemView(getContext(), item, home, this);
        } else {
            v = new DesktopItemAppView(getContext(), item, home, this);
        }
        addView(v);
    }

    public void removeItem(View view, boolean animate) {
        if (animate) {
            // The view is removed only when the fade ends, so it stays a child, and still counts
            // in at(), while fading.
            view.animate().alpha(0f).withEndAction(() -> removeView(view));
        } else {
            removeView(view);
        }
    }

    @Override
    public void startItemDrag(LauncherItem item, View view) {
        // The view itself is the drag's local state, which drop reads back; it is hidden only if
        // the drag actually started.
        if (view.startDrag(null, new DragShadowBuilder(view), view, 0)) {
            view.setVisibility(INVISIBLE);
        }
    }

    public boolean drop(View src, DragEvent e, ItemPlace place, int page) {
        View v = (View) e.getLocalState();
        LauncherItem item = (LauncherItem) v.getTag();
        int[] p = new int[2], q = new int[2];
        src.getLocationInWindow(p);
        getLocationInWindow(q);
        // Converts the drop point into this page's cells: the event's coordinates are relative to
        // src, so src's window offset is added and this page's offset subtracted. With both
        // offsets at x 0, a drop at x 600 and 270 px cells give x 2.
        int x = (p[0] + (int) e.getX() - q[0]) / getCellWidth(), y = (p[1] + (int) e.getY() - q[1]) / getCellHeight();
        // The whole span must fit on the grid, or the drop is refused.
        if (x < 0 || y < 0 || x + item.spanX > cols || y + item.spanY > rows) {
            return false;
        }
        // The dragged view itself is skipped, so a small move that overlaps its own old cells
        // still counts as free.
        View target = at(x, y, item.spanX, item.spanY, v);
        if (target != null) {
            return group(v, item, target, place, page);
        }
        ((ViewGroup) v.getParent()).removeView(v);
        item.x = x;
        item.y = y;
        item.place = place;
        item.page = page;
        // The store is updated before the view is re-added, and layout then places it from the new
        // x and y.
        LauncherSetup.getItemStore().updateItem(item);
        addView(v);
        return true;
    }

    /** An app dropped on an app makes a group of both in that cell; an app dropped on a group joins it. */
    private boolean group(View v, LauncherItem item, View target, ItemPlace place, int page) {
        LauncherItem group = (LauncherItem) target.getTag();
        // Only an APP can be dropped onto another item, and only onto an APP or a GROUP; any other
        // pair refuses the drop.
        if (item.kind != LauncherItem.Kind.APP || (group.kind != LauncherItem.Kind.APP && group.kind != LauncherItem.Kind.GROUP)) {
            return false;
        }
        // Dropping on a single app first replaces it with a new GROUP item in the same cell,
        // stored on this page and place, with the old app as its first entry.
        if (group.kind == LauncherItem.Kind.APP) {
            LauncherItem app = group;
            group = new LauncherItem();
            group.kind = LauncherItem.Kind.GROUP;
            group.label = getContext().getString(R.string.group_name);
            group.x = app.x;
            group.y = app.y;
            // addItem runs before join, which copies group.id into each entry.
            LauncherSetup.getItemStore().addItem(group, page, place);
            join(group, app);
            removeView(target);
            addItem(group, group.x, group.y);
        }
        join(group, item);
        ((ViewGroup) v.getParent()).removeView(v);
        return true;
    }

    private static void join(LauncherItem group, LauncherItem app) {
        GroupEntry entry = new GroupEntry();
        entry.groupId = group.id;
        entry.packageName = app.packageName;
        entry.className = app.className;
        entry.label = app.label;
        LauncherSetup.getItemStore().addGroupEntry(entry);
        // The app's own item is deleted once it is recorded as a group entry.
        LauncherSetup.getItemStore().deleteItem(app, false, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only widgets are reported on touch-down, using the cell under the finger; false is
            // always returned, so children still receive the event.
            View v = findViewAt(new Point((int) ev.getX() / getCellWidth(), (int) ev.getY() / getCellHeight()));
            if (v instanceof AppWidgetHostView) {
                home.onItemTouch(v, (LauncherItem) v.getTag(), ev.getAction());
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        for (int i = 0; i < getChildCount(); i++) {
            LauncherItem t = (LauncherItem) getChildAt(i).getTag();
            // Each child is measured exactly to its span: spanX 2 with 270 px cells gives 540 px.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(t.spanX * getCellWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(t.spanY * getCellHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = getCellWidth(), h = getCellHeight();
        for (int i = 0; i < getChildCount(); i++) {
            LauncherItem c = (LauncherItem) getChildAt(i).getTag();
            // Positions are whole cells counted from the page's top-left corner, with no padding
            // offset.
            getChildAt(i).layout(c.x * w, c.y * h, (c.x + c.spanX) * w, (c.y + c.spanY) * h);
        }
    }
}
