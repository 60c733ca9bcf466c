/*
 * Exposes the add/edit traveller layout's toolbar, header text, container, done button and footer
 * as final fields, and offers static factories for the binding. The short inflate and bind
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones. Those
 * pass R.layout.nu_controller_add_edit_traveller to ViewDataBinding, which returns the binding
 * built for that layout. The fields are set only in the protected constructor, which the
 * NuControllerAddEditTravellerBindingImpl constructor calls with views taken from its mapped
 * array.
 */
package com.ralnotec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.ralnotec.sdk.R;

/**
 * Typed references to the views of the nu_controller_add_edit_traveller layout, set once in the constructor.
 */
public abstract class NuControllerAddEditTravellerBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbarFragment;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button ctaDone;

  /**
   * Held only as View, so the caller needs a cast to use anything beyond the View API.
   */
  @NonNull
  public final View nuPoweredByFooter;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged;
   * NuControllerAddEditTravellerBindingImpl passes 0.
   */
  protected NuControllerAddEditTravellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbarFragment,
      TextView tvHeaderText,
      LinearLayout container,
      Button ctaDone,
      View nuPoweredByFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarFragment = toolbarFragment;
    this.tvHeaderText = tvHeaderText;
    this.container = container;
    this.ctaDone = ctaDone;
    this.nuPoweredByFooter = nuPoweredByFooter;
  }

  @NonNull
  public static NuControllerAddEditTravellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuControllerAddEditTravellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuControllerAddEditTravellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NuControllerAddEditTravellerBinding>inflateInternal(inflater, R.layout.nu_controller_add_edit_traveller, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuControllerAddEditTravellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuControllerAddEditTravellerBinding>inflateInternal(inflater, R.layout.nu_controller_add_edit_traveller, null, false, component);
  }

  public static NuControllerAddEditTravellerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated nu_controller_add_edit_traveller layout; the binding
   * found for it is cast to this type.
   */
  @Deprecated
  public static NuControllerAddEditTravellerBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuControllerAddEditTravellerBinding) bind(component, view, R.layout.nu_controller_add_edit_traveller);
  }
}
