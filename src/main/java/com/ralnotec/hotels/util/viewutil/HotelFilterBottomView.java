package com.ralnotec.hotels.util.viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar at the foot of the hotel listing that holds the sort and filter buttons.
 */
public class HotelFilterBottomView extends LinearLayout {

    public HotelFilterBottomView(Context context) {
        super(context);
    }

    public HotelFilterBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelFilterBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
