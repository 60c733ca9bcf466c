package com.ralnotec.hotels.util.viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.example.hotels.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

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

    /** Taps on the sort button (R.id.rl_sort). */
    public Observable<Object> getSortLayoutClickObservable() {
        return RxView.clicks(findViewById(R.id.rl_sort));
    }

    /** Taps on the filter button (R.id.rl_filter). */
    public Observable<Object> getFilterLayoutClickObservable() {
        return RxView.clicks(findViewById(R.id.rl_filter));
    }

    /** Shows the tick that marks filters as applied. */
    public void showFilterClick() {
        findViewById(R.id.image_filter_tick).setVisibility(View.VISIBLE);
    }

    /** Hides the applied-filters tick. */
    public void hideFilterClick() {
        findViewById(R.id.image_filter_tick).setVisibility(View.GONE);
    }
}
