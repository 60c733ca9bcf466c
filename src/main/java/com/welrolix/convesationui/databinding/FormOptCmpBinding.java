/*
 * Gives typed access to the form_opt_cmp layout's option name and availability label. Either
 * inflate overload inflates the layout detached, optionally adds it to a parent, and calls bind.
 * bind finds both texts and fails on the first one missing.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolix.convesationui.R;

public final class FormOptCmpBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView optionAvailableLabel;
   public final TextView optionName;
   private FormOptCmpBinding(LinearLayout rootView, TextView optionAvailableLabel,
       TextView optionName) {
      this.rootView = rootView;
      this.optionAvailableLabel = optionAvailableLabel;
      this.optionName = optionName;
   }
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
   /**
    * The availability label is searched first and the name second. If the label exists but the
    * name does not, i is R.id.optionName and the message names it.
    */
   public static FormOptCmpBinding bind(View rootView) {
      int i;
      String missingId;
      i = R.id.optionAvailableLabel;
      TextView optionAvailableLabel = (TextView)rootView.findViewById(i);
      if (optionAvailableLabel != null) {
         i = R.id.optionName;
         TextView optionName = (TextView)rootView.findViewById(i);
         if (optionName != null) {
            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new FormOptCmpBinding((LinearLayout) rootView, optionAvailableLabel, optionName);
         }
      }
      missingId = rootView.getResources().getResourceName(i);
      throw (new NullPointerException("Missing required view with ID: ".concat(missingId)));
   }
   public static FormOptCmpBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FormOptCmpBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {

      // parent is used only for layout params. When attachToParent is true, addView attaches the
      // view and requires a non-null parent.
      View root = inflater.inflate(R.layout.form_opt_cmp, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
