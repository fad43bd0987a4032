package com.selsalor.computerlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.dynamic.ag1;
import com.google.android.gms.dynamic.ah1;
import com.google.android.gms.dynamic.fj1;
import com.google.android.gms.dynamic.nf1;
import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/** The desktop: a pager of CellContainer pages with an edit mode; the page indicator follows its pages. */
public class Desktop extends ViewPager {
    public interface OnDesktopEditListener {
        void m();

        void s();
    }

    private final List<CellContainer> pages = new ArrayList<>();
    private boolean editMode;
    private OnDesktopEditListener editListener;
    private nf1 touchListener;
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
                c.addView(pages.get(i));
                return pages.get(i);
            }

            @Override
            public void destroyItem(ViewGroup c, int i, Object o) {
                c.removeView((View) o);
            }

            @Override
            public int getItemPosition(Object o) {
                return POSITION_NONE;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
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

    public void setOnTouchDesktopListener(nf1 listener) {
        touchListener = listener;
    }

    private void setEditMode(boolean on) {
        if (editMode != on) {
            editMode = on;
            setScaleX(on ? 0.85f : 1f);
            setScaleY(on ? 0.85f : 1f);
            if (on) {
                editListener.m();
            } else {
                editListener.s();
            }
        }
    }

    private CellContainer newPage() {
        CellContainer page = new CellContainer(getContext(), null);
        page.home = home;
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
        CellContainer page = pages.remove(current);
        for (int i = 0; i < page.getChildCount(); i++) {
            ag1.d().a((ah1) page.getChildAt(i).getTag(), true, true);
        }
        for (int p = current; p < pages.size(); p++) {
            for (int i = 0; i < pages.get(p).getChildCount(); i++) {
                ah1 item = (ah1) pages.get(p).getChildAt(i).getTag();
                item.m = p;
                ag1.d().a(item);
            }
        }
        if (pages.isEmpty()) {
            pages.add(newPage());
        }
        changed();
    }

    private void changed() {
        getAdapter().notifyDataSetChanged();
        getContext().getSharedPreferences("desktop", 0).edit().putInt("pages", pages.size()).apply();
        home.getPageIndicatorView().setCount(pages.size());
        home.getPageIndicatorView().setSelection(getCurrentItem());
    }

    public void addItem(ah1 item, int x, int y) {
        getCurrentPage().addItem(item, x, y);
    }

    public void addItemToPage(ah1 item, int page) {
        pages.get(page).addItem(item, item.e, item.f);
    }

    public void removeItem(View view, boolean animate) {
        ((CellContainer) view.getParent()).removeItem(view, animate);
    }

    public void loadItems(HomeActivity home) {
        this.home = home;
        List<ah1> items = ag1.d().m();
        int count = getContext().getSharedPreferences("desktop", 0).getInt("pages", 1);
        for (ah1 item : items) {
            if (item.d == fj1.Desktop) {
                count = Math.max(count, item.m + 1);
            }
        }
        pages.clear();
        for (int i = 0; i < count; i++) {
            pages.add(newPage());
        }
        for (ah1 item : items) {
            if (item.d == fj1.Desktop) {
                addItemToPage(item, item.m);
            }
        }
        changed();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchListener.r();
        }
        return super.onInterceptTouchEvent(ev);
    }
}
