/*
 * Gives typed access to the views of the nu_shimmer_filter_bottom layout: a ShimmerLayout, sort
 * and filter RelativeLayouts and two animation views. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view that is
 * already inflated. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the located views in through
 * the protected constructor.
 */
package com.ralnotec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.shimmer.ShimmerLayout;

public abstract class NuShimmerFilterBottomBinding extends ViewDataBinding {
  @NonNull
  public final View filterAnim;

  @NonNull
  public final ShimmerLayout filterShimmerView;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final View sortAnim;

  /**
   * Takes views already found in the inflated tree; _localFieldCount is the number of observable
   * fields the subclass tracks and goes straight to ViewDataBinding.
   */
  protected NuShimmerFilterBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View filterAnim, ShimmerLayout filterShimmerView, RelativeLayout rlFilter,
      RelativeLayout rlSort, View sortAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterAnim = filterAnim;
    this.filterShimmerView = filterShimmerView;
    this.rlFilter = rlFilter;
    this.rlSort = rlSort;
    this.sortAnim = sortAnim;
  }

  /**
   * Inflates a fresh tree for this layout and returns its binding; the tree is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static NuShimmerFilterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuShimmerFilterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here; component lets a caller supply its own binding component
   * instead of the default one.
   */
  @Deprecated
  @NonNull
  public static NuShimmerFilterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuShimmerFilterBottomBinding>inflateInternal(inflater, R.layout.nu_shimmer_filter_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuShimmerFilterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back unattached and without layout params from a
    // container.
    return ViewDataBinding.<NuShimmerFilterBottomBinding>inflateInternal(inflater, R.layout.nu_shimmer_filter_bottom, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout rather than inflating a new one.
   */
  public static NuShimmerFilterBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuShimmerFilterBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is cast
    // to this type.
    return (NuShimmerFilterBottomBinding)bind(component, view, R.layout.nu_shimmer_filter_bottom);
  }
}
