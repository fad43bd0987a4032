package com.google.android.gms.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.winlauncher.R;

public class ge1 extends RecyclerView.ViewHolder {
    public AppCompatImageView u;
    public TextView v;
    public TextView w;

    public ge1(View view) {
        super(view);
        u = view.findViewById(R.id.imageView);
        v = view.findViewById(R.id.textViewName);
        w = view.findViewById(R.id.textViewNumber);
    }
}
