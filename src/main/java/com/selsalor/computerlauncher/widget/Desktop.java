/*
 * Holds the desktop pages as CellContainer views in a ViewPager whose adapter serves the pages
 * list directly. loadItems must run first: it stores the HomeActivity that pages and the page
 * indicator use, works out the page count and places each desktop item on its page. After every
 * change the page count is saved to the "desktop" shared preferences and mirrored on the page
 * indicator. A long press on a page enters edit mode, which shrinks the pager and notifies the
 * edit listener, and a click on a page exits it.
 */
package com.selsalor.computerlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.dynamic.DesktopTouchListener;
import com.google.android.gms.dynamic.ItemPlace;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.LauncherSetup;
import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/** The desktop: a pager of CellContainer pages with an edit mode; the page indicator follows its pages. */
public class Desktop extends ViewPager {
    public interface OnDesktopEditListener {
        void onEditModeEntered();

        void onEditModeExited();
    }

    /**
     * Source of truth for the pager; pages are added or removed here, and changed() then refreshes
     * the adapter.
     */
    private final List<CellContainer> pages = new ArrayList<>();
    private boolean editMode;
    private OnDesktopEditListener editListener;
    private DesktopTouchListener touchListener;
    private HomeActivity home;

    public Desktop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup c, int i) {
                // Adds the page view itself and returns it as the key, matching isViewFromObject.
                c.addView(pages.get(i));
                return pages.get(i);
            }

            @Override
            public void destroyItem(ViewGroup c, int i, Object o) {
                c.removeView((View) o);
            }

            @Override
            public int getItemPosition(Object o) {
                // POSITION_NONE makes every page be re-instantiated on notifyDataSetChanged, so
                // removed pages never keep stale positions.
                return POSITION_NONE;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Needs home, which loadItems sets, before the first page change.
                home.getPageIndicatorView().setSelection(position);
            }
        });
    }

    public List<CellContainer> getPages() {
        return pages;
    }

    public CellContainer getCurrentPage() {
        return pages.get(getCurrentItem());
    }

    public boolean isCurrentPageEmpty() {
        return getCurrentPage().getChildCount() == 0;
    }

    public boolean getInEditMode() {
        return editMode;
    }

    public void setDesktopEditListener(OnDesktopEditListener listener) {
        editListener = listener;
    }

    public void setOnTouchDesktopListener(DesktopTouchListener listener) {
        touchListener = listener;
    }

    private void setEditMode(boolean on) {
        // Acts only on a real change, so listeners are not called twice for the same state;
        // editListener must be set before the first toggle.
        if (editMode != on) {
            editMode = on;
            // Scaling to 85% shows that edit mode is on.
            setScaleX(on ? 0.85f : 1f);
            setScaleY(on ? 0.85f : 1f);
            if (on) {
                editListener.onEditModeEntered();
            } else {
                editListener.onEditModeExited();
            }
        }
    }

    private CellContainer newPage() {
        CellContainer page = new CellContainer(getContext(), null);
        // New pages get the activity held at this moment, which is set by loadItems.
        page.home = home;
        // A click leaves edit mode; the long click below enters it and consumes the event.
        page.setOnClickListener(v -> setEditMode(false));
        page.setOnLongClickListener(v -> {
            setEditMode(true);
            return true;
        });
        return page;
    }

    public void addPage() {
        pages.add(newPage());
        changed();
    }

    public void removeCurrentPage() {
        int current = getCurrentItem();
        // Every item on the removed page is deleted from the store.
        CellContainer page = pages.remove(current);
        for (int i = 0; i < page.getChildCount(); i++) {
            LauncherSetup.getItemStore().deleteItem((LauncherItem) page.getChildAt(i).getTag(), true, true);
        }
        // Later pages shift down by one, so their items' stored page numbers are rewritten: after
        // removing page 1, an item on page 3 moves to page 2.
        for (int p = current; p < pages.size(); p++) {
            for (int i = 0; i < pages.get(p).getChildCount(); i++) {
                LauncherItem item = (LauncherItem) pages.get(p).getChildAt(i).getTag();
                item.page = p;
                LauncherSetup.getItemStore().updateItem(item);
            }
        }
        // The desktop always keeps one page, adding a blank one if the last page was removed.
        if (pages.isEmpty()) {
            pages.add(newPage());
        }
        changed();
    }

    private void changed() {
        // Then saves the page count, so loadItems restores at least that many pages, and syncs the
        // indicator's count and selection.
        getAdapter().notifyDataSetChanged();
        getContext().getSharedPreferences("desktop", Context.MODE_PRIVATE).edit().putInt("pages", pages.size()).apply();
        home.getPageIndicatorView().setCount(pages.size());
        home.getPageIndicatorView().setSelection(getCurrentItem());
    }

    public void addItem(LauncherItem item, int x, int y) {
        // Places the item on whichever page is showing, not on item.page.
        getCurrentPage().addItem(item, x, y);
    }

    public void addItemToPage(LauncherItem item, int page) {
        pages.get(page).addItem(item, item.x, item.y);
    }

    public void removeItem(View view, boolean animate) {
        ((CellContainer) view.getParent()).removeItem(view, animate);
    }

    public void loadItems(HomeActivity home) {
        this.home = home;
        List<LauncherItem> items = LauncherSetup.getItemStore().getItems();
        // Starts from the saved page count, defaulting to 1, and grows it to fit the highest page
        // of any desktop item: a saved 1 with an item on page 2 gives 3 pages.
        int count = getContext().getSharedPreferences("desktop", Context.MODE_PRIVATE).getInt("pages", 1);
        for (LauncherItem item : items) {
            if (item.place == ItemPlace.Desktop) {
                count = Math.max(count, item.page + 1);
            }
        }
        // Previous pages are dropped and rebuilt, so calling this again reloads everything from
        // the store.
        pages.clear();
        for (int i = 0; i < count; i++) {
            pages.add(newPage());
        }
        // A second pass places the items once every page they name exists.
        for (LauncherItem item : items) {
            if (item.place == ItemPlace.Desktop) {
                addItemToPage(item, item.page);
            }
        }
        changed();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Reports each touch-down to the listener, which must be set, then lets the pager
            // decide whether to intercept.
            touchListener.onDesktopTouched();
        }
        return super.onInterceptTouchEvent(ev);
    }
}
