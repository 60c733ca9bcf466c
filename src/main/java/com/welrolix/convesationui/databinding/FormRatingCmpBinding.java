/*
 * Wraps a rating layout whose views are merged straight into a caller's parent, exposing the
 * rating bar and its title as fields. inflate adds the layout's children to the parent, then bind
 * looks them up under that parent, so the binding's root is the parent itself rather than a new
 * view.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrolix.convesationui.R;

import java.util.Objects;

public final class FormRatingCmpBinding implements ViewBinding {
  private final View rootView;

  public final RatingBar bcFormRating;

  public final AppCompatTextView bcFormRatingTitle;

  private FormRatingCmpBinding(View rootView, RatingBar bcFormRating,
      AppCompatTextView bcFormRatingTitle) {
    this.rootView = rootView;
    this.bcFormRating = bcFormRating;
    this.bcFormRatingTitle = bcFormRatingTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FormRatingCmpBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id in id, so when a view is missing the break leaves the id of
    // that first missing view for the error message below.
    missingId: {
      id = R.id.bc_form_rating;
      RatingBar bcFormRating = rootView.findViewById(id);
      if (bcFormRating == null) {
        break missingId;
      }

      id = R.id.bc_form_rating_title;
      AppCompatTextView bcFormRatingTitle = rootView.findViewById(id);
      if (bcFormRatingTitle == null) {
        break missingId;
      }

      return new FormRatingCmpBinding((View) rootView, bcFormRating, bcFormRatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FormRatingCmpBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.form_rating_cmp, parent);
    return FormRatingCmpBinding.bind(parent);
  }
}
