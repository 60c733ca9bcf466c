/*
 * Binds a layout with no views tracked by id, so the binding carries only its root view.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.welrolix.convesationui.R;

public final class InternalOptionsContainerBinding implements ViewBinding {
  private final View rootView;

  private InternalOptionsContainerBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InternalOptionsContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InternalOptionsContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params, then added by hand
    // when attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.internal_options_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InternalOptionsContainerBinding bind(View rootView) {
    // This null check is the only validation, since there are no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InternalOptionsContainerBinding(rootView);
  }
}
