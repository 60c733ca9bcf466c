/*
 * Holder for a grid filter section whose bound value is the section title string, with a nested
 * RecyclerView that receives a fresh HotelFilterGridAdapter from setupRatingAdapter.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.FilterGridBinding;
import com.ralnotec.hotels.adapter.HotelFilterGridAdapter;
import com.ralnotec.hotels.listener.IHotelFilterSelectionListener;
import com.ralnotec.hotels.model.HotelGridFilterItemModel;

import java.util.List;

public class FilterGridViewHolder extends BaseHotelViewHolder<FilterGridBinding, String> {

    public FilterGridViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.gridFilterTitle;
    }

    /**
     * Each call builds a new adapter over the given list and wires the selection listener into it
     * before attaching it, replacing any adapter from an earlier bind.
     */
    public void setupRatingAdapter(List<HotelGridFilterItemModel> hotelGridFilterItemModels,
            IHotelFilterSelectionListener listener) {
        RecyclerView recyclerView = getViewDataBinding().recyclerView;
        HotelFilterGridAdapter hotelFilterGridAdapter = new HotelFilterGridAdapter(
                recyclerView.getContext(),
                hotelGridFilterItemModels);
        hotelFilterGridAdapter.setListener(listener);
        // Disabling nested scrolling lets the outer list handle scroll gestures for this inner
        // grid.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(hotelFilterGridAdapter);
    }
}
