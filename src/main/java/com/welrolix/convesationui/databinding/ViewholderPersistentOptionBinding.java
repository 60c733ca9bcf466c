/*
 * Binds the viewholder_persistent_option layout, whose only view is its AppCompatTextView root.
 * The same object is exposed as persistentOptionButton. Since there are no children, bind does no
 * id lookups. bind only rejects a null root and casts it.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.welrolix.convesationui.R;

public final class ViewholderPersistentOptionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView persistentOptionButton;

  private ViewholderPersistentOptionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView persistentOptionButton) {
    this.rootView = rootView;
    this.persistentOptionButton = persistentOptionButton;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPersistentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPersistentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_persistent_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPersistentOptionBinding bind(@NonNull View rootView) {
    // Explicit check, since with no findViewById call a null root would otherwise surface first as
    // a failure inside the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the button, so a root that is not an AppCompatTextView throws
    // ClassCastException.
    AppCompatTextView persistentOptionButton = (AppCompatTextView) rootView;
    return new ViewholderPersistentOptionBinding((AppCompatTextView) rootView,
        persistentOptionButton);
  }
}
