/*
 * Wraps a single list view that fills this frame and takes a SectionAdapter, so section headers
 * scroll as ordinary list rows.
 */
package com.velviria.icici.bank.imobile.Chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/** A list of sections (SectionAdapter): the list view that shows them, headers in line. */
public class HeaderListView extends FrameLayout {
    private final ListView listView;

    /**
     * Constructor for code: it passes null attributes to the two-argument form, so both paths
     * build the list the same way.
     */
    public HeaderListView(Context context) {
        this(context, null);
    }

    public HeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(SectionAdapter adapter) {
        listView.setAdapter(adapter);
    }
}
