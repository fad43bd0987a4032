/*
 * Abstract source of a Path from a start point to an end point.
 */
package com.google.android.gms.dynamic;

import android.graphics.Path;

public abstract class PathMotion {
    public abstract Path getPath(float startX, float startY, float endX, float endY);
}
