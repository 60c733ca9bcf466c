/*
 * Holder for one gallery image whose bound value is a single string passed to the galleryImageUrl
 * variable.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.ImageUrlBaseBinding;

public class HotelGalleryImageViewHolder extends BaseHotelViewHolder<ImageUrlBaseBinding, String> {

  public HotelGalleryImageViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public int getViewBindingVariable() {
    return BindingVariables.galleryImageUrl;
  }

}
