// Stand-in for LinearListView (served as com.github.frankiesardo:linearlistview:1.0.1, aar; not yet on the build's
// class path): a vertical LinearLayout that shows every row of its ListAdapter, follows the adapter's changes and tells
// a tap on a row.
package com.linearlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class LinearListView extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, android.view.View view, int position, long id);
    }

    private ListAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public LinearListView(Context context) {
        this(context, null);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        fill();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        fill();
    }

    private void fill() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final android.view.View row = adapter.getView(i, null, this);
            final int position = i;
            if (onItemClickListener != null) {
                row.setOnClickListener(v -> onItemClickListener.onItemClick(this, row, position, adapter.getItemId(position)));
            }
            addView(row);
        }
    }
}
