/*
 * Binds the system_message_regular layout: a FrameLayout root holding one ContentTextView found by
 * id. inflate creates the frame with parent's layout params, attaches it only when asked, and
 * passes it to bind, which checks that the text view exists before building the binding.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.ContentTextView;

public final class SystemMessageRegularBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentTextView messageTextview;

  private SystemMessageRegularBinding(@NonNull FrameLayout rootView,
      @NonNull ContentTextView messageTextview) {
    this.rootView = rootView;
    this.messageTextview = messageTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the frame itself, which bind then casts;
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.system_message_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageRegularBinding bind(@NonNull View rootView) {
    // id holds the view id that could not be found, for the error message.
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path below.
    missingId: {
      id = R.id.message_textview;
      ContentTextView messageTextview = rootView.findViewById(id);
      if (messageTextview == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout; a root of another class throws ClassCastException
      // here, after the child lookup has already succeeded.
      return new SystemMessageRegularBinding((FrameLayout) rootView, messageTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
