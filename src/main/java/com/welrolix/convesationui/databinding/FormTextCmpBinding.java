/*
 * Binds a text-entry layout made of an extra heading, a Material text field and the
 * TextInputLayout that wraps it. inflate requires a parent, adds the layout's children to it and
 * binds them from that parent, so the parent becomes the root. bind throws as soon as one of the
 * three views is absent.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welrolix.convesationui.R;

import java.util.Objects;

public final class FormTextCmpBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView additionalHeading;

  public final TextInputEditText bcFormTextField;

  public final TextInputLayout bcFormTextLayout;

  private FormTextCmpBinding(View rootView,
      AppCompatTextView additionalHeading,
      TextInputEditText bcFormTextField, TextInputLayout bcFormTextLayout) {
    this.rootView = rootView;
    this.additionalHeading = additionalHeading;
    this.bcFormTextField = bcFormTextField;
    this.bcFormTextLayout = bcFormTextLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FormTextCmpBinding bind(View rootView) {
    int id;
    missingId: {
      // additional_heading is looked up first, so if it and a later view are both missing, only
      // the heading's name appears in the error.
      id = R.id.additional_heading;
      AppCompatTextView additionalHeading = rootView.findViewById(id);
      if (additionalHeading == null) {
        break missingId;
      }

      id = R.id.bc_form_text_field;
      TextInputEditText bcFormTextField = rootView.findViewById(id);
      if (bcFormTextField == null) {
        break missingId;
      }

      id = R.id.bc_form_text_layout;
      TextInputLayout bcFormTextLayout = rootView.findViewById(id);
      if (bcFormTextLayout == null) {
        break missingId;
      }

      return new FormTextCmpBinding((View) rootView, additionalHeading, bcFormTextField,
          bcFormTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FormTextCmpBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation is attempted.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.form_text_cmp, parent);
    return FormTextCmpBinding.bind(parent);
  }
}
