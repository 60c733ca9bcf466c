/*
 * Exposes the nationality search layout's search bar, country list, loading indicator and error
 * view as final fields, and offers static factories for the binding. The short inflate and bind
 * overloads add DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.nu_controller_nationality_search to ViewDataBinding. The fields are set only in the
 * protected constructor, which NuControllerNationalitySearchBindingImpl calls with slots 1 to 4 of
 * its mapped array.
 */
package com.ralnotec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.views.ClearableEditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.R;

/**
 * Typed references to the views of the nu_controller_nationality_search layout, set once in the constructor.
 */
public abstract class NuControllerNationalitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText searchBar;

  @NonNull
  public final RecyclerView listCountryRv;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ErrorView errorView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the Impl passes 0.
   */
  protected NuControllerNationalitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText searchBar,
      RecyclerView listCountryRv,
      ProgressBar loadingView,
      ErrorView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBar = searchBar;
    this.listCountryRv = listCountryRv;
    this.loadingView = loadingView;
    this.errorView = errorView;
  }

  @NonNull
  public static NuControllerNationalitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuControllerNationalitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuControllerNationalitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NuControllerNationalitySearchBinding>inflateInternal(inflater, R.layout.nu_controller_nationality_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuControllerNationalitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuControllerNationalitySearchBinding>inflateInternal(inflater, R.layout.nu_controller_nationality_search, null, false, component);
  }

  public static NuControllerNationalitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuControllerNationalitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuControllerNationalitySearchBinding) bind(component, view, R.layout.nu_controller_nationality_search);
  }
}
