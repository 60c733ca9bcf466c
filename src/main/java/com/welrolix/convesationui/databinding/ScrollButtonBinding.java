/*
 * Binds the scroll_button layout, a single AppCompatButton used as both the root and the
 * scrollDownFb field. inflate builds the view and hands it to bind, which performs no id lookup
 * because the button is the whole layout.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.welrolix.convesationui.R;

public final class ScrollButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton scrollDownFb;

  private ScrollButtonBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton scrollDownFb) {
    this.rootView = rootView;
    this.scrollDownFb = scrollDownFb;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollButtonBinding bind(@NonNull View rootView) {
    // Guards the cast below so a null argument reports the parameter name instead of failing
    // without a message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the view passed to bind is not an AppCompatButton.
    AppCompatButton scrollDownFb = (AppCompatButton) rootView;

    return new ScrollButtonBinding((AppCompatButton) rootView, scrollDownFb);
  }
}
