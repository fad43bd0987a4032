/*
 * Describes one FastAdapter row that binds a title and a Drawable icon into view_app_row through
 * the VH holder. The caller fills the public fields directly. setContext must be called before
 * bindView, because the icon is loaded with Glide from that context.
 */
package com.selsalor.computerlauncher.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.winlauncher.R;

import java.util.List;

/** A row of the recent-apps list: the icon and title of an app, and its package. */
public class SelectAppItemView extends AbstractItem<SelectAppItemView, SelectAppItemView.VH> {
    public String title, packageName;
    public Drawable icon;
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getType() {
        // The id keeps this row type apart from others in the same adapter; WorkSpaceAppItemView
        // returns its own.
        return R.id.select_app_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_app_row;
    }

    @Override
    public VH getViewHolder(View v) {
        return new VH(v);
    }

    @Override
    public void bindView(VH holder, List<Object> payloads) {
        // super binds the shared item state first, then the title and icon are filled in.
        super.bindView(holder, payloads);
        holder.title.setText(title);
        // Needs the context from setContext; Glide loads the in-memory Drawable into the row icon.
        Glide.with(context).load(icon).into(holder.icon);
    }

    public static class VH extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        /**
         * Looks up the two child views once per holder, so binds do not search the row again.
         */
        public VH(View v) {
            super(v);
            icon = v.findViewById(R.id.row_icon);
            title = v.findViewById(R.id.row_title);
        }
    }
}
