/*
 * Fills itself with a scrollable menu of an item's actions, places it next to the item's view, and
 * clears any menu already shown. Each entry's label is the string resource named menu_ plus the
 * action name, and a click on the entry goes through PopupItemListener to the action handler.
 * While a menu is open, a touch anywhere removes it and consumes the touch; with no menu open,
 * touches pass through. Drag events go to every listener added through addDragListener, in the
 * order they were added.
 */
package com.selsalor.computerlauncher.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.google.android.gms.dynamic.ItemMenuActionHandler;
import com.google.android.gms.dynamic.ItemMenuOptions;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.MenuDialog;
import com.google.android.gms.dynamic.PopupItemListener;
import com.selsalor.computerlauncher.widget.GroupPopupView;

import java.util.ArrayList;
import java.util.List;

/** The layer over the home screen that shows an item's options menu and hands drag events to its listeners. */
public class ItemOptionView extends FrameLayout {
    private final List<View.OnDragListener> listeners = new ArrayList<>();

    public ItemOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDragListener(View.OnDragListener listener) {
        listeners.add(listener);
    }

    public void show(LauncherItem item, ItemMenuOptions options, ItemMenuActionHandler action) {
        // Removes any earlier menu, so only one is shown at a time.
        hide();
        MenuDialog menu = new MenuDialog(getContext());
        for (String name : options.getActionNames()) {
            // Each action name needs a matching string resource; for example, the action remove
            // reads menu_remove.
            menu.add(getResources().getText(getResources().getIdentifier("menu_" + name, "string",
                    getContext().getPackageName())), new PopupItemListener(action, name));
        }
        // a menu taller than the window scrolls
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(menu);
        addView(scroll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(VISIBLE);
        GroupPopupView.place(this, scroll, action.view);
    }

    public void hide() {
        removeAllViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) {
            // Returning false lets the touch reach the views underneath when no menu is open.
            return false;
        }
        hide();
        return true;
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        for (View.OnDragListener listener : listeners) {
            listener.onDrag(this, event);
        }
        // Returning true keeps this view receiving the rest of the drag, whatever the listeners
        // return.
        return true;
    }
}
