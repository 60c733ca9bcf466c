/*
 * Binds a layout whose root is itself the RecyclerView, so there are no child lookups: bind only
 * checks for null and casts.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.welrolix.convesationui.R;

import java.util.Objects;

public final class FragmentItemListBinding implements ViewBinding {
  private final RecyclerView rootView;

  /**
   * Same object as rootView; both fields point at the root RecyclerView.
   */
  public final RecyclerView list;

  private FragmentItemListBinding(RecyclerView rootView, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FragmentItemListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentItemListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentItemListBinding bind(View rootView) {
    // A null root throws here with the message rootView, and a root that is not a RecyclerView
    // throws ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentItemListBinding((RecyclerView) rootView, list);
  }
}
