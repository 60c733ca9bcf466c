/*
 * Swaps the list's real adapter for a placeholder adapter and back. Every adapter given through
 * setAdapter is kept in actualAdapter. While the shimmering flag is set, that adapter is only
 * stored and the placeholder stays on screen. Hiding the shimmer clears the flag and puts the
 * stored adapter in place. The placeholder inflates the layout from setAnimLayoutReference, so set
 * it before showShimmerAdapter.
 */
package com.ralnotec.sdk.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A list that shows placeholder rows (the anim layout) while its data loads, then its own adapter again. */
public class ShimmerRecyclerView extends RecyclerView {
    private static final int SHIMMER_ROWS = 10;
    private int animLayout;
    private Adapter actualAdapter;
    private boolean shimmering;

    public ShimmerRecyclerView(Context context) { this(context, null); }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAnimLayoutReference(int layoutRes) { animLayout = layoutRes; }

    public void showShimmerAdapter() {
        shimmering = true;
        super.setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(animLayout, parent, false);
                // ViewHolder is abstract, so an empty anonymous subclass wraps the row; the rows
                // are static and binding does nothing.
                return new ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) { }

            // With no layout set (0) the placeholder has no rows, so the inflater is never asked
            // for resource 0; otherwise it always shows 10 rows.
            @Override
            public int getItemCount() { return animLayout == 0 ? 0 : SHIMMER_ROWS; }
        });
    }

    public void hideShimmerAdapter() {
        shimmering = false;
        // Calls the superclass directly so the stored adapter is not recorded again; if none was
        // ever set, the list ends up with no adapter.
        super.setAdapter(actualAdapter);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        actualAdapter = adapter;
        // While shimmering, the new adapter waits in actualAdapter until hideShimmerAdapter shows
        // it.
        if (!shimmering) super.setAdapter(adapter);
    }

    public Adapter getActualAdapter() { return actualAdapter; }
}
