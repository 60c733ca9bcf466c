/*
 * Holder for a booking amenity that binds the Amenities message and loads its icon from a URL
 * built from a base passed in at construction.
 */
package com.ralnotec.hotels.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.HotelBookingAmenityBinding;
import com.torverio.hotels.proto.v1.message.Amenities;
import com.ralnotec.sdk.utilities.ImageUtils;

public class HotelBookingAmenityViewHolder extends
        BaseHotelViewHolder<HotelBookingAmenityBinding, Amenities> {

    private ImageView mIvAmenityIcon;
    private Context mContext;
    private String mImageBaseUrl;

    /**
     * The base URL is fixed per holder; each bind appends only the amenity's image path.
     */
    public HotelBookingAmenityViewHolder(View itemView, String imageBaseUrl) {
        super(itemView);
        mIvAmenityIcon = itemView.findViewById(R.id.iv_amenity_icon);
        mContext = itemView.getContext();
        mImageBaseUrl = imageBaseUrl;
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.bookingAmenity;
    }

    @Override
    public void setViewModel(Amenities amenities) {
        super.setViewModel(amenities);
        // Plain concatenation: a base of "/icons/" and image "pool.png" give "/icons/pool.png", so
        // the base must carry any separator; the default color shows while loading.
        ImageUtils
                .loadImageWithColorPlaceholder(mIvAmenityIcon, mImageBaseUrl + amenities.getImage(),
                        ImageUtils.getPlaceHolderDefaultColor());
    }
}
