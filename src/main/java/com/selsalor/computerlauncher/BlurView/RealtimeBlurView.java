/*
 * Draws a blurred snapshot of what its parent shows behind this view. refresh draws the parent
 * into a small bitmap, scaled by factor and shifted so that this view's top-left corner is at the
 * origin, then blurs the bitmap and invalidates; onDraw stretches it back to full size. A new
 * snapshot is taken only when refresh runs, which is after each size change and on each direct
 * call.
 */
package com.selsalor.computerlauncher.BlurView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** A blurred copy of what lies behind it: the parent drawn into a downsampled bitmap, then box-blurred. */
public class RealtimeBlurView extends View {
    float radius, factor = 0.25f;
    Bitmap bitmap;
    /**
     * Set while the parent draws into the bitmap: this view is drawn as part of its parent, and
     * the flag keeps it from painting its old snapshot into the new one.
     */
    boolean capturing;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurRadius(float radius) {
        this.radius = radius;
    }

    public void setDownsampleFactor(float factor) {
        this.factor = factor;
    }

    public void refresh() {
        View parent = (View) getParent();
        // A 400 by 200 view at the default factor of 0.25 gives a 100 by 50 bitmap, so the blur
        // works on a sixteenth of the pixels.
        int w = (int) (getWidth() * factor), h = (int) (getHeight() * factor);
        bitmap = null;
        if (radius > 0 && w > 0 && h > 0 && parent != null) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(factor, factor);
            canvas.translate(-getLeft(), -getTop());
            capturing = true;
            parent.draw(canvas);
            capturing = false;
            // The radius is scaled with the bitmap so that it looks the same on screen: radius 20
            // at factor 0.25 gives 5 bitmap pixels, and never less than 1.
            blur(bitmap, Math.max(1, (int) (radius * factor)));
        }
        invalidate();
    }

    /** Two passes of a box blur, across then down. */
    static void blur(Bitmap b, int r) {
        int w = b.getWidth(), h = b.getHeight();
        int[] p = new int[w * h], q = new int[w * h];
        b.getPixels(p, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, red = 0, g = 0, bl = 0, n = 0;
                    for (int k = -r; k <= r; k++) {
                        int xx = pass == 0 ? x + k : x, yy = pass == 0 ? y : y + k;
                        // Samples outside the bitmap are skipped and n counts only the ones used,
                        // so edge pixels average fewer neighbours rather than fading toward black.
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        int c = p[yy * w + xx];
                        a += c >>> 24;
                        red += c >> 16 & 255;
                        g += c >> 8 & 255;
                        bl += c & 255;
                        n++;
                    }
                    q[y * w + x] = a / n << 24 | red / n << 16 | g / n << 8 | bl / n;
                }
            }
            // The swap makes the horizontal result the input of the vertical pass; after both
            // passes, p holds the finished image.
            int[] t = p;
            p = q;
            q = t;
        }
        b.setPixels(p, 0, w, 0, 0, w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted rather than called now, so that the snapshot is taken once the current layout
        // pass has finished.
        post(this::refresh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!capturing && bitmap != null) canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
