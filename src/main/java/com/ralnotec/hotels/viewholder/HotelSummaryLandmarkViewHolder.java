/*
 * Displays one landmark string through data binding, using the landmark variable of
 * BaseTextBinding.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.BaseTextBinding;

public class HotelSummaryLandmarkViewHolder extends BaseHotelViewHolder<BaseTextBinding, String> {

    public HotelSummaryLandmarkViewHolder(View view) {
        super(view);
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.landmark;
    }
}
