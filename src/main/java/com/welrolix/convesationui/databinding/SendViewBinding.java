/*
 * Binds the send_view layout, whose root is a SendView exposed as both getRoot and inputSendView,
 * so a caller can use either name for the same view. inflate creates the view with parent's layout
 * params and passes it to bind.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.SendView;

public final class SendViewBinding implements ViewBinding {
  @NonNull
  private final SendView rootView;

  @NonNull
  public final SendView inputSendView;

  private SendViewBinding(@NonNull SendView rootView, @NonNull SendView inputSendView) {
    this.rootView = rootView;
    this.inputSendView = inputSendView;
  }

  @Override
  @NonNull
  public SendView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.send_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view given to bind to be a SendView, otherwise it throws
    // ClassCastException.
    SendView inputSendView = (SendView) rootView;

    return new SendViewBinding((SendView) rootView, inputSendView);
  }
}
