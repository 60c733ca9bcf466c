/*
 * Gives typed access to the dummy_feedback_layout's label and its two answer texts. inflate puts
 * the layout's views into a required parent and binds that parent, so the parent is the root. bind
 * requires all three views and reports the first one missing.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrolix.convesationui.R;

import java.util.Objects;

public final class DummyFeedbackLayoutBinding implements ViewBinding {
   private final View rootView;
   public final AppCompatTextView fbLabel;
   public final AppCompatTextView fbNo;
   public final AppCompatTextView fbYes;
   private DummyFeedbackLayoutBinding(View rootView, AppCompatTextView fbLabel,
       AppCompatTextView fbNo, AppCompatTextView fbYes) {
      this.rootView = rootView;
      this.fbLabel = fbLabel;
      this.fbNo = fbNo;
      this.fbYes = fbYes;
   }
   @Override
   public View getRoot() {
      return this.rootView;
   }
   /**
    * The lookups run in the order label, no, yes, and i advances with each. So if the label and no
    * are present but yes is absent, the exception names R.id.fb_yes.
    */
   public static DummyFeedbackLayoutBinding bind(View rootView) {
      String missingId;
      int i;
      i = R.id.fb_label;
      AppCompatTextView fbLabel = (AppCompatTextView)rootView.findViewById(i);
      if (fbLabel != null) {
         i = R.id.fb_no;
         AppCompatTextView fbNo = (AppCompatTextView)rootView.findViewById(i);
         if (fbNo != null) {
            i = R.id.fb_yes;
            AppCompatTextView fbYes = (AppCompatTextView)rootView.findViewById(i);
            if (fbYes != null) {
               return new DummyFeedbackLayoutBinding(rootView, fbLabel, fbNo, fbYes);
            }
         }
      }
      missingId = rootView.getResources().getResourceName(i);
      throw (new NullPointerException("Missing required view with ID: ".concat(missingId)));
   }
   /**
    * Two-argument inflate with a non-null parent attaches the views to it. That is why bind is
    * given parent rather than the return value. A null parent throws a NullPointerException whose
    * message is "parent".
    */
   public static DummyFeedbackLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.dummy_feedback_layout, parent);
      return bind(parent);
   }

}
