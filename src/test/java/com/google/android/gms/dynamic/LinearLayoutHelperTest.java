/*
 * Checks the vertical LinearLayoutHelper and the HorizontalLayoutHelper against RecyclerView's
 * OrientationHelper on a single laid-out child. Each helper getter must equal its
 * OrientationHelper counterpart, and offsetChildren must move the child along that helper's own
 * axis.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.*;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinearLayoutHelperTest {
    @Test
    public void measuresMatchOrientationHelperOnALaidOutChild() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager lm = new LinearLayoutManager(rv.getContext());
        rv.setLayoutManager(lm);
        // The four paddings differ (left 1, top 2, right 3, bottom 4), so mixing up start and end
        // or the two axes would give a different number.
        rv.setPadding(1, 2, 3, 4);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View v = new View(parent.getContext());
                // The child is 50 wide and 40 tall, with margins of 5 left, 6 top, 7 right and 8
                // bottom.
                RecyclerView.LayoutParams p = new RecyclerView.LayoutParams(50, 40);
                p.setMargins(5, 6, 7, 8);
                v.setLayoutParams(p);
                return new RecyclerView.ViewHolder(v) {};
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {}
            @Override public int getItemCount() { return 1; }
        });
        // Exact measuring to 200×300 and then a layout give the child real positions before
        // anything is read.
        rv.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 200, 300);
        View c = lm.getChildAt(0);

        int top = lm.getDecoratedTop(c), left = lm.getDecoratedLeft(c);
        LinearLayoutHelper v = new LinearLayoutHelper(lm);
        LinearLayoutManagerHelper h = new HorizontalLayoutHelper(lm);
        // Vertical size is 40 + 6 + 8 = 54 and horizontal size is 50 + 5 + 7 = 62, both margins
        // included.
        assertEquals(54, v.getChildSize(c));
        assertEquals(62, h.getChildSize(c));
        for (LinearLayoutManagerHelper x : new LinearLayoutManagerHelper[] {v, h}) {
            // 1 is RecyclerView's VERTICAL constant and 0 is HORIZONTAL, matching v and h.
            OrientationHelper o = OrientationHelper.createOrientationHelper(lm, x == v ? 1 : 0);
            // The two arrays pair up by position, including getEndPadding with getPaddingEnd,
            // getStartAfterPadding with getPaddingStart and getTotalSpace with getAvailableSpace.
            assertArrayEquals(new int[] {o.getDecoratedMeasurement(c), o.getDecoratedMeasurementInOther(c),
                    o.getDecoratedStart(c), o.getDecoratedEnd(c), o.getTransformedStartWithDecoration(c),
                    o.getTransformedEndWithDecoration(c), o.getEnd(), o.getEndAfterPadding(), o.getEndPadding(),
                    o.getStartAfterPadding(), o.getTotalSpace(), o.getMode(), o.getModeInOther()},
                    new int[] {x.getChildSize(c), x.getChildSizeInOther(c), x.getChildStart(c),
                    x.getChildEnd(c), x.getTransformedChildStart(c), x.getTransformedChildEnd(c), x.getEnd(), x.getEndAfterPadding(),
                    x.getPaddingEnd(), x.getPaddingStart(), x.getAvailableSpace(), x.getMode(),
                    x.getModeInOther()});
        }
        // Each offset works on its own axis, so the top moves only by 10 and the left only by 20.
        v.offsetChildren(10);
        h.offsetChildren(20);
        assertEquals(top + 10, lm.getDecoratedTop(c));
        assertEquals(left + 20, lm.getDecoratedLeft(c));
    }
}
