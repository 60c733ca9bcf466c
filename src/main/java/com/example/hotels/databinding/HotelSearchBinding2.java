package com.example.hotels.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.databinding.model.HotelSearchObservable;

/**
 * Abstract base for a search header. Subclasses decide how the observable is bound through
 * setObservable.
 */
public abstract class HotelSearchBinding2 extends ViewDataBinding {

   protected HotelSearchObservable searchObservable;

   // views
   @NonNull
   public final LinearLayout headerLayout;
   @NonNull
   public final LinearLayout bodyLayout;
   @NonNull
   public final TextView originText;
   @NonNull
   public final TextView dateText;
   @NonNull
   public final TextView returnDateText;
   @NonNull
   public final View divider;

   /**
    * The parameter named variable is forwarded as ViewDataBinding's local field count.
    */
   protected HotelSearchBinding2(Object bindingComponent, View root, int variable,
         LinearLayout headerLayout, LinearLayout bodyLayout, TextView originText, TextView dateText,
         TextView returnDateText, View divider) {
      super(bindingComponent, root, variable);
      this.headerLayout = headerLayout;
      this.bodyLayout = bodyLayout;
      this.originText = originText;
      this.dateText = dateText;
      this.returnDateText = returnDateText;
      this.divider = divider;
   }

   /**
    * Accepts null, as the annotation states.
    */
   public abstract void setObservable(@Nullable HotelSearchObservable observable);
}
