/*
 * Gives typed access to the Toolbar in the nu_toolbar_layout layout. The inflate overloads funnel
 * into ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view that is
 * already inflated. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the toolbar through the
 * protected constructor.
 */
package com.ralnotec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.R;

public abstract class NuToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the toolbar found in the inflated tree; the other arguments go straight to
   * ViewDataBinding.
   */
  protected NuToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * Inflates a new tree for this layout, adding it to root only when attachToRoot is true.
   */
  @NonNull
  public static NuToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the layout id fixed.
    return ViewDataBinding.<NuToolbarLayoutBinding>inflateInternal(inflater, R.layout.nu_toolbar_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is returned unattached.
    return ViewDataBinding.<NuToolbarLayoutBinding>inflateInternal(inflater, R.layout.nu_toolbar_layout, null, false, component);
  }

  public static NuToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding what to bind view as, and the result is cast to this
    // type.
    return (NuToolbarLayoutBinding)bind(component, view, R.layout.nu_toolbar_layout);
  }
}
