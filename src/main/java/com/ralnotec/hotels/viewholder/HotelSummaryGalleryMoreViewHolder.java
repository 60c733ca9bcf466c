/*
 * Binds a GalleryMoreModel into the "more images" gallery cell through the galleryMoreModel
 * binding variable. The layout does all the display work.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.BaseGalleryMoreBinding;
import com.ralnotec.hotels.model.GalleryMoreModel;

public class HotelSummaryGalleryMoreViewHolder extends BaseHotelViewHolder<BaseGalleryMoreBinding, GalleryMoreModel> {

    public HotelSummaryGalleryMoreViewHolder(View view) {
        super(view);
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.galleryMoreModel;
    }
}
