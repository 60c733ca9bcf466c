/*
 * Holder for one gallery thumbnail; it only names the galleryThumbnail variable, and the inherited
 * setViewModel binds the HotelGalleryModel into it.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.GalleryThumbnailBinding;
import com.ralnotec.hotels.model.HotelGalleryModel;

public class GalleryThumbnailViewHolder extends
    BaseHotelViewHolder<GalleryThumbnailBinding, HotelGalleryModel> {

  public GalleryThumbnailViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public int getViewBindingVariable() {
    return BindingVariables.galleryThumbnail;
  }


}
