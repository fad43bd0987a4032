package com.google.android.gms.dynamic;

import android.graphics.Path;

public abstract class gh {
    public abstract Path a(float startX, float startY, float endX, float endY);
}
