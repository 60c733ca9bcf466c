/*
 * Shows one recent hotel search as a list row. The base holder binds the HotelSearch to the
 * layout's hotelSearch variable, and every bind also sets the history icon.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.RecentSearchItemBindingBase;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.sdk.NucleiApplication;

public class RecentSearchesViewHolder extends BaseHotelViewHolder<RecentSearchItemBindingBase, HotelSearch> {
    public RecentSearchesViewHolder(View view) {
        super(view);
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.hotelSearch;
    }

    @Override
    public void setViewModel(HotelSearch viewModel) {
        super.setViewModel(viewModel);
        // Runs after the base binding on each bind and uses the application context from
        // NucleiApplication, not the view's own context.
        getViewDataBinding().historyIcon.setBackground(ContextCompat.getDrawable(NucleiApplication.getInstanceContext(), R.drawable.nu_outstation_history_icon));
    }
}
