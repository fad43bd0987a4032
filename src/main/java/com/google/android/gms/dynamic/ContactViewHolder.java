/*
 * RecyclerView holder for a contact row that looks up the photo, name and number views once, so
 * binding a recycled row does not repeat findViewById.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.winlauncher.R;

public class ContactViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView photoView;
    public TextView nameView;
    public TextView numberView;

    /**
     * The inflated row must contain these three ids; a missing id leaves its field null.
     */
    public ContactViewHolder(View view) {
        super(view);
        photoView = view.findViewById(R.id.imageView);
        nameView = view.findViewById(R.id.textViewName);
        numberView = view.findViewById(R.id.textViewNumber);
    }
}
