/*
 * Builds a view for one launcher item and keeps the LauncherItem as the view's tag. The view shows
 * the item's icon and label. The icon is chosen in order: an image file at the item's path, then
 * the activity icon for its package and class, then the platform's default app icon. Clicks go
 * through an AppItemClickListener that carries the static click method. That method picks the
 * ItemViewListener callback from the item's kind and from the kind of view that was clicked.
 */
package com.selsalor.computerlauncher.model;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.dynamic.AppItemClickListener;
import com.google.android.gms.dynamic.HighlightableItemView;
import com.google.android.gms.dynamic.ItemDragContainer;
import com.google.android.gms.dynamic.ItemViewListener;
import com.google.android.gms.dynamic.LauncherItem;
import com.tools.winlauncher.R;

/** The view of one item: its icon and label; a click reaches the listener's method for the item's kind. */
public class AppItemView extends HighlightableItemView {
    public interface ClickHandler {
        void onItemClick(ItemViewListener listener, LauncherItem item, View view);
    }

    private final ImageView icon;

    public AppItemView(Context context, LauncherItem item, ItemViewListener listener) {
        super(context);
        // The tag holds the item, so containers such as CellContainer can read its cell, span and
        // kind from the view.
        setTag(item);
        icon = findViewById(R.id.item_icon);
        icon.setImageDrawable(icon(context, item));
        ((TextView) findViewById(R.id.item_label)).setText(item.label);
        setOnClickListener(new AppItemClickListener(AppItemView::click, listener, item));
    }

    static Drawable icon(Context context, LauncherItem item) {
        // An empty path, or one that cannot be decoded, falls through to the activity icon.
        Drawable d = TextUtils.isEmpty(item.path) ? null : Drawable.createFromPath(item.path);
        try {
            return d != null ? d : context.getPackageManager().getActivityIcon(new ComponentName(item.packageName, item.className));
        } catch (Exception e) {
            return context.getDrawable(android.R.drawable.sym_def_app_icon);
        }
    }

    public float getIconSize() {
        // The icon's declared layout width in pixels, not its measured width.
        return icon.getLayoutParams().width;
    }

    static void click(ItemViewListener listener, LauncherItem item, View view) {
        // APP and any kind without its own case go to onAppClick.
        switch (item.kind) {
            case SHORTCUT:
                listener.onShortcutClick(view, item);
                break;
            case GROUP:
                // A group click also passes the view's parent, which must be an ItemDragContainer
                // such as CellContainer for the cast to hold.
                listener.onGroupClick(view, item, (ItemDragContainer) view.getParent());
                break;
            case ACTION:
                // ACTION items shown as a RecentItemView go to onRecentClick; any other ACTION
                // view must be an AppItemView for the cast.
                if (view instanceof RecentItemView) {
                    listener.onRecentClick((RecentItemView) view, item);
                } else {
                    listener.onActionClick((AppItemView) view, item);
                }
                break;
            default:
                listener.onAppClick(view, item);
        }
    }
}
