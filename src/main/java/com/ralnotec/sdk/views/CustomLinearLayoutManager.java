/*
 * Linear layout manager that logs exceptions from layout passes under a source label instead of
 * crashing. smoothScrollToPosition uses an inner scroller that stops with the target view's center
 * on the list's center, at a fixed speed per pixel.
 */
package com.ralnotec.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.utilities.Logger;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = CustomLinearLayoutManager.class.getSimpleName();
    /**
     * Sent with each logged layout exception so logs show which list failed; it stays "source"
     * unless the two-argument constructor sets it.
     */
    private String source = "source";

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
    public CustomLinearLayoutManager(Context context,String source){
        super(context);
        this.source = source;
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception ex) {
            Logger.logException(TAG,source, ex);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each request, so calling it again replaces any scroll already
        // running.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the distance from the view's center to the box's center, ignoring
            // snapPreference. With box 0 to 1000 and view 100 to 300, the result is 500 - 200 =
            // 300.
            return (boxStart + (boxEnd - boxStart)/2) - (viewStart + (viewEnd - viewStart)/2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // A fixed 0.5 ms per pixel whatever the screen density, so a 1000 px scroll takes
            // about half a second.
            return 0.5f;
        }
    }
}
