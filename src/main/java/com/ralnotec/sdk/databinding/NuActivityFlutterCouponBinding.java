/*
 * Gives typed access to the nu_activity_flutter_coupon layout through the androidx data binding
 * library. It declares no view fields, so callers reach the views through the root that
 * ViewDataBinding exposes. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's resource id. Every bind overload casts what the library's bind returns for a view
 * that is already inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralnotec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import com.ralnotec.sdk.R;

/**
 * Typed references to the views of the nu_activity_flutter_coupon layout, set once in the constructor.
 */
public abstract class NuActivityFlutterCouponBinding extends ViewDataBinding {
  protected NuActivityFlutterCouponBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NuActivityFlutterCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once. With false, root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuActivityFlutterCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuActivityFlutterCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NuActivityFlutterCouponBinding>inflateInternal(inflater, R.layout.nu_activity_flutter_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuActivityFlutterCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Since the parent is null, the root view gets no layout parameters until it is added to a
    // parent.
    return ViewDataBinding.<NuActivityFlutterCouponBinding>inflateInternal(inflater, R.layout.nu_activity_flutter_coupon, null, false, component);
  }

  public static NuActivityFlutterCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuActivityFlutterCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuActivityFlutterCouponBinding) bind(component, view, R.layout.nu_activity_flutter_coupon);
  }
}
