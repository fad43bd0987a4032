package com.selsalor.computerlauncher.model;

import android.os.UserHandle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tools.winlauncher.R;

import java.util.List;

/** A row of the work-profile (duo) apps list: also the app's class and user, its icon loaded with imageOptions. */
public class WorkSpaceAppItemView extends SelectAppItemView {
    public String className;
    public UserHandle userHandle;
    public RequestOptions imageOptions;

    @Override
    public int getType() {
        return R.id.workspace_app_item;
    }

    @Override
    public void bindView(VH holder, List<Object> payloads) {
        setContext(holder.itemView.getContext());
        super.bindView(holder, payloads);
        Glide.with(holder.itemView).load(icon).apply(imageOptions).into(holder.icon);
    }
}
