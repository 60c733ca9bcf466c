/*
 * Binds a progress item: a FrameLayout root holding one ProgressBar. The inflate overloads inflate
 * it detached, optionally add it to the parent and call bind, which looks up the progress bar and
 * throws if it is absent.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.welrolix.convesationui.R;

public final class ProgressItemViewholderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progress;

  private ProgressItemViewholderBinding(FrameLayout rootView,
      ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ProgressItemViewholderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressItemViewholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.progress_item_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressItemViewholderBinding bind(View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error message can only ever name progress.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException.
      return new ProgressItemViewholderBinding((FrameLayout) rootView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
