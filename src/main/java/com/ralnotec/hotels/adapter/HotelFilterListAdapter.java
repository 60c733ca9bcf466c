/*
 * Shows the items of one list filter as checkbox cards and keeps each item's selected flag in step
 * with its checkbox. The base adapter does the binding, and this class adds a checked-change
 * listener that rewrites the item's data with the new flag.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.hotels.R;
import com.example.hotels.databinding.FilterListCardBinding;
import com.torverio.hotels.proto.v1.message.HotelListItemFilterData;
import com.ralnotec.hotels.listener.IHotelFilterSelectionListener;
import com.ralnotec.hotels.model.HotelListItemFilterModel;
import com.ralnotec.hotels.viewholder.FilterListCardViewHolder;

import java.util.List;

public class HotelFilterListAdapter extends BaseHotelRecyclerViewAdapter<HotelListItemFilterModel, FilterListCardViewHolder> {

    private IHotelFilterSelectionListener callback;

    public HotelFilterListAdapter(List<HotelListItemFilterModel> filterItemList) {
        super(filterItemList);
    }

    public void setCallback(IHotelFilterSelectionListener callback) {
        this.callback = callback;
    }


    @Override
    public FilterListCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against a detached FrameLayout so the card gets layout params without being
        // attached to anything.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_filter_list_card, new FrameLayout(parent.getContext()), false);
        return new FilterListCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterListCardViewHolder holder, int position) {
        // The base bind runs first, then the checkbox listener is installed, replacing one from an
        // earlier bind of this holder.
        super.onBindViewHolder(holder, position);
        ((FilterListCardBinding) holder.getViewDataBinding())
                .checkBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    updateItemChecked(position, buttonView, isChecked);
                });
    }

    /**
     * Rebuilds the item's data with isSelected set to the new checked value and stores the copy
     * back in the same model object, so anything holding that model sees the change.
     */
    private void updateItemChecked(
            int position, CompoundButton buttonView, boolean isChecked) {
        HotelListItemFilterModel itemFilterModel = itemList.get(position);
        HotelListItemFilterData.HotelListItemFilterBuilder hotelListItemDataBuilder = itemFilterModel.getHotelListItemFilterData().toBuilder();
        hotelListItemDataBuilder.setIsSelected(isChecked);
        itemFilterModel.setHotelListItemFilterData(hotelListItemDataBuilder.build());
    }
}
