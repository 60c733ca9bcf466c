/*
 * Gives typed access to the form_header_cmp layout's additional heading text. inflate adds the
 * layout's views into a required parent and binds that parent, which becomes the root.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.welrolix.convesationui.R;

import java.util.Objects;

public final class FormHeaderCmpBinding implements ViewBinding {
   private final View rootView;
   public final TextView bcFormAdditionalHeading;
   private FormHeaderCmpBinding(View rootView, TextView bcFormAdditionalHeading) {
      this.rootView = rootView;
      this.bcFormAdditionalHeading = bcFormAdditionalHeading;
   }
   @Override
   public View getRoot() {
      return this.rootView;
   }
   public static FormHeaderCmpBinding bind(View rootView) {
      // Only one view is required, so a missing heading is reported right at its lookup using that
      // id's resource name.
      int i = R.id.bc_form_additional_heading;
      TextView bcFormAdditionalHeading = (TextView)rootView.findViewById(i);
      if (bcFormAdditionalHeading == null) {
         String missingId = rootView.getResources().getResourceName(i);
         throw (new NullPointerException("Missing required view with ID: ".concat(missingId)));
      }
      return new FormHeaderCmpBinding(rootView, bcFormAdditionalHeading);
   }

   /**
    * Rejects a null parent with the message "parent". Otherwise it inflates into parent and binds
    * parent, so the heading must end up somewhere beneath it.
    */
   public static FormHeaderCmpBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.form_header_cmp, parent);
      return bind(parent);
   }
}
