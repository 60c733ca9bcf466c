/*
 * Gives typed access to the carousel_view_holder layout's recycler and title views. Either inflate
 * overload builds the view tree and passes it to bind. bind can also be called on a tree that is
 * already inflated. bind looks up each required child once and stores it in a final field, so
 * callers don't search the tree again.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrolix.convesationui.R;

public final class CarouselViewHolderBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final RecyclerView carouselRecycler;
   public final TextView carouselTitle;
   private CarouselViewHolderBinding(LinearLayout rootView, RecyclerView carouselRecycler, TextView carouselTitle) {
      this.rootView = rootView;
      this.carouselRecycler = carouselRecycler;
      this.carouselTitle = carouselTitle;
   }
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
   /**
    * Looks up the children in a fixed order and stops at the first one that is absent. The
    * variable i always holds the id being sought, so the error names that view. For example, if
    * the recycler is found but the title is not, i is R.id.carousel_title.
    */
   public static CarouselViewHolderBinding bind(View rootView) {
      int i;
      String missingId;
      i = R.id.carousel_recycler;
      RecyclerView carouselRecycler = (RecyclerView)rootView.findViewById(i);
      if (carouselRecycler != null) {
         i = R.id.carousel_title;
         TextView carouselTitle = (TextView)rootView.findViewById(i);
         if (carouselTitle != null) {
            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new CarouselViewHolderBinding((LinearLayout) rootView, carouselRecycler, carouselTitle);
         }
      }

      missingId = rootView.getResources().getResourceName(i);
      throw (new NullPointerException("Missing required view with ID: ".concat(missingId)));
   }
   public static CarouselViewHolderBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static CarouselViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent lets the inflater build layout params from it, while false leaves the view
      // detached. When attachToParent is true the view is added explicitly, so parent must then be
      // non-null.
      View root = inflater.inflate(R.layout.carousel_view_holder, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);

   }
}
