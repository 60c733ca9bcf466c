/*
 * Binds the statusbar_view layout, which is inflated straight into a caller-supplied parent, so
 * the binding's root is that parent and the StatusView and timestamp text view are found among its
 * descendants. bind looks up both ids in order and throws with the resource name of the first one
 * that is absent.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.StatusView;

public final class StatusbarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StatusView statusbarStatus;

  @NonNull
  public final AppCompatTextView statusbarTimestamp;

  private StatusbarViewBinding(@NonNull View rootView, @NonNull StatusView statusbarStatus,
      @NonNull AppCompatTextView statusbarTimestamp) {
    this.rootView = rootView;
    this.statusbarStatus = statusbarStatus;
    this.statusbarTimestamp = statusbarTimestamp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are attached to it and then searched for in it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent and returns parent, not the inflated view, which is why
    // bind is given parent.
    inflater.inflate(R.layout.statusbar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StatusbarViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.statusbar_status;
      StatusView statusbarStatus = rootView.findViewById(id);
      if (statusbarStatus == null) {
        break missingId;
      }

      id = R.id.statusbar_timestamp;
      AppCompatTextView statusbarTimestamp = rootView.findViewById(id);
      if (statusbarTimestamp == null) {
        break missingId;
      }

      return new StatusbarViewBinding(rootView, statusbarStatus, statusbarTimestamp);
    }
    // Reached only by a break, with id left at the lookup that returned null; for example, a
    // missing timestamp reports the resource name of statusbar_timestamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
