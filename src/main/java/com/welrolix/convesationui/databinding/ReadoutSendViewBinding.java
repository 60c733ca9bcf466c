/*
 * Binds the readout_send_view layout, whose root is a ReadoutSendView. The root and the
 * inputSendView field end up as the same object, because bind casts the one root view for both.
 * The one-argument inflate delegates to the three-argument one, which delegates to bind.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.ReadoutSendView;

public final class ReadoutSendViewBinding implements ViewBinding {
  @NonNull
  private final ReadoutSendView rootView;

  @NonNull
  public final ReadoutSendView inputSendView;

  private ReadoutSendViewBinding(@NonNull ReadoutSendView rootView,
      @NonNull ReadoutSendView inputSendView) {
    this.rootView = rootView;
    this.inputSendView = inputSendView;
  }

  @Override
  @NonNull
  public ReadoutSendView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadoutSendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadoutSendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the view is laid out with parent's params but joins parent
    // only through addView, and only when asked.
    View root = inflater.inflate(R.layout.readout_send_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadoutSendViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails this cast with ClassCastException.
    ReadoutSendView inputSendView = (ReadoutSendView) rootView;

    return new ReadoutSendViewBinding((ReadoutSendView) rootView, inputSendView);
  }
}
