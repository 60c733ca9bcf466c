/*
 * Checks that CustomLinearLayoutManager and CustomGridLayoutManager each get through a layout pass
 * whose adapter reports more items than it can bind. A shared helper attaches the manager to a
 * fresh RecyclerView with a three-row adapter and lays it out at 400 by 800 pixels, expecting
 * three children. It then raises the adapter's count to five and lays out again. A test passes as
 * long as that second pass throws nothing out.
 */
package com.ralnotec.sdk.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomLayoutManagersTest {

    /** Binds rows 0..size-1 of its list; a row past the list's end fails as a stale adapter does. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * With three entries here, binding position 3 or 4 makes List.get throw
         * IndexOutOfBoundsException.
         */
        final List<String> rows = new ArrayList<>(List.of("a", "b", "c"));
        /**
         * The count is kept apart from rows.size(), so a test can make the adapter report items it
         * cannot bind.
         */
        int count = 3;
        @Override public int getItemCount() { return count; }
        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }
    }

    /**
     * Exact measure specs give the manager a fixed 400x800 area, and the result is how many row
     * views it attached.
     */
    private static int layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        return list.getChildCount();
    }

    private static void survivesAStaleAdapter(RecyclerView.LayoutManager manager) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(manager);
        Rows rows = new Rows();
        list.setAdapter(rows);
        // Three short TextView rows fit in 800 pixels, so all three are attached.
        assertEquals(3, layOut(list));

        rows.count = 5;                 // the adapter claims rows its list doesn't hold
        // Forces the following measure and layout to rerun the manager's layout with the new
        // count, even though the bounds stay the same.
        list.requestLayout();
        layOut(list);                   // the layout pass fails inside and is logged, not thrown
    }

    @Test
    public void linearManagerLogsAFailedLayoutPassInsteadOfCrashing() {
        survivesAStaleAdapter(new CustomLinearLayoutManager(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void gridManagerLogsAFailedLayoutPassInsteadOfCrashing() {
        survivesAStaleAdapter(new CustomGridLayoutManager(RuntimeEnvironment.getApplication(), 2));
    }
}
