/*
 * Binds an instant feedback prompt made of a label plus no and yes text views, merged into a
 * caller-supplied parent. inflate needs a non-null parent, adds the layout's children to it and
 * binds against that parent, so getRoot returns the same parent that was passed in.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrolix.convesationui.R;

import java.util.Objects;

public final class InstantFeedbackLayoutBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView fbLabel;

  public final AppCompatTextView fbNo;

  public final AppCompatTextView fbYes;

  private InstantFeedbackLayoutBinding(View rootView, AppCompatTextView fbLabel,
      AppCompatTextView fbNo, AppCompatTextView fbYes) {
    this.rootView = rootView;
    this.fbLabel = fbLabel;
    this.fbNo = fbNo;
    this.fbYes = fbYes;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InstantFeedbackLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fb_label;
      AppCompatTextView fbLabel = rootView.findViewById(id);
      if (fbLabel == null) {
        break missingId;
      }

      id = R.id.fb_no;
      AppCompatTextView fbNo = rootView.findViewById(id);
      if (fbNo == null) {
        break missingId;
      }

      id = R.id.fb_yes;
      AppCompatTextView fbYes = rootView.findViewById(id);
      if (fbYes == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any view type that contains the three ids can be
      // bound.
      return new InstantFeedbackLayoutBinding(rootView, fbLabel, fbNo, fbYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InstantFeedbackLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The call attaches to parent because the two-argument form attaches whenever the root is
    // non-null.
    inflater.inflate(R.layout.instant_feedback_layout, parent);
    return InstantFeedbackLayoutBinding.bind(parent);
  }
}
