/*
 * Binds a HotelAmenity through data binding and also loads its icon separately. The icon URL is
 * built from a base URL given at construction plus the amenity's relative image path.
 */
package com.ralnotec.hotels.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.HotelAmenityBinding;
import com.torverio.hotels.proto.v1.message.HotelAmenity;
import com.ralnotec.sdk.utilities.ImageUtils;

public class HotelSummaryAmenityViewHolder extends BaseHotelViewHolder<HotelAmenityBinding, HotelAmenity> {

    private ImageView mIvAmenityIcon;
    private Context mContext;
    private String mImageBaseUrl;

    /**
     * The base URL is captured once per holder and applied to every amenity this holder binds.
     */
    public HotelSummaryAmenityViewHolder(View view, String imageBaseUrl) {
        super(view);
        mIvAmenityIcon = view.findViewById(R.id.iv_amenity_icon);
        mContext = view.getContext();
        mImageBaseUrl = imageBaseUrl;
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.amenity;
    }


   /**
    * super.setViewModel runs first so the bound fields update before the icon load starts.
    */
   @Override
    public void setViewModel(HotelAmenity hotelAmenity) {
        super.setViewModel(hotelAmenity);
       // The URL is plain string concatenation, so the base must end with whatever separator the
       // relative path lacks. The small placeholder shows until the image loads.
       ImageUtils.loadImageWithImagePlaceholder(mIvAmenityIcon, (mImageBaseUrl + hotelAmenity.getImageUrl()), R.drawable.nu_placeholder_icon_small);
    }
}
