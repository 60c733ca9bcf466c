/*
 * Binds a HotelAmenityModel into the AmenityBaseBinding layout, with all rendering left to data
 * binding through the amenity variable.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.AmenityBaseBinding;
import com.ralnotec.hotels.model.HotelAmenityModel;

public class HotelSummaryAmenityListViewHolder extends BaseHotelViewHolder<AmenityBaseBinding, HotelAmenityModel> {

    public HotelSummaryAmenityListViewHolder(View view) {
        super(view);
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.amenity;
    }
}
