/*
 * Gives typed access to the email_fragment layout's cancel button, email field, label and OK
 * button. Either inflate overload inflates the layout detached, optionally adds it to a parent,
 * and passes the root to bind. bind checks each required child in turn, so a layout change that
 * drops or retypes one of these views fails at bind time rather than later.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrolix.convesationui.R;

public final class EmailFragmentBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final AppCompatImageButton cancelBtn;
   public final AppCompatEditText emailEdit;
   public final AppCompatTextView emailLabel;
   public final AppCompatButton okBtn;
   private EmailFragmentBinding(ConstraintLayout rootView, AppCompatImageButton cancelBtn,
       AppCompatEditText emailEdit, AppCompatTextView emailLabel, AppCompatButton okBtn) {
      this.rootView = rootView;
      this.cancelBtn = cancelBtn;
      this.emailEdit = emailEdit;
      this.emailLabel = emailLabel;
      this.okBtn = okBtn;
   }
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
   /**
    * Four nested lookups run in the order cancel, edit, label, OK, and i always carries the id
    * being sought. For example, if the first three exist and ok_btn does not, the message names
    * R.id.ok_btn. A view of the wrong type throws ClassCastException from its cast instead.
    */
   public static EmailFragmentBinding bind(View rootView) {
      int i;
      String missingId;
      i = R.id.cancel_btn;
      AppCompatImageButton cancelBtn =
          (AppCompatImageButton)rootView.findViewById(i);
      if (cancelBtn != null) {
         i = R.id.email_edit;
         AppCompatEditText emailEdit = (AppCompatEditText)rootView.findViewById(i);
         if (emailEdit != null) {
            i = R.id.email_label;
            AppCompatTextView emailLabel = (AppCompatTextView)rootView.findViewById(i);
            if (emailLabel != null) {
               i = R.id.ok_btn;
               AppCompatButton okBtn = (AppCompatButton)rootView.findViewById(i);
               if (okBtn != null) {
                  // The root must be a ConstraintLayout or this cast throws.
                  return new EmailFragmentBinding((ConstraintLayout) rootView,
                      cancelBtn, emailEdit, emailLabel, okBtn);
               }
            }
         }
      }
      missingId = rootView.getResources().getResourceName(i);
      throw (new NullPointerException("Missing required view with ID: ".concat(missingId)));
   }
   /**
    * No parent means the root's layout params are not derived from a container.
    */
   public static EmailFragmentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static EmailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // parent supplies layout params only. Attaching happens through addView, which needs a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.email_fragment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
