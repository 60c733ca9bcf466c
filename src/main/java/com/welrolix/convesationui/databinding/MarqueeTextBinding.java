/*
 * Binds a layout whose root is a single TextView, exposed through getRoot with that type and with
 * no child fields.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.welrolix.convesationui.R;

public final class MarqueeTextBinding implements ViewBinding {
  private final TextView rootView;

  private MarqueeTextBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static MarqueeTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MarqueeTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only supplies layout params; addView runs
    // only on request.
    View root = inflater.inflate(R.layout.marquee_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MarqueeTextBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    return new MarqueeTextBinding((TextView) rootView);
  }
}
