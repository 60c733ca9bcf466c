/*
 * Shows one hotel room gallery image. The constructor finds the single image view, and bindView
 * loads the item's gallery URL into it with the large placeholder drawable.
 */
package com.ralnotec.hotels.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelGalleryImageData;
import com.ralnotec.sdk.utilities.ImageUtils;

public class HotelRoomGallaryViewHolder extends RecyclerView.ViewHolder {

    private ImageView hotelImages;

    public HotelRoomGallaryViewHolder(View itemView) {
        super(itemView);
        hotelImages = itemView.findViewById(R.id.iv_hotel_image);
    }

    public void bindView(HotelGalleryImageData hotelGalleryImageData) {
        // A null or empty URL skips loading entirely, so the image view is left as it was.
        if (TextUtils.isEmpty(hotelGalleryImageData.getGalleryUrl())) return;
        ImageUtils.loadImageWithImagePlaceholder(hotelImages, hotelGalleryImageData.getGalleryUrl(), R.drawable.nu_placeholder_icon_large);
    }
}
