/*
 * Binds the remote_options_recycler layout, whose root is a RecyclerView exposed twice: through
 * getRoot and through viewholderRemoteBubbleOptionsRecycler, both referring to the one cast root
 * view. Creation runs from either inflate overload into bind, and bind can also wrap a
 * RecyclerView inflated elsewhere, provided its class matches.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolix.convesationui.R;

public final class RemoteOptionsRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView viewholderRemoteBubbleOptionsRecycler;

  private RemoteOptionsRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView viewholderRemoteBubbleOptionsRecycler) {
    this.rootView = rootView;
    this.viewholderRemoteBubbleOptionsRecycler = viewholderRemoteBubbleOptionsRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteOptionsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteOptionsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attaching, so it returns the new view rather
    // than parent and the addView call does the attaching; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.remote_options_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteOptionsRecyclerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView viewholderRemoteBubbleOptionsRecycler = (RecyclerView) rootView;

    return new RemoteOptionsRecyclerBinding((RecyclerView) rootView, viewholderRemoteBubbleOptionsRecycler);
  }
}
