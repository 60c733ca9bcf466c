/*
 * Grid layout manager that wraps each layout pass in a try block. Exceptions thrown by the
 * superclass layout are logged instead of crashing the app, and that pass ends early.
 */
package com.ralnotec.sdk.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.utilities.Logger;

public class CustomGridLayoutManager extends GridLayoutManager{
    protected static final String TAG = CustomGridLayoutManager.class.getSimpleName();

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context , spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException logs its message as well as the exception itself. Any other
        // exception is only logged.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.log(TAG,e.getMessage());
            Logger.logException(TAG,e);

        } catch (Exception ex) {
            Logger.logException(TAG,ex);
        }
    }

    // The last argument is not used.
    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int extra) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // The last argument is not used.
    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, int extra) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
