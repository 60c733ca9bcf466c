/*
 * Holder for a list filter section: the title string is bound through listFilterTitle, and
 * setUpFilterListAdapter fills the nested RecyclerView with the filter items.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.FilterListBinding;
import com.ralnotec.hotels.adapter.HotelFilterListAdapter;
import com.ralnotec.hotels.model.HotelListItemFilterModel;

import java.util.List;

public class FilterListViewHolder extends BaseHotelViewHolder<FilterListBinding, String> {

    public FilterListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.listFilterTitle;
    }

    /**
     * A new adapter is created on every call, replacing any one from an earlier bind; nested
     * scrolling is turned off so the outer list drives scrolling.
     */
    public void setUpFilterListAdapter(List<HotelListItemFilterModel> hotelListItemFilterModels) {
        HotelFilterListAdapter hotelFilterListAdapter = new HotelFilterListAdapter(
                hotelListItemFilterModels);
        RecyclerView recyclerView = getViewDataBinding().recyclerView;
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(hotelFilterListAdapter);
    }
}
