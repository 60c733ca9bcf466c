/*
 * Binds a list item laid out as a LinearLayout that holds a content text and an id text. The
 * inflate overloads inflate it detached, optionally add the row to the parent and call bind, which
 * requires both text views.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolix.convesationui.R;

public final class FragmentItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView content;

  /**
   * Named after its view id. bind uses id_ for its local variable to avoid clashing with the int
   * id that tracks the current lookup.
   */
  public final TextView id;

  private FragmentItemBinding(LinearLayout rootView, TextView content,
      TextView id) {
    this.rootView = rootView;
    this.content = content;
    this.id = id;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.id;
      TextView id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new FragmentItemBinding((LinearLayout) rootView, content, id_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
