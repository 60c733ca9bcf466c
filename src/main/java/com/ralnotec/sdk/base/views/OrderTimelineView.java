/*
 * Lists an order's steps vertically, one TextView per step. Each time setViews or onResume runs,
 * it clears the rows and builds them again from its own copy of the steps.
 */
package com.ralnotec.sdk.base.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetra.commonservice.proto.messages.ItemAttribute;

import java.util.ArrayList;
import java.util.List;

/** The order's state messages top to bottom: each step's text (HTML) and, under it, its value. */
public class OrderTimelineView extends LinearLayout {
    private List<ItemAttribute> steps = new ArrayList<>();

    public OrderTimelineView(Context context) {
        this(context, null);
    }

    public OrderTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViews(List<ItemAttribute> steps) {
        // The list is copied, so later changes to the caller's list show only after the next
        // setViews.
        this.steps = new ArrayList<>(steps);
        render();
    }

    /** Shows the steps again (the screen came back to the front). */
    public void onResume() {
        render();
    }

    private void render() {
        removeAllViews();
        for (ItemAttribute step : steps) {
            String key = step.getKeyMapMap().get("text");
            String value = step.getValueMapMap().get("text");
            TextView row = new TextView(getContext());
            // A step with no "text" key starts as an empty line. The value is joined on a new line
            // only when it is present and not empty, so key "Shipped" and value "Today" render as
            // "Shipped<br/>Today".
            StringBuilder text = new StringBuilder(key == null ? "" : key);
            if (value != null && !value.isEmpty()) text.append("<br/>").append(value);
            row.setText(Html.fromHtml(text.toString()));
            addView(row);
        }
    }
}
