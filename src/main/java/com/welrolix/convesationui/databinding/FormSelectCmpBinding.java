/*
 * Holds a selection spinner, its label and an error text view that live inside a parent layout.
 * inflate merges the layout's children into the given parent and binds against that parent, so
 * getRoot returns the caller's parent. bind can also be called directly on any view that already
 * contains all three ids.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Spinner;
import android.widget.TextView;

import com.welrolix.convesationui.R;

import java.util.Objects;

public final class FormSelectCmpBinding implements ViewBinding {
  private final View rootView;

  public final Spinner bcFormSelectSpinner;

  public final TextView bcFormSelectionLabel;

  public final TextView selectionErrorTextView;

  private FormSelectCmpBinding(View rootView, Spinner bcFormSelectSpinner,
      TextView bcFormSelectionLabel, TextView selectionErrorTextView) {
    this.rootView = rootView;
    this.bcFormSelectSpinner = bcFormSelectSpinner;
    this.bcFormSelectionLabel = bcFormSelectionLabel;
    this.selectionErrorTextView = selectionErrorTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FormSelectCmpBinding bind(View rootView) {
    int id;
    // Ids are checked in a fixed order: spinner, then label, then error view. The first one
    // findViewById cannot find ends the block, and its resource name goes into the
    // NullPointerException.
    missingId: {
      id = R.id.bc_form_select_spinner;
      Spinner bcFormSelectSpinner = rootView.findViewById(id);
      if (bcFormSelectSpinner == null) {
        break missingId;
      }

      id = R.id.bc_form_selection_label;
      TextView bcFormSelectionLabel = rootView.findViewById(id);
      if (bcFormSelectionLabel == null) {
        break missingId;
      }

      id = R.id.selectionErrorTextView;
      TextView selectionErrorTextView = rootView.findViewById(id);
      if (selectionErrorTextView == null) {
        break missingId;
      }

      return new FormSelectCmpBinding((View) rootView, bcFormSelectSpinner, bcFormSelectionLabel,
          selectionErrorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FormSelectCmpBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this two-argument inflate attaches the inflated children to it, which
    // is why bind is given parent and not the return value.
    inflater.inflate(R.layout.form_select_cmp, parent);
    return FormSelectCmpBinding.bind(parent);
  }
}
