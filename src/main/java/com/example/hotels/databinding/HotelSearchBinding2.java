/*
 * Abstract base for a search header binding that stores the header, stay-date, origin, check-in,
 * check-out and divider views passed to its constructor. It leaves setObservable to subclasses,
 * which can keep the value in the protected searchObservable field.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.databinding.model.HotelSearchObservable;

public abstract class HotelSearchBinding2 extends ViewDataBinding {

   protected HotelSearchObservable searchObservable;

   // views
   @NonNull
   public final LinearLayout headerLayout;
   @NonNull
   public final LinearLayout stayDatesView;
   @NonNull
   public final TextView originText;
   @NonNull
   public final TextView checkInView;
   @NonNull
   public final TextView checkOutView;
   @NonNull
   public final View divider;

   protected HotelSearchBinding2(Object bindingComponent, View root, int variable,
         LinearLayout headerLayout, LinearLayout stayDatesView, TextView originText, TextView checkInView,
         TextView checkOutView, View divider) {
      super(bindingComponent, root, variable);
      this.headerLayout = headerLayout;
      this.stayDatesView = stayDatesView;
      this.originText = originText;
      this.checkInView = checkInView;
      this.checkOutView = checkOutView;
      this.divider = divider;
   }

   /**
    * Accepts null, as the annotation states; each subclass decides which views the observable
    * feeds and when a rebind is requested.
    */
   public abstract void setObservable(@Nullable HotelSearchObservable observable);
}
