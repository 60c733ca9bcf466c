/*
 * Data binding class for the footer progress bar layout, exposing its single ProgressBar as a
 * public final field. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.nu_footer_progress_bar_layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and those without a parent pass null with attachToRoot
 * false. bind wraps a view already inflated from that layout. The Impl subclass maps the layout's
 * views and hands the ProgressBar to this constructor.
 */
package com.ralnotec.donation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.donation.R;

public abstract class NuFooterProgressBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The ProgressBar reference comes from the subclass after it maps view ids; _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected NuFooterProgressBarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static NuFooterProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuFooterProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFooterProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFooterProgressBarLayoutBinding>inflateInternal(inflater, R.layout.nu_footer_progress_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NuFooterProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned detached and its root layout params are not
    // resolved against any container.
    return ViewDataBinding.<NuFooterProgressBarLayoutBinding>inflateInternal(inflater, R.layout.nu_footer_progress_bar_layout, null, false, component);
  }

  public static NuFooterProgressBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFooterProgressBarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from nu_footer_progress_bar_layout, the layout
    // id passed to bind.
    return (NuFooterProgressBarLayoutBinding)bind(component, view, R.layout.nu_footer_progress_bar_layout);
  }
}
