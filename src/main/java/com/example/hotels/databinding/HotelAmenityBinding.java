/*
 * Abstract base for a layout binding that keeps a HotelAmenity in a protected field for
 * subclasses; the constructor passes only the component, root and local field count on to
 * ViewDataBinding.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.torverio.hotels.proto.v1.message.HotelAmenity;

public abstract class HotelAmenityBinding extends ViewDataBinding {

   protected HotelAmenity amenity;

   protected HotelAmenityBinding(Object bindingComponent, View root, int variable,
         ImageView iconImage) {
      super(bindingComponent, root, variable);
   }
}
