/*
 * Abstract base for one selectable traveller row: it stores a radio button and a name view, keeps
 * the TravellerProfile in a protected field, and leaves setTraveller to subclasses.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torverio.hotels.proto.v1.message.TravellerProfile;
import com.ralnotec.sdk.views.NuTextView;

public abstract class TravellerProfileBinding extends ViewDataBinding {

   protected TravellerProfile traveller;

   // views
   @NonNull
   public final RadioButton radioButton;
   @NonNull
   public final NuTextView nameView;

   protected TravellerProfileBinding(Object bindingComponent, View root, int variable,
         RadioButton radioButton, NuTextView nameView) {
      super(bindingComponent, root, variable);
      this.radioButton = radioButton;
      this.nameView = nameView;
   }

   public TravellerProfile getTraveller() {
      // Returns whatever a subclass last stored in the field, or null if none has been stored.
      return this.traveller;
   }


   public abstract void setTraveller(TravellerProfile traveller);
}
