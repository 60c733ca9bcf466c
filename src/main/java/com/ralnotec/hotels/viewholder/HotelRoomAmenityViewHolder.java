/*
 * Binds one HotelAmenity into a row. The constructor looks up the icon and title views once, and
 * bindView fills them: it loads the amenity's image URL into the icon with a default colour
 * placeholder, then shows the amenity title.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelAmenity;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.views.NuTextView;

public class HotelRoomAmenityViewHolder extends RecyclerView.ViewHolder {
    private ImageView amenityImage;
    private NuTextView amenityName;

    public HotelRoomAmenityViewHolder(View itemView) {
        super(itemView);
        amenityImage = itemView.findViewById(R.id.iv_amenity_img);
        amenityName = itemView.findViewById(R.id.tv_amenity);
    }

    /**
     * The image URL is used as given, with no base URL put in front of it, unlike
     * HotelSummaryAmenityViewHolder.
     */
    public void bindView(HotelAmenity hotelAminity) {
        ImageUtils.loadImageWithColorPlaceholder(amenityImage, hotelAminity.getImageUrl(),
                ImageUtils.getPlaceHolderDefaultColor());
        amenityName.setText(hotelAminity.getAmenityTitle());
    }
}
