/*
 * Shows one hotel amenity as an icon: after binding the data, it dims the icon when the amenity is
 * unavailable and picks a drawable per amenity type.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.AbstractAmenityBinding;
import com.torverio.hotels.proto.v1.message.HotelAmenitiesData;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class HotelAmenityViewHolder extends
    BaseHotelViewHolder<AbstractAmenityBinding, HotelAmenitiesData> {

    public HotelAmenityViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.hotelAmenity;
    }

    @Override
    public void setViewModel(HotelAmenitiesData object) {
        super.setViewModel(object);
        // Runs after the binding so these direct view changes are applied on top of it.
        updateHotelContent(object);
    }

    private void updateHotelContent(HotelAmenitiesData hotelAmenitiesData) {

        // Status true gives full opacity and false gives 30 percent, so both states are set
        // explicitly for recycled holders.
        if (hotelAmenitiesData.getStatus()) {
            getViewDataBinding().amenityIcon.setAlpha(1.0f);
        } else {
            getViewDataBinding().amenityIcon.setAlpha(0.3f);
        }
        // Amenity values without a case here leave the icon image unchanged.
        switch (hotelAmenitiesData.getAmenity()) {
            case WIFI:
                getViewDataBinding().amenityIcon.setImageResource(R.drawable.nu_ic_wifi);
                break;
            case POOL:
                getViewDataBinding().amenityIcon.setImageResource(R.drawable.nu_ic_pool);
                break;
            case BREAKFAST:
                getViewDataBinding().amenityIcon.setImageResource(R.drawable.nu_ic_restaurant);
                break;
            case AC:
                getViewDataBinding().amenityIcon.setImageResource(R.drawable.nu_ic_ac);
                break;
            case TV:
                getViewDataBinding().amenityIcon.setImageResource(R.drawable.nu_ic_tv);
                break;
            // UNRECOGNIZED is the protobuf enum's value for numbers this build does not know; the
            // icon is removed from layout rather than shown blank.
            case UNRECOGNIZED:
                ViewUtils.setVisibility(getViewDataBinding().amenityIcon, View.GONE);
                break;
        }

    }
}
