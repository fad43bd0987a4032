/*
 * Holds one RecyclerView row and caches its title TextView, found by the tvTitle id, so binding
 * code can set text without another lookup.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.winlauncher.R;

public class TaskViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null when the inflated row has no tvTitle view.
     */
    public TextView titleView;

    public TaskViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvTitle);
    }

}
